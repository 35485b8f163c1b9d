/*
 * Serializable holder for one aggregation bucket of user profiles; it declares only its serial
 * version id.
 */
package com.calvatro.search.whale.api.model.userProfile;

import java.io.Serializable;

/**
 * 用户画像按字段聚合的一个桶
 */
public class UserProfileAggregateResponse implements Serializable {

    private static final long serialVersionUID = 1L;
}
