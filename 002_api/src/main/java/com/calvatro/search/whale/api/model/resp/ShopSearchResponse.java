package com.calvatro.search.whale.api.model.resp;

import com.calvatro.search.whale.api.model.Merchant;
import java.util.List;

/**
 * 店铺搜索结果
 */
public class ShopSearchResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;

    private List<Merchant> merchantList;

    public List<Merchant> getMerchantList() {
        return merchantList;
    }

    public void setMerchantList(List<Merchant> merchantList) {
        this.merchantList = merchantList;
    }
}
