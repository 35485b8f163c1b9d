package com.calvatro.search.whale.api.model;

import com.calvatro.search.whale.api.model.resp.BaseResponse;
import java.util.List;

/**
 * 商品搜索结果
 */
public class SearchResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;

    private List<MerchantProduct> merchantProductResult;
    private long costTime;

    public List<MerchantProduct> getMerchantProductResult() {
        return merchantProductResult;
    }

    public void setMerchantProductResult(List<MerchantProduct> merchantProductResult) {
        this.merchantProductResult = merchantProductResult;
    }

    public long getCostTime() {
        return costTime;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }
}
