/*
 * Serializable pair of a reference id and a company id, both Long and null until set. There is no
 * equals or hashCode, so instances compare by identity.
 */
package com.calvatro.search.whale.api.model.resp;

import java.io.Serializable;

public class ProfileDTO  implements Serializable {

    private static final long serialVersionUID = 253833021416839815L;
    private Long refId;
    private Long companyId;

    public Long getRefId() {
        return refId;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

}
