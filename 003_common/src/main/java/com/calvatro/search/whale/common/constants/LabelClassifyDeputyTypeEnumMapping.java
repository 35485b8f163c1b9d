/*
 * Pairs each label kind with a numeric key from 1 to 4 and a display name, read through key() and
 * value(). There is no lookup from a key back to a constant.
 */
package com.calvatro.search.whale.common.constants;

public enum LabelClassifyDeputyTypeEnumMapping {
    fact(1, "事实标签"),
    model(2, "模型标签"),
    predict(3, "预测标签"),
    manual(4, "人工标签")
    ;
    private Integer key;
    private String value;
    private LabelClassifyDeputyTypeEnumMapping(Integer key, String value){
        this.key = key;
        this.value = value;
    }
    public Integer key(){return this.key;}
    public String value(){return this.value;}

}
