/*
 * Holds one area's code, name, parent code and company id as nullable Long and String fields, each
 * read and replaced through a plain getter and setter with no checks.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class Area implements Serializable {

    private Long code;
    private String name;
    /**
     * No link to another Area is kept or checked.
     */
    private Long parentCode;
    private Long companyId;

    public Long getCode() {
        return code;
    }

    public void setCode(Long code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getParentCode() {
        return parentCode;
    }

    public void setParentCode(Long parentCode) {
        this.parentCode = parentCode;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
