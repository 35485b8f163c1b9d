/*
 * Extends the cached response with a per-user map of UserPreferenceInfo, plus two string sets for
 * brands and categories that are held apart from the map.
 */
package com.calvatro.search.whale.api.model.user;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UserPreferenceInfoResponse extends CachedSearchResponse {

    private Map<Long, UserPreferenceInfo> userMap = new HashMap<>();
    /**
     * HashSets drop duplicates and keep no order. Adding the same brand for two users stores it
     * once, and iteration does not follow insertion order.
     */
    private Set<String> brandCollectResults = new HashSet<>();
    /**
     * Filled independently of userMap, so nothing here keeps these strings in step with the labels
     * inside the map's entries.
     */
    private Set<String> categoryCollectResults = new HashSet<>();

    public Map<Long, UserPreferenceInfo> getUserMap() {
        return userMap;
    }

    public void setUserMap(Map<Long, UserPreferenceInfo> userMap) {
        this.userMap = userMap;
    }

    public Set<String> getBrandCollectResults() {
        return brandCollectResults;
    }

    public void setBrandCollectResults(Set<String> brandCollectResults) {
        this.brandCollectResults = brandCollectResults;
    }

    public Set<String> getCategoryCollectResults() {
        return categoryCollectResults;
    }

    public void setCategoryCollectResults(Set<String> categoryCollectResults) {
        this.categoryCollectResults = categoryCollectResults;
    }
}
