/*
 * Collects one product's fields into a mutable record: ids for the product, its company, parent,
 * brand and category, Integer type codes, names and codes, several string fields ending in
 * _search, a picture url, creation time, tax and price, and two sets. Values go in through setters
 * with no cross-field checks. hasPic starts at 0 and the two sets start empty; every other field
 * is null until set. No serialVersionUID is declared, so changing the members changes the computed
 * one and breaks reading back instances serialized earlier.
 */
package com.calvatro.search.whale.data.model.prod;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * A platform product as the product index processors build it up.
 */
public class BusinessProd implements Serializable {

    private Long id;
    private Long companyId;
    /**
     * parentId is a nullable Long with no link checked here to any other product's id; compare ids
     * with equals, not ==.
     */
    private Long parentId;
    private Long brandId;
    private Long categoryId;
    /**
     * typeOfProduct is an Integer code; ProductType.VIRTUAL_CODE.getCode() gives 1, and since both
     * sides are Integer objects a test should use equals, as in
     * Integer.valueOf(1).equals(getTypeOfProduct()), which also yields false rather than an
     * exception when the field is null.
     */
    private Integer typeOfProduct;
    private Integer modelType;
    /**
     * The only Integer with a default: a new product reads 0 here, while modelType, typeOfProduct
     * and is_deleted read null.
     */
    private Integer hasPic = 0;
    /**
     * Underscore names such as is_deleted, english_name, tag_words and create_time carry into the
     * accessors, so bean-style tools see these property names with the underscore kept.
     */
    private Integer is_deleted;
    private String title;
    private String english_name;
    private String subtitle;
    private String productCode;
    private String thirdCode;
    private String standard;
    private String picUrl;
    /**
     * The _search strings and categoryNameBuff are stored as given; their format is set by the
     * code that fills them.
     */
    private String brandId_search;
    private String brandName_search;
    private String categoryId_search;
    private String categoryName_search;
    private String categoryNameBuff;
    private String attrValue_search;
    private String seriesAttrValueIdSearch;
    private String tag_words;
    private String prodNameSearch;
    /**
     * Date is mutable and the getter returns the stored instance, so changing the returned Date
     * changes this product's create_time.
     */
    private Date create_time;
    /**
     * tax and price are exact BigDecimal values, null until set; compare them with compareTo, as
     * equals treats 9.9 and 9.90 as different.
     */
    private BigDecimal tax;
    private BigDecimal price;
    /**
     * Both sets start empty so values can be added without a null check; duplicates collapse, so
     * adding attribute value id 5 twice leaves one entry, and the getters return the live sets.
     */
    private Set<Long> attrValueIds = new HashSet<>();
    private Set<String> subCodeSet = new HashSet<>();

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

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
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

    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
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

    public String getCategoryNameBuff() {
        return categoryNameBuff;
    }

    public void setCategoryNameBuff(String categoryNameBuff) {
        this.categoryNameBuff = categoryNameBuff;
    }

    public String getAttrValue_search() {
        return attrValue_search;
    }

    public void setAttrValue_search(String attrValue_search) {
        this.attrValue_search = attrValue_search;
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

    public String getProdNameSearch() {
        return prodNameSearch;
    }

    public void setProdNameSearch(String prodNameSearch) {
        this.prodNameSearch = prodNameSearch;
    }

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

    public Set<Long> getAttrValueIds() {
        return attrValueIds;
    }

    /**
     * Replaces the set reference outright; a null argument is stored as is.
     */
    public void setAttrValueIds(Set<Long> attrValueIds) {
        this.attrValueIds = attrValueIds;
    }

    public Set<String> getSubCodeSet() {
        return subCodeSet;
    }

    public void setSubCodeSet(Set<String> subCodeSet) {
        this.subCodeSet = subCodeSet;
    }
}
