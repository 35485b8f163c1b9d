package com.calvatro.search.whale.api.model.user;

import com.calvatro.search.whale.api.model.resp.BaseResponse;
import java.util.List;

/**
 * 用户搜索结果
 */
public class UserSearchResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;

    private List<UserBaseInfo> userList;

    public List<UserBaseInfo> getUserList() {
        return userList;
    }

    public void setUserList(List<UserBaseInfo> userList) {
        this.userList = userList;
    }
}
