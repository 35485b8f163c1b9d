/*
 * Serializable wrapper around a list of HotWordResult entries. It does not extend BaseResponse, so
 * it carries no totalHit, and the list is null until set.
 */
package com.calvatro.search.whale.api.model.resp;

import com.calvatro.search.whale.index.api.model.req.HotWordResult;

import java.io.Serializable;
import java.util.List;

public class HotWordResponse implements Serializable {

    private static final long serialVersionUID = -8481515655017617411L;

    private List<HotWordResult> hotWordResult;

    public List<HotWordResult> getHotWordResult() {
        return hotWordResult;
    }

    public void setHotWordResult(List<HotWordResult> hotWordResult) {
        this.hotWordResult = hotWordResult;
    }


}
