/*
 * Codes for the kinds of object a label can be linked to: user, mp and store carry codes 1, 2 and
 * 3, each with a Chinese display name.
 */
package com.calvatro.search.whale.common.constants;

/**
 * 标签关联对象：key() 为编码，value() 为名称
 */
public enum LabelRelevanceObjectEnumMapping {
    user(1, "用户"),
    mp(2, "商品"),
    store(3, "门店")
    ;
    private Integer key;
    private String value;
    private LabelRelevanceObjectEnumMapping(Integer key, String value){
        this.key = key;
        this.value = value;
    }
    public Integer key(){return this.key;}
    public String value(){return this.value;}

}
