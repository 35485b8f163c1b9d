/*
 * Describes one label row: a numeric id, a label code and a parent label code, three Integer type
 * fields and a company id. The parent is held only as a code string, so building a tree means
 * matching parentLabelCode against other labels' labelCode values; a null parent code leaves the
 * link empty.
 */
package com.calvatro.search.whale.data.model.crm;

import java.io.Serializable;

public class BiLabel implements Serializable {

    private Long id;
    private String labelCode;
    private String parentLabelCode;
    /**
     * labelType, labelClassifyDeputyType and relevanceObject are Integer codes with no values
     * defined in this class, and they stay null until set.
     */
    private Integer labelType;
    private Integer labelClassifyDeputyType;
    private Integer relevanceObject;
    private Long companyId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLabelCode() {
        return labelCode;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    public String getParentLabelCode() {
        return parentLabelCode;
    }

    public void setParentLabelCode(String parentLabelCode) {
        this.parentLabelCode = parentLabelCode;
    }

    public Integer getLabelType() {
        return labelType;
    }

    public void setLabelType(Integer labelType) {
        this.labelType = labelType;
    }

    public Integer getLabelClassifyDeputyType() {
        return labelClassifyDeputyType;
    }

    public void setLabelClassifyDeputyType(Integer labelClassifyDeputyType) {
        this.labelClassifyDeputyType = labelClassifyDeputyType;
    }

    public Integer getRelevanceObject() {
        return relevanceObject;
    }

    public void setRelevanceObject(Integer relevanceObject) {
        this.relevanceObject = relevanceObject;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
