/*
 * Serializable client-side request information, declaring only its serial version.
 */
package com.calvatro.search.whale.api.model.req;

import java.io.Serializable;

/**
 * 请求端信息
 */
public class ClientRequestInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
