/*
 * Holds one product record as a serializable bean: several id fields, codes and names, type and
 * status flags, tax and point values, and two timestamps. Accessors store and return values as
 * given, with no validation, derivation or cross-field checks, so every field is null until set.
 * Field names mix snake_case and camelCase, and each accessor name copies its field's spelling
 * exactly.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class MerchantProduct implements Serializable {

    /**
     * id, parentId, product_id, ref_id and merchant_product_id are independent Long fields.
     * Nothing in this class links one to another or derives one from another, so each must be set
     * separately.
     */
    private Long id;
    private Long parentId;
    private Long product_id;
    private Long ref_id;
    private Long merchant_product_id;
    private Long merchant_id;
    private Long store_id;
    private Long company_id;
    private Long platformMpId;
    private Long brandId;
    private Long categoryId;
    private String code;
    private String artNo;
    private String thirdCode;
    private String channelCode;
    /**
     * chinese_name and english_name are unrelated strings: setting one never fills the other, and
     * either may be null.
     */
    private String chinese_name;
    private String english_name;
    private String subtitle;
    private String subtitle_lan2;
    /**
     * BigDecimal equality depends on scale: new BigDecimal("0.1").equals(new BigDecimal("0.10"))
     * is false, while compareTo returns 0, so compare tax values with compareTo.
     */
    private BigDecimal tax;
    private Integer type;
    private Integer typeOfProduct;
    private Integer dataType;
    private Integer combineType;
    private Integer useType;
    /**
     * The flags from isNew through point are boxed Integers, so each can be null or any int. Code
     * that unboxes one, as in getIs_deleted() == 1, throws NullPointerException when it is unset.
     */
    private Integer isNew;
    private Integer is_available;
    private Integer is_deleted;
    private Integer pointMp;
    private Integer point;
    private BigDecimal pointAmount;
    /**
     * Both timestamps are mutable Date objects stored and returned by reference, so a setTime call
     * on either the argument or the result changes this object.
     */
    private Date first_shelf_time;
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

    public Long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(Long product_id) {
        this.product_id = product_id;
    }

    public Long getRef_id() {
        return ref_id;
    }

    public void setRef_id(Long ref_id) {
        this.ref_id = ref_id;
    }

    public Long getMerchant_product_id() {
        return merchant_product_id;
    }

    public void setMerchant_product_id(Long merchant_product_id) {
        this.merchant_product_id = merchant_product_id;
    }

    public Long getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(Long merchant_id) {
        this.merchant_id = merchant_id;
    }

    public Long getStore_id() {
        return store_id;
    }

    public void setStore_id(Long store_id) {
        this.store_id = store_id;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public Long getPlatformMpId() {
        return platformMpId;
    }

    public void setPlatformMpId(Long platformMpId) {
        this.platformMpId = platformMpId;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getArtNo() {
        return artNo;
    }

    public void setArtNo(String artNo) {
        this.artNo = artNo;
    }

    public String getThirdCode() {
        return thirdCode;
    }

    public void setThirdCode(String thirdCode) {
        this.thirdCode = thirdCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    /**
     * The accessors follow the field name, so under JavaBeans rules this property is named
     * chinese_name, not chineseName. Renaming the field or its accessor renames the property that
     * any bean-based mapper sees.
     */
    public String getChinese_name() {
        return chinese_name;
    }

    public void setChinese_name(String chinese_name) {
        this.chinese_name = chinese_name;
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

    public String getSubtitle_lan2() {
        return subtitle_lan2;
    }

    public void setSubtitle_lan2(String subtitle_lan2) {
        this.subtitle_lan2 = subtitle_lan2;
    }

    public BigDecimal getTax() {
        return tax;
    }

    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getTypeOfProduct() {
        return typeOfProduct;
    }

    public void setTypeOfProduct(Integer typeOfProduct) {
        this.typeOfProduct = typeOfProduct;
    }

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public Integer getCombineType() {
        return combineType;
    }

    public void setCombineType(Integer combineType) {
        this.combineType = combineType;
    }

    public Integer getUseType() {
        return useType;
    }

    public void setUseType(Integer useType) {
        this.useType = useType;
    }

    public Integer getIsNew() {
        return isNew;
    }

    public void setIsNew(Integer isNew) {
        this.isNew = isNew;
    }

    /**
     * getIs_available yields the bean property is_available, while getIsNew yields isNew, so the
     * two flags follow different naming styles in any property-based mapping.
     */
    public Integer getIs_available() {
        return is_available;
    }

    public void setIs_available(Integer is_available) {
        this.is_available = is_available;
    }

    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }

    public Integer getPointMp() {
        return pointMp;
    }

    public void setPointMp(Integer pointMp) {
        this.pointMp = pointMp;
    }

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public BigDecimal getPointAmount() {
        return pointAmount;
    }

    public void setPointAmount(BigDecimal pointAmount) {
        this.pointAmount = pointAmount;
    }

    /**
     * Returns a Date, whereas MerchantProductSearch keeps first_shelf_time as a String, so copying
     * it across needs a formatting step chosen by the caller.
     */
    public Date getFirst_shelf_time() {
        return first_shelf_time;
    }

    public void setFirst_shelf_time(Date first_shelf_time) {
        this.first_shelf_time = first_shelf_time;
    }

    public Date getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Date create_time) {
        this.create_time = create_time;
    }
}
