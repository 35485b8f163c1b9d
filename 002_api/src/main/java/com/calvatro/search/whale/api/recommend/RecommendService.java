package com.calvatro.search.whale.api.recommend;

/**
 * 商品推荐接口
 */
public interface RecommendService {

    /**
     * 商品推荐
     *
     * @param request 推荐请求
     * @return 响应结果
     */
    RecommendResponse recommend(RecommendRequest request) throws Exception;

}
