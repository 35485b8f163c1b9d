package com.calvatro.search.whale.api.model.user;

import com.calvatro.search.whale.api.model.resp.BaseResponse;
import java.util.List;

/**
 * 用户搜索结果（仅 id）
 */
public class UserSimpleSearchResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;

    private List<Long> userIds;

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }
}
