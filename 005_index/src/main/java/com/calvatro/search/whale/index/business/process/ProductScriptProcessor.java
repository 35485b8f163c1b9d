/*
 * Loads script rows for all product ids in the batch with one query and groups the script ids
 * under their product id. Each product's group is then written as a space-separated string.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.data.dao.product.MerchantProductMapper;
import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.MerProScript;
import com.calvatro.search.whale.index.business.process.base.BaseMerchantProductFieldProcessor;
import com.calvatro.search.whale.index.common.ProcessorApplication;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.commons.lang3.StringUtils;

/**
 * 商品角标：scriptIds（空格分隔）。
 */
public class ProductScriptProcessor extends BaseMerchantProductFieldProcessor {

    MerchantProductMapper merchantProductMapper = (MerchantProductMapper) ProcessorApplication.getBean("merchantProductMapper");

    @Override
    public void calc(List<BusinessProduct> businessProducts, Long companyId) throws Exception {
        List<Long> ids = new ArrayList<>();
        for (BusinessProduct bp : businessProducts) {
            ids.add(bp.getId());
        }
        Map<Long, Set<Long>> scripts = new HashMap<>();
        for (MerProScript script : merchantProductMapper.queryMerScriptByMPIds(ids, companyId)) {
            // LinkedHashSet drops a repeated script id for one product while keeping the order the
            // rows came in, e.g. rows 7, 3, 7 give "7 3".
            scripts.computeIfAbsent(script.getMpId(), k -> new LinkedHashSet<>()).add(script.getScriptId());
        }
        for (BusinessProduct bp : businessProducts) {
            // A product with no rows keeps its existing scriptIds value; it is not cleared.
            if (scripts.containsKey(bp.getId())) {
                bp.setScriptIds(StringUtils.join(scripts.get(bp.getId()), " "));
            }
        }
    }
}
