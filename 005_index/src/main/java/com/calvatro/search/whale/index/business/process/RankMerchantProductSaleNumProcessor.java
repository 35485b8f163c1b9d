/*
 * Fills the per-period sales fields of a batch of products, keyed by mpId_storeId_channelCode. The
 * daily-sales service returns one list of records for the given ids and company. getPeriodSaleNum
 * asks the service to aggregate that list for each named period and turns each result into a map
 * under the same key form. The main loop then copies the seven period values onto each matching
 * product.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.data.common.PeriodConstants;
import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.MerchantProductSaleNum;
import com.calvatro.search.whale.data.service.MerchantProductDailyService;
import com.calvatro.search.whale.index.common.ProcessorApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RankMerchantProductSaleNumProcessor extends BaseRankMerchantProductSaleNumProcessor {

    /**
     * Static so the static helper can use it; each constructor reassigns it from the bean
     * registry, so all instances share the last lookup.
     */
    private static MerchantProductDailyService merchantProductDailyService;
    static Logger                              logger = LoggerFactory.getLogger(RankMerchantProductSaleNumProcessor.class);

    public RankMerchantProductSaleNumProcessor() {
        merchantProductDailyService = (MerchantProductDailyService) ProcessorApplication.getBean("merchantProductDailyService");
    }

    @Override
    public void calcMerchantProductSaleNum(Map<String, BusinessProduct> map, List<Long> merchantProductIds, Long companyId) throws Exception {
        String key = "";
        List<MerchantProductSaleNum> mpSaleNumList = merchantProductDailyService.queryMpSaleNumList(merchantProductIds, companyId);
        // An empty record list leaves every product's volumes untouched.
        if (mpSaleNumList.size() > 0) {
            try {
                //全部销量
                Map<String, Long> allMpSaleNumMap = getPeriodSaleNum(mpSaleNumList, "");
                //昨天销量
                Map<String, Long> yesterdayMpSaleNumMap = getPeriodSaleNum(mpSaleNumList, PeriodConstants.YESTERDAY.getPeriodName());
                //一周销量
                Map<String, Long> weekMpSaleNumMap = getPeriodSaleNum(mpSaleNumList, PeriodConstants.WEEK.getPeriodName());
                //一个月销量
                Map<String, Long> monthMpSaleNumMap = getPeriodSaleNum(mpSaleNumList, PeriodConstants.MONTH.getPeriodName());
                //一个季度销量
                Map<String, Long> seasonMpSaleNumMap = getPeriodSaleNum(mpSaleNumList, PeriodConstants.SEASON.getPeriodName());
                //半年销量
                Map<String, Long> halfYearMpSaleNumMap = getPeriodSaleNum(mpSaleNumList, PeriodConstants.HALF_YEAR.getPeriodName());
                //一年销量
                Map<String, Long> yearMpSaleNumMap = getPeriodSaleNum(mpSaleNumList, PeriodConstants.YEAR.getPeriodName());

                for (MerchantProductSaleNum mpSaleNum : mpSaleNumList) {
                    Long mpId = mpSaleNum.getMpId();
                    Long storeId = mpSaleNum.getStoreId();
                    String channelCode = mpSaleNum.getChannelCode();
                    // The key must match both the form getPeriodSaleNum builds and the caller's
                    // map keys; records for products outside the batch are ignored.
                    key = mpId + "_" + storeId + "_" + channelCode;
                    BusinessProduct businessProduct = map.get(key);
                    if (businessProduct != null) {
                        // A period with no record for this key sets null rather than 0.
                        // calcVolume4Sale in RankCalcProcessor reads null week, month, season and
                        // total volumes as 0.
                        businessProduct.setVolume4sale(allMpSaleNumMap.get(key));
                        businessProduct.setYesterdayVolume4sale(yesterdayMpSaleNumMap.get(key));
                        businessProduct.setWeekVolume4sale(weekMpSaleNumMap.get(key));
                        businessProduct.setMonthVolume4sale(monthMpSaleNumMap.get(key));
                        businessProduct.setSeasonVolume4sale(seasonMpSaleNumMap.get(key));
                        businessProduct.setHalfYearVolume4sale(halfYearMpSaleNumMap.get(key));
                        businessProduct.setYearVolume4sale(yearMpSaleNumMap.get(key));
                    }
                }
            } catch (Exception e) {
                // A failure is logged and stops the loop, so products already filled keep their
                // values and the rest are left unchanged.
                logger.error(e.getMessage(), e);
            }
        }
    }

    /**
     * 获取各时间段的销量
     */
    private static Map<String, Long> getPeriodSaleNum(List<MerchantProductSaleNum> mpSaleNumList, String periodName) {
        Map<String, Long> mapMpSaleNum = new HashMap<String, Long>();
        try {
            List<MerchantProductSaleNum> mpPeriodSaleNum = merchantProductDailyService.getMpSaleNum(mpSaleNumList, periodName);
            for (MerchantProductSaleNum mp : mpPeriodSaleNum) {
                Long mpId = mp.getMpId();
                Long storeId = mp.getStoreId();
                String channelCode = mp.getChannelCode();
                Long saleNum = mp.getSaleNum();
                // If one period result holds the same key twice, the last saleNum is kept.
                String key = mpId + "_" + storeId + "_" + channelCode;
                mapMpSaleNum.put(key, saleNum);
            }
            return mapMpSaleNum;
        } catch (Exception e) {
            // On failure the error is logged and null is returned instead of a map.
            logger.error(e.getMessage(), e);
        }
        return null;
    }
}
