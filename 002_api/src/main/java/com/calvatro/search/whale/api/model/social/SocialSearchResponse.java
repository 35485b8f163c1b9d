package com.calvatro.search.whale.api.model.social;

import com.calvatro.search.whale.api.model.resp.BaseResponse;
import java.util.List;

/**
 * 社区帖子搜索结果
 */
public class SocialSearchResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;

    private List<Long> postIds;

    public List<Long> getPostIds() {
        return postIds;
    }

    public void setPostIds(List<Long> postIds) {
        this.postIds = postIds;
    }
}
