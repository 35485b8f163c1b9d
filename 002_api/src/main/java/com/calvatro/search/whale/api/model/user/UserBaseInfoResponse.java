/*
 * Extends the cached response with a map from user id to UserBaseInfo; it starts empty, so get on
 * an absent id returns null.
 */
package com.calvatro.search.whale.api.model.user;

import java.util.HashMap;
import java.util.Map;

public class UserBaseInfoResponse extends CachedSearchResponse {

    private Map<Long, UserBaseInfo> userMap = new HashMap<>();

    public Map<Long, UserBaseInfo> getUserMap() {
        return userMap;
    }

    public void setUserMap(Map<Long, UserBaseInfo> userMap) {
        this.userMap = userMap;
    }
}
