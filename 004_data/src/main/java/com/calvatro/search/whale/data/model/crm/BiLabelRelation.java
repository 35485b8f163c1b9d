/*
 * Serializable pair linking a label ID to a merchant, site or app reference ID; both are boxed
 * Longs that stay null until their setters run.
 */
package com.calvatro.search.whale.data.model.crm;

import java.io.Serializable;

public class BiLabelRelation implements Serializable {

    //标签ID
    private Long labelId;
    //商户站点APP ID
    private Long refId;

    public Long getLabelId() {
        return labelId;
    }

    public void setLabelId(Long labelId) {
        this.labelId = labelId;
    }

    public Long getRefId() {
        return refId;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }
}
