/*
 * Carries one product's ids, parent and company links, names, brand and category ids, price and
 * tax, classification integers, a deletion marker and a creation time in a serializable bean.
 * Fields mix camelCase and snake_case, and each getter and setter copies that spelling, so
 * bean-based mapping sees property names such as english_name and category_id. Setters store what
 * they are given without checks, and every field starts null.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class Product implements Serializable {

    /**
     * parentId is stored as a plain Long; nothing here relates it to id or requires it to be set.
     */
    private Long id;
    private Long parentId;
    private Long companyId;
    private String code;
    private String title;
    private String english_name;
    private String subtitle;
    private Long brandId;
    private Long category_id;
    /**
     * price and tax are independent BigDecimals with no total computed here, and their equals
     * weighs scale, so 9.9 and 9.90 are unequal.
     */
    private BigDecimal price;
    private BigDecimal tax;
    private String standard;
    private String thirdCode;
    private Integer modelType;
    private Integer typeOfProduct;
    /**
     * An Integer, not a boolean: any number or null can be stored, and this class gives its values
     * no meaning.
     */
    private Integer is_deleted;
    /**
     * The setter keeps the caller's Date object and the getter returns that same object, so
     * calling setTime on either reference changes this product's create_time.
     */
    private Date create_time;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEnglish_name() {
        return english_name;
    }

    public void setEnglish_name(String english_name) {
        this.english_name = english_name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public Long getCategory_id() {
        return category_id;
    }

    public void setCategory_id(Long category_id) {
        this.category_id = category_id;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getTax() {
        return tax;
    }

    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getThirdCode() {
        return thirdCode;
    }

    public void setThirdCode(String thirdCode) {
        this.thirdCode = thirdCode;
    }

    public Integer getModelType() {
        return modelType;
    }

    public void setModelType(Integer modelType) {
        this.modelType = modelType;
    }

    public Integer getTypeOfProduct() {
        return typeOfProduct;
    }

    public void setTypeOfProduct(Integer typeOfProduct) {
        this.typeOfProduct = typeOfProduct;
    }

    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }

    public Date getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Date create_time) {
        this.create_time = create_time;
    }
}
