package com.calvatro.search.whale.data.service.impl;

import com.calvatro.search.whale.data.dao.product.MerchantProductMapper;
import com.calvatro.search.whale.data.service.MerchantSeriesService;
import java.util.ArrayList;
import java.util.List;
import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * A merchant series is named by its main merchant product; its members are the merchant products
 * whose parent that is.
 */
@Service("seriesService")
public class MerchantSeriesServiceImpl implements MerchantSeriesService {

    @Autowired
    MerchantProductMapper merchantProductMapper;

    @Override
    public List<Long> getSeriesMerchantProductIds(List<Long> mpIds, Long companyId) throws Exception {
        if (CollectionUtils.isEmpty(mpIds)) {
            return new ArrayList<>();
        }
        return merchantProductMapper.querySeriesMerchantProductIds(mpIds, companyId);
    }
}
