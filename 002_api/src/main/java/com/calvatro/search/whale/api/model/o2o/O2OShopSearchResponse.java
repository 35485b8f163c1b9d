package com.calvatro.search.whale.api.model.o2o;

import com.calvatro.search.whale.api.model.Merchant;
import com.calvatro.search.whale.api.model.resp.BaseResponse;
import java.util.List;

/**
 * O2O 门店搜索结果
 */
public class O2OShopSearchResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;

    private List<Merchant> merchantList;

    public List<Merchant> getMerchantList() {
        return merchantList;
    }

    public void setMerchantList(List<Merchant> merchantList) {
        this.merchantList = merchantList;
    }
}
