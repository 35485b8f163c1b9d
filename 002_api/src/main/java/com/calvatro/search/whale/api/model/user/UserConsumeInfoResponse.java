/*
 * Extends the cached response with a map from user id to UserConsumeInfo; it starts empty, so get
 * on an absent id returns null.
 */
package com.calvatro.search.whale.api.model.user;

import java.util.HashMap;
import java.util.Map;

public class UserConsumeInfoResponse extends CachedSearchResponse {

    private Map<Long, UserConsumeInfo> userMap = new HashMap<>();

    public Map<Long, UserConsumeInfo> getUserMap() {
        return userMap;
    }

    public void setUserMap(Map<Long, UserConsumeInfo> userMap) {
        this.userMap = userMap;
    }
}
