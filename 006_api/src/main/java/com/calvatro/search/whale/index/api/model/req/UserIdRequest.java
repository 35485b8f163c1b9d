/*
 * Serializable type with only a version id and no fields.
 */
package com.calvatro.search.whale.index.api.model.req;

import java.io.Serializable;

/**
 * 按用户 id 更新索引的请求
 */
public class UserIdRequest implements Serializable {

    private static final long serialVersionUID = 1L;
}
