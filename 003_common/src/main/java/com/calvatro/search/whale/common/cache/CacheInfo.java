/*
 * Serializable cache information for a response; it declares only its serial version id.
 */
package com.calvatro.search.whale.common.cache;

import java.io.Serializable;

/**
 * 响应的缓存信息
 */
public class CacheInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
