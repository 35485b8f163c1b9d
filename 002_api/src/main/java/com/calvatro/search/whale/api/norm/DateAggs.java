/*
 * Describes one date histogram: the field to bucket, the lowest and highest dates as strings and
 * the bucket order. SearchBodyCollection.groupByDate turns these values into a day-interval
 * histogram whose extended bounds are the two strings.
 */
package com.calvatro.search.whale.api.norm;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 时间汇聚
 **/
@ApiModel("dateAggs")
public class DateAggs implements Serializable {

    /**
     * Name of the date field to bucket on, written unchanged as the histogram's field.
     */
    @ApiModelProperty(value = "字段名", required = false, dataType = "String")
    private String field;

    /**
     * Passed unchanged as extended_bounds min; groupByDate sets the format to yyyy-MM-dd, so the
     * string should follow that format.
     */
    @ApiModelProperty(value = "字段最小值", required = false, dataType = "String")
    private String minDateStr;

    /**
     * Passed unchanged as extended_bounds max, in the same yyyy-MM-dd form.
     */
    @ApiModelProperty(value = "字段最大值", required = false, dataType = "String")
    private String maxDateStr;

    /**
     * Bucket order by key, such as "asc" or "desc"; when null, groupByDate falls back to desc.
     */
    @ApiModelProperty(value = "排序类型", required = false, dataType = "String")
    private String sortType;

    /**
     * Leaves every field null; the setters fill it in.
     */
    public DateAggs() {
    }

    public DateAggs(String field, String minDateStr, String maxDateStr, String sortType) {
        this.field = field;
        this.minDateStr = minDateStr;
        this.maxDateStr = maxDateStr;
        this.sortType = sortType;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getMinDateStr() {
        return minDateStr;
    }

    public void setMinDateStr(String minDateStr) {
        this.minDateStr = minDateStr;
    }

    public String getMaxDateStr() {
        return maxDateStr;
    }

    public void setMaxDateStr(String maxDateStr) {
        this.maxDateStr = maxDateStr;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
}
