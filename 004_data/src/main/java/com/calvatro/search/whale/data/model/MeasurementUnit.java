/*
 * Holds a measurement unit's name in the main language and in a second language; both start null
 * and change only through the setters.
 */
package com.calvatro.search.whale.data.model;

public class MeasurementUnit {

    private String name;

    private String nameLan2;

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
}
