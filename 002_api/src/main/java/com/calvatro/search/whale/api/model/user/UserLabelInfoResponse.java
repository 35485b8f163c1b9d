/*
 * Extends the cached response with three maps from user id to a list of UserLabelVO, one each for
 * combine, manual and system labels. The maps are independent, so a user may appear in any subset
 * of them and must be looked up in each.
 */
package com.calvatro.search.whale.api.model.user;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserLabelInfoResponse extends CachedSearchResponse {

    /**
     * All three start as empty HashMaps, so a missing user yields null from get, not an empty
     * list; getOrDefault avoids the null check. A setter may replace a map with null.
     */
    private Map<Long, List<UserLabelVO>> userCombineLabelMap = new HashMap<>();
    private Map<Long, List<UserLabelVO>> userManualLabelMap = new HashMap<>();
    private Map<Long, List<UserLabelVO>> userSystemLabelMap = new HashMap<>();

    public Map<Long, List<UserLabelVO>> getUserCombineLabelMap() {
        return userCombineLabelMap;
    }

    public void setUserCombineLabelMap(Map<Long, List<UserLabelVO>> userCombineLabelMap) {
        this.userCombineLabelMap = userCombineLabelMap;
    }

    public Map<Long, List<UserLabelVO>> getUserManualLabelMap() {
        return userManualLabelMap;
    }

    public void setUserManualLabelMap(Map<Long, List<UserLabelVO>> userManualLabelMap) {
        this.userManualLabelMap = userManualLabelMap;
    }

    public Map<Long, List<UserLabelVO>> getUserSystemLabelMap() {
        return userSystemLabelMap;
    }

    public void setUserSystemLabelMap(Map<Long, List<UserLabelVO>> userSystemLabelMap) {
        this.userSystemLabelMap = userSystemLabelMap;
    }
}
