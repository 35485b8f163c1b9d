/*
 * Serializable request for recommendations; it declares only its serial version id.
 */
package com.calvatro.search.whale.api.recommend;

import java.io.Serializable;

/**
 * 推荐请求
 */
public class RecommendRequest implements Serializable {

    private static final long serialVersionUID = 1L;
}
