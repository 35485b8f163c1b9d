/*
 * Holds a scriptId and a name for one mpId as a serializable bean.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class MerProScript implements Serializable {

    private Long mpId;
    private Long scriptId;
    /**
     * Nothing enforces one name per scriptId, so each instance keeps whatever text was set.
     */
    private String name;

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getScriptId() {
        return scriptId;
    }

    public void setScriptId(Long scriptId) {
        this.scriptId = scriptId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
