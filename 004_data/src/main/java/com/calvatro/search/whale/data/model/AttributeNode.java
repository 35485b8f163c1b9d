/*
 * Describes one value of a product attribute: a code, a flag for custom-added values, a sort
 * position and its text in two languages. It is Serializable with a fixed serialVersionUID, and
 * its fields are all String or Integer with no defaults.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class AttributeNode implements Serializable {

    /**
     * A fixed ID keeps earlier serialized forms readable after recompiles while it stays
     * unchanged.
     */
    private static final long serialVersionUID = -716400826985354237L;

    /**
     * 属性节点编号
     */
    private String code;

    /**
     * 是否为自定义属性值
     */
    private Integer isAdded;

    /**
     * 属性值排序
     */
    private Integer sortValue;

    /**
     * 属性值名称
     */
    private String value;

    /**
     * 第二语言属性值
     */
    private String valueLan2;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The flag is a boxed Integer rather than a boolean, so it reads as null until set.
     */
    public Integer getIsAdded() {
        return isAdded;
    }

    public void setIsAdded(Integer isAdded) {
        this.isAdded = isAdded;
    }

    /**
     * Boxed and without a default, so code that sorts by this value has to handle null.
     */
    public Integer getSortValue() {
        return sortValue;
    }

    public void setSortValue(Integer sortValue) {
        this.sortValue = sortValue;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueLan2() {
        return valueLan2;
    }

    public void setValueLan2(String valueLan2) {
        this.valueLan2 = valueLan2;
    }
}
