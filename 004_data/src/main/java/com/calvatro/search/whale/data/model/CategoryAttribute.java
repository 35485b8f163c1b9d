/*
 * Links a category ID to an attribute name ID with a type code, where 1 is a sale attribute, 2 a
 * business attribute and 3 a custom attribute per the field comment.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class CategoryAttribute implements Serializable {

    //类目ID
    private Long categoryId;

    //属性ID
    private Long attNameId;

    //  1:销售属性; 2:业务属性; 3:自定义属性
    private Integer type;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getAttNameId() {
        return attNameId;
    }

    public void setAttNameId(Long attNameId) {
        this.attNameId = attNameId;
    }

    public Integer getType() {
        return type;
    }

    /**
     * No range check is made: values outside 1 to 3, and null, are stored as given.
     */
    public void setType(Integer type) {
        this.type = type;
    }
}
