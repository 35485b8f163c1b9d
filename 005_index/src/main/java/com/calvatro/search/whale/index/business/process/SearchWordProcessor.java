/*
 * Builds the search words for each product in a batch. The product's Chinese name and subtitles,
 * and the names and subtitles of its sub-products, go into the set of words to be segmented. Its
 * codes and sub-codes go straight into the tag words. Its own name and the distinct non-blank
 * sub-product names are joined with spaces into mpNameSearch. Sub-products for the whole batch are
 * fetched in one query, keyed by product id.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.MerchantProduct;
import com.calvatro.search.whale.data.service.MerchantProductCombineService;
import com.calvatro.search.whale.index.business.process.base.BaseSearchWordProcessor;
import com.calvatro.search.whale.index.common.ProcessorApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

public class SearchWordProcessor extends BaseSearchWordProcessor {

    private MerchantProductCombineService merchantProductCombineService = (MerchantProductCombineService) ProcessorApplication.getBean("merchantProductCombineService");

    @Override
    public void calcSearchWord(Map<Long, BusinessProduct> map, Long companyId) throws Exception {
        //补充子商品信息（考虑搜索维度）
        // 1.组合商品名称     2. 需要加入分词  3. 个人商品库维度 主码
        List<Long> mpIds = new ArrayList<>(map.keySet());
        // One query covers every product id in the batch; products without sub-products have no
        // entry.
        Map<Long, List<MerchantProduct>> subProductMapList = merchantProductCombineService.querySubMerchantProducts(mpIds, companyId);
        if (map != null && map.size() > 0) {
            for (Map.Entry<Long, BusinessProduct> entry : map.entrySet()) {
                BusinessProduct businessProduct = entry.getValue();
                // Each product is updated in place inside the caller's map.
                calcBusinessProductSearchWord(businessProduct, subProductMapList);
            }
        }
    }

    private void calcBusinessProductSearchWord(BusinessProduct businessProduct, Map<Long, List<MerchantProduct>> subProductMapList) throws Exception {
        Long mpId = businessProduct.getId();
        String chineseName = businessProduct.getChinese_name();
        // The set removes duplicate names; because it is a HashSet, the order of the joined names
        // is not fixed.
        Set<String> mpNameSet = new HashSet<>();

        // The product's own name is added without a blank check, unlike the sub-product names
        // below.
        mpNameSet.add(chineseName);
        businessProduct.addToNeedSegmentTagWordsSet(chineseName);
        businessProduct.addToNeedSegmentTagWordsSet(businessProduct.getSubtitle());
        businessProduct.addToNeedSegmentTagWordsSet(businessProduct.getSubtitle_lan2());
        List<MerchantProduct> subProductList = subProductMapList.get(mpId);
        if (CollectionUtils.isNotEmpty(subProductList)) {
            for (MerchantProduct subProduct : subProductList) {
                // Only non-blank sub-product names reach the display set, but every sub-product's
                // fields are passed on for segmentation.
                if (StringUtils.isNotBlank(subProduct.getChinese_name())) {
                    mpNameSet.add(subProduct.getChinese_name());
                }
                businessProduct.addToNeedSegmentTagWordsSet(subProduct.getChinese_name());
                businessProduct.addToNeedSegmentTagWordsSet(subProduct.getEnglish_name());
                businessProduct.addToNeedSegmentTagWordsSet(subProduct.getSubtitle());
                businessProduct.addToNeedSegmentTagWordsSet(subProduct.getSubtitle_lan2());
            }
        }
        // Codes are added as whole tag words and are not segmented.
        businessProduct.addToTagWordsSet(businessProduct.getThirdCode());
        businessProduct.addToTagWordsSet(businessProduct.getCode());
        businessProduct.addToTagWordsSet(businessProduct.getProductCode());
        businessProduct.addToTagWordsSet(businessProduct.getEan_no());
        businessProduct.addAllToTagWordsSet(businessProduct.getSubCodeSet());
        // Example: own name "X" with sub-products "Y" and "X" gives "X Y" or "Y X".
        businessProduct.setMpNameSearch(StringUtils.join(mpNameSet, " "));
    }


}
