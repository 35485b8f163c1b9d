/*
 * Serializable recommendation result; it declares only its serial version id.
 */
package com.calvatro.search.whale.api.recommend;

import java.io.Serializable;

/**
 * 推荐结果
 */
public class RecommendResponse implements Serializable {

    private static final long serialVersionUID = 1L;
}
