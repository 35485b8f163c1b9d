/*
 * Keeps one product's values in private fields, each read and written only through a getter and
 * setter that return or store the value exactly as given, with no checks, defaults or conversions.
 * Ids are Long, the type, flag and sort values are boxed Integer, and tax and price are
 * BigDecimal. The *_search and tag_words values are Strings held beside the typed fields rather
 * than derived from them. Every field is null until its setter runs.
 */
package com.calvatro.search.whale.data.model.prod;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

/**
 * The platform product document written to the index.
 */
public class ProductSearch implements Serializable {

    /**
     * indexId is a String kept apart from the Long id. Neither setter touches the other, so a
     * caller that needs them to match must set both.
     */
    private String indexId;
    private Long id;
    private Long companyId;
    private Long parentId;
    /**
     * categoryId is independent of categoryId_search below: setting the Long never updates the
     * String, and setting the String never updates the Long.
     */
    private Long categoryId;
    /**
     * These Integer fields are boxed and may be null. Unboxing a null, as in int sort =
     * getCompositeSort(), throws NullPointerException.
     */
    private Integer typeOfProduct;
    private Integer modelType;
    private Integer hasPic;
    private Integer compositeSort;
    private String productName;
    private String productNameSearch;
    private String productCode;
    private String thirdCode;
    private String standard;
    private String picUrl;
    /**
     * The getters here keep the underscore, so mappers that take property names from getter names
     * see brandId_search rather than a camel-case form. Renaming a getter renames that property.
     */
    private String brandId_search;
    private String brandName_search;
    private String categoryId_search;
    private String categoryName_search;
    private String attrValue_search;
    private String attrValueId_search;
    private String seriesAttrValueIdSearch;
    private String tag_words;
    /**
     * updateTime is a String while create_time is a Date. Nothing here converts between them or
     * checks the String's format.
     */
    private String updateTime;
    private Date create_time;
    /**
     * tax and price are BigDecimal. equals also compares scale, so 1.0 and 1.00 are not equal
     * under equals, while compareTo returns 0 for them.
     */
    private BigDecimal tax;
    private BigDecimal price;
    /**
     * The getter hands back the stored map itself and the setter keeps the caller's map, so a put
     * through either reference changes this object's join_field.
     */
    private Map<String, Object> join_field;

    public String getIndexId() {
        return indexId;
    }

    public void setIndexId(String indexId) {
        this.indexId = indexId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getTypeOfProduct() {
        return typeOfProduct;
    }

    public void setTypeOfProduct(Integer typeOfProduct) {
        this.typeOfProduct = typeOfProduct;
    }

    public Integer getModelType() {
        return modelType;
    }

    public void setModelType(Integer modelType) {
        this.modelType = modelType;
    }

    public Integer getHasPic() {
        return hasPic;
    }

    public void setHasPic(Integer hasPic) {
        this.hasPic = hasPic;
    }

    public Integer getCompositeSort() {
        return compositeSort;
    }

    public void setCompositeSort(Integer compositeSort) {
        this.compositeSort = compositeSort;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductNameSearch() {
        return productNameSearch;
    }

    public void setProductNameSearch(String productNameSearch) {
        this.productNameSearch = productNameSearch;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getThirdCode() {
        return thirdCode;
    }

    public void setThirdCode(String thirdCode) {
        this.thirdCode = thirdCode;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getBrandId_search() {
        return brandId_search;
    }

    public void setBrandId_search(String brandId_search) {
        this.brandId_search = brandId_search;
    }

    public String getBrandName_search() {
        return brandName_search;
    }

    public void setBrandName_search(String brandName_search) {
        this.brandName_search = brandName_search;
    }

    public String getCategoryId_search() {
        return categoryId_search;
    }

    public void setCategoryId_search(String categoryId_search) {
        this.categoryId_search = categoryId_search;
    }

    public String getCategoryName_search() {
        return categoryName_search;
    }

    public void setCategoryName_search(String categoryName_search) {
        this.categoryName_search = categoryName_search;
    }

    public String getAttrValue_search() {
        return attrValue_search;
    }

    public void setAttrValue_search(String attrValue_search) {
        this.attrValue_search = attrValue_search;
    }

    public String getAttrValueId_search() {
        return attrValueId_search;
    }

    public void setAttrValueId_search(String attrValueId_search) {
        this.attrValueId_search = attrValueId_search;
    }

    public String getSeriesAttrValueIdSearch() {
        return seriesAttrValueIdSearch;
    }

    public void setSeriesAttrValueIdSearch(String seriesAttrValueIdSearch) {
        this.seriesAttrValueIdSearch = seriesAttrValueIdSearch;
    }

    public String getTag_words() {
        return tag_words;
    }

    public void setTag_words(String tag_words) {
        this.tag_words = tag_words;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the stored Date, not a copy, so calling setTime on the result changes this product's
     * create_time.
     */
    public Date getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Date create_time) {
        this.create_time = create_time;
    }

    public BigDecimal getTax() {
        return tax;
    }

    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Map<String, Object> getJoin_field() {
        return join_field;
    }

    public void setJoin_field(Map<String, Object> join_field) {
        this.join_field = join_field;
    }
}
