/*
 * Serializable basic user information type declaring only its serial version.
 */
package com.calvatro.search.whale.api.model.user;

import java.io.Serializable;

/**
 * 用户基本信息
 */
public class UserBaseInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
