package com.calvatro.search.whale.api.model.req.user;

import com.calvatro.search.whale.api.norm.BaseSearchRequest;
import java.util.List;

/**
 * 用户搜索请求
 */
public class UserSearchRequest extends BaseSearchRequest {

    private static final long serialVersionUID = 1L;

    private String keyword;
    private List<Long> userIds;
    private List<RangeCondition> rangeConditions;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }

    public List<RangeCondition> getRangeConditions() {
        return rangeConditions;
    }

    public void setRangeConditions(List<RangeCondition> rangeConditions) {
        this.rangeConditions = rangeConditions;
    }
}
