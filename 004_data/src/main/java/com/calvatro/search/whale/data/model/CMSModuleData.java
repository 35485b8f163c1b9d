/*
 * Pairs a CMS module ID with a sort value, following the cms_module_id and sort_value columns
 * named in its comments; both fields are boxed and start null.
 */
package com.calvatro.search.whale.data.model;

public class CMSModuleData {

    // field: cms_module_id
    private Long cmsModuleId;

    // field: sort_value
    private Integer sortValue;

    public Long getCmsModuleId() {
        return cmsModuleId;
    }

    public void setCmsModuleId(Long cmsModuleId) {
        this.cmsModuleId = cmsModuleId;
    }

    public Integer getSortValue() {
        return sortValue;
    }

    public void setSortValue(Integer sortValue) {
        this.sortValue = sortValue;
    }
}
