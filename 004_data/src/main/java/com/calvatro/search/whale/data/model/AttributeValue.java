package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class AttributeValue implements Serializable {

    private Long id;
    private Long attNameId;
    private String value;
    private String valueLan2;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAttNameId() {
        return attNameId;
    }

    public void setAttNameId(Long attNameId) {
        this.attNameId = attNameId;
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
