/*
 * Extends BaseSearchRequest with the root UserSearchCondition that defines which users to find.
 * The rest of the request comes from the base class.
 */
package com.calvatro.search.whale.api.model.jzt.user;

import com.calvatro.search.whale.api.norm.BaseSearchRequest;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

@ApiModel("选人中心搜索请求类")
public class UserSearchDetailRequest extends BaseSearchRequest implements Serializable {
    private static final long serialVersionUID = 3278429107205647732L;

    private UserSearchCondition userSearchCondition;

    public UserSearchCondition getUserSearchCondition() {
        return userSearchCondition;
    }

    public void setUserSearchCondition(UserSearchCondition userSearchCondition) {
        this.userSearchCondition = userSearchCondition;
    }
}
