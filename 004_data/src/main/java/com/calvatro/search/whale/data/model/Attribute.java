/*
 * Holds one product attribute: its ID, names in two languages, an input type code and a value
 * string, plus per-value details in a map keyed by string. It has only getters and setters with no
 * defaults, so every unset field reads as null.
 */
package com.calvatro.search.whale.data.model;

import java.util.Map;

public class Attribute {

    /**
     * 商品属性ID
     */
    private Long id;

    /**
     * 商品属性名称
     */
    private String name;

    /**
     * 第二语言属性名
     */
    private String nameLan2;

    /**
     * 属性输入类型: 0单选 1复选 2文本
     */
    private Integer inputType;

    /**
     * 商品属性值
     */
    private String itemValues;

    /**
     * 属性值扩展信息
     */
    private Map<String, AttributeNode> attributeNodeMap;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameLan2() {
        return nameLan2;
    }

    public void setNameLan2(String nameLan2) {
        this.nameLan2 = nameLan2;
    }

    public Integer getInputType() {
        return inputType;
    }

    /**
     * No check is made on the code, so values outside 0 to 2, or null, are stored as given.
     */
    public void setInputType(Integer inputType) {
        this.inputType = inputType;
    }

    public String getItemValues() {
        return itemValues;
    }

    public void setItemValues(String itemValues) {
        this.itemValues = itemValues;
    }

    /**
     * Returns the stored map itself, or null when none was set.
     */
    public Map<String, AttributeNode> getAttributeNodeMap() {
        return attributeNodeMap;
    }

    /**
     * Keeps the caller's map reference as is, so later changes the caller makes to that map show
     * through getAttributeNodeMap.
     */
    public void setAttributeNodeMap(Map<String, AttributeNode> attributeNodeMap) {
        this.attributeNodeMap = attributeNodeMap;
    }
}
