/*
 * Holds one picture url string for an mpId as a serializable bean.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class MerchantProductPic implements Serializable {

    private Long mpId;
    /**
     * Stored as given, with no check of its format or of whether it is empty.
     */
    private String url;

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
