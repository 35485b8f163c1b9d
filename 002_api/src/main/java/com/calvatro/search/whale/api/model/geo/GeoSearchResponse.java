package com.calvatro.search.whale.api.model.geo;

import com.calvatro.search.whale.api.model.Merchant;
import com.calvatro.search.whale.api.model.resp.BaseResponse;
import java.util.List;

/**
 * 附近门店结果
 */
public class GeoSearchResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;

    private List<Merchant> merchantList;

    public List<Merchant> getMerchantList() {
        return merchantList;
    }

    public void setMerchantList(List<Merchant> merchantList) {
        this.merchantList = merchantList;
    }
}
