/*
 * Serializable request by user id; only a serial version is declared.
 */
package com.calvatro.search.whale.api.model.req.user;

import java.io.Serializable;

/**
 * 按用户 id 查询
 */
public class UserIdRequest implements Serializable {

    private static final long serialVersionUID = 1L;
}
