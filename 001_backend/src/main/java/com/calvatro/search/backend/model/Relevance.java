/*
 * Data holder that ties a keyword and a company to a related object: the object's id and name, a
 * type code, a float index and a deletion flag. Every field uses a wrapper type, so null marks a
 * value that was never set.
 */
package com.calvatro.search.backend.model;

public class Relevance {
    private Integer relevanceId ;
    private Long relObjectId ;
    private Integer relType ;
    private Float relIndex ;
    private Boolean isDelete ;

    private Integer companyId ;

    private String relObjectName;

    private String keyword ;

    /**
     * Filled only through its setter; neither constructor assigns it.
     */
    public Integer getRelevanceId() {
        return relevanceId;
    }

    public void setRelevanceId(Integer relevanceId) {
        this.relevanceId = relevanceId;
    }

    public Integer getRelType() {
        return relType;
    }

    public void setRelType(Integer relType) {
        this.relType = relType;
    }

    public Boolean getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Boolean delete) {
        isDelete = delete;
    }

    public Long getRelObjectId() {
        return relObjectId;
    }

    public void setRelObjectId(Long relObjectId) {
        this.relObjectId = relObjectId;
    }

    public Float getRelIndex() {
        return relIndex;
    }

    public void setRelIndex(Float relIndex) {
        this.relIndex = relIndex;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public String getRelObjectName() {
        return relObjectName;
    }

    public void setRelObjectName(String relObjectName) {
        this.relObjectName = relObjectName;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Parameter order differs from the field order, with keyword first. relevanceId and isDelete
     * are not set here and stay null.
     */
    public Relevance(String keyword, Long relObjectId, Integer relType, Float relIndex, Integer companyId, String relObjectName) {
        this.relObjectId = relObjectId;
        this.relType = relType;
        this.relIndex = relIndex;
        this.companyId = companyId;
        this.relObjectName = relObjectName;
        this.keyword =keyword;
    }

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public Relevance() {
    }
}
