/*
 * Serializable community post search request with only a serial version.
 */
package com.calvatro.search.whale.api.model.social;

import java.io.Serializable;

/**
 * 社区帖子搜索请求
 */
public class SocialSearchRequest implements Serializable {

    private static final long serialVersionUID = 1L;
}
