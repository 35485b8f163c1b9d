/*
 * Asks the live mapper which of the batch's product ids are live, then sets 1 on those and 0 on
 * the rest.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.data.dao.live.ProductLiveMapper;
import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.index.business.process.base.BaseMerchantProductFieldProcessor;
import com.calvatro.search.whale.index.common.ProcessorApplication;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 直播状态：在直播的商品为 1，其余为 0。
 */
public class ProductLiveProcessor extends BaseMerchantProductFieldProcessor {

    ProductLiveMapper productLiveMapper = (ProductLiveMapper) ProcessorApplication.getBean("productLiveMapper");

    @Override
    public void calc(List<BusinessProduct> businessProducts, Long companyId) throws Exception {
        List<Long> ids = new ArrayList<>();
        for (BusinessProduct bp : businessProducts) {
            ids.add(bp.getId());
        }
        // Held in a hash set so each membership check below takes constant time.
        Set<Long> live = new HashSet<>(productLiveMapper.queryMerchantProductLiveStatus(ids, companyId));
        for (BusinessProduct bp : businessProducts) {
            // Every product is written, so one that is no longer live is reset to 0 rather than
            // keeping an old 1.
            bp.setLiveStatus(live.contains(bp.getId()) ? 1 : 0);
        }
    }
}
