/*
 * Serializable input for a profile lookup by user id; it declares only its serial version id.
 */
package com.calvatro.search.whale.api.model.userProfile;

import java.io.Serializable;

/**
 * 按用户 id 查询画像
 */
public class UserSearchInputVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
