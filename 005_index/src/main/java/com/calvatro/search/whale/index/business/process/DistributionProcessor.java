/*
 * Marks store/channel products as distribution products, driven by a per-company configuration
 * switch and a per-product status lookup.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.service.ConfigService;
import com.calvatro.search.whale.data.service.DistributionService;
import com.calvatro.search.whale.index.business.process.base.BaseDistributionProcessor;
import com.calvatro.search.whale.index.common.ProcessorApplication;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;

public class DistributionProcessor extends BaseDistributionProcessor {
    DistributionService distributionServiceImpl = (DistributionService) ProcessorApplication.getBean("distributionService");
    ConfigService configService = (ConfigService) ProcessorApplication.getBean("configService");

    @Override
    public void calcDistribution(Map<Long, BusinessProduct> map, Long companyId) throws Exception {
        // Calculation runs unless the company's configuration turns it off; a missing setting
        // defaults to on.
        Boolean is_calc_distribution = configService.getBool("is_calc_distribution", true, companyId);
        if (!is_calc_distribution) {
            return;
        }

        Set<Map.Entry<Long, BusinessProduct>> entrySet = map.entrySet();
        // 计算分销商品
        for (Map.Entry<Long, BusinessProduct> entry : entrySet) {
            BusinessProduct businessProduct = entry.getValue();
            List<BusinessProduct> storeMerchantProducts = businessProduct.getStoreMerchantProducts();
            if (CollectionUtils.isNotEmpty(storeMerchantProducts)) {
                for (BusinessProduct storeMerchantProduct : storeMerchantProducts) {
                    Long mpId = storeMerchantProduct.getId();
                    // One service query per store product, so the number of calls grows with the
                    // total count of channel products.
                    Integer parentIdStatus = distributionServiceImpl.queryMpDistributionStatus(mpId, companyId);
                    // Only a status of exactly 1 sets the flag. A null or other status leaves the
                    // existing value unchanged and does not reset it to 0.
                    if (null != parentIdStatus && 1 == parentIdStatus.intValue()) {
                        storeMerchantProduct.setIsDistributionMp(1);
                    }
                }
            }
        }
    }
}
