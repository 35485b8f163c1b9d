/*
 * Plain data holder for a company: an id, a name, a deletion flag and a category tree id, read and
 * written through getters and setters.
 */
package com.calvatro.search.backend.model;

public class Company {
    private Integer companyId ;
    private String companyName ;
    private Boolean isDelete ;
    private Long category_tree_id;

    public Long getCategory_tree_id() {
        return category_tree_id;
    }

    public void setCategory_tree_id(Long category_tree_id) {
        this.category_tree_id = category_tree_id;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    /**
     * Takes a primitive int while the getter returns Integer, so passing a null Integer fails on
     * unboxing before the field is set.
     */
    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Boolean getIsDelete() {
        return isDelete;
    }

    /**
     * Takes a primitive boolean, so the flag can only be cleared back to null through the
     * constructor.
     */
    public void setIsDelete(boolean delete) {
        isDelete = delete;
    }

    public Company() {
    }

    /**
     * Leaves category_tree_id null.
     */
    public Company(Integer companyId, String companyName, Boolean isDelete) {
        this.companyId = companyId;
        this.companyName = companyName;
        this.isDelete = isDelete;
    }
}
