/*
 * Response for search suggestions: a list of SuggestResult entries plus totalHit from
 * BaseResponse. The list is null until set, unlike the empty list that AreaSuggestResponse starts
 * with.
 */
package com.calvatro.search.whale.api.model.resp;

import java.io.Serializable;
import java.util.List;

public class SuggestResponse extends BaseResponse implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * 搜索结果对象
     */
    private List<SuggestResult> suggestResult;

    public List<SuggestResult> getSuggestResult() {
        return suggestResult;
    }

    public void setSuggestResult(List<SuggestResult> suggestResult) {
        this.suggestResult = suggestResult;
    }

}
