package com.calvatro.search.whale.api.model.userProfile;

import java.io.Serializable;

/**
 * 用户画像按字段聚合的一个桶
 */
public class UserProfileAggregateResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private String key;
    private Long count;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }
}
