package com.calvatro.search.whale.api.model.selectionproduct;

import java.io.Serializable;
import java.util.List;

/**
 * 按商品类型过滤（TypeOfProductCodeEnum 的编码）
 */
public class TypeOfProductFilter implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Integer> includeTypes;
    private List<Integer> excludeTypes;

    public List<Integer> getIncludeTypes() {
        return includeTypes;
    }

    public void setIncludeTypes(List<Integer> includeTypes) {
        this.includeTypes = includeTypes;
    }

    public List<Integer> getExcludeTypes() {
        return excludeTypes;
    }

    public void setExcludeTypes(List<Integer> excludeTypes) {
        this.excludeTypes = excludeTypes;
    }
}
