/*
 * Serializable user profile index document carrying only a serial version.
 */
package com.calvatro.search.whale.api.model.user;

import java.io.Serializable;

/**
 * 用户画像索引文档
 */
public class CRMUserProfilePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
