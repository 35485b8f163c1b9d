/*
 * Names the three relations between search conditions. Their keys equal the bool clause names
 * must, should and must_not that SearchBody uses as list keys.
 */
package com.calvatro.search.whale.api.norm;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("searchRelation")
public enum SearchRelation implements Serializable {
    must("must"), should("should"), must_not("must_not");

    @ApiModelProperty(value = "条件间的关系", allowableValues = "must(且), should(或), must_not(不等于)")
    private String key;

    private SearchRelation(String key) {
        this.key = key;
    }

    public String get() {
        return key;
    }
}
