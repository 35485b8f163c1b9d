package com.calvatro.search.whale.api.recommend;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐结果
 */
public class RecommendResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Long> mpIds;

    public List<Long> getMpIds() {
        return mpIds;
    }

    public void setMpIds(List<Long> mpIds) {
        this.mpIds = mpIds;
    }
}
