/*
 * Serializable user label type; a serial version is all it declares.
 */
package com.calvatro.search.whale.api.model.user;

import java.io.Serializable;

/**
 * 用户标签
 */
public class UserLabelVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
