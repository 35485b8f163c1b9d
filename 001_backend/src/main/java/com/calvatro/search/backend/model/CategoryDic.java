package com.calvatro.search.backend.model;

/**
 * A category name read from the product tables for the main dictionary.
 */
public class CategoryDic {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
