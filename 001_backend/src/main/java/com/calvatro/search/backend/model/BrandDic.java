/*
 * Carries three name forms of one brand with no rules of its own; nothing checks them, so any may
 * be null.
 */
package com.calvatro.search.backend.model;

/**
 * Brand names read from the product tables for the dictionaries.
 */
public class BrandDic {

    private String name;
    /**
     * The test brandAndCategoryNames expects the Chinese name paired with the English name as one
     * synonym entry.
     */
    private String chineseName;
    private String englishName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }
}
