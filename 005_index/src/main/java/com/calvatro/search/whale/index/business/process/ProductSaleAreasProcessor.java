/*
 * Builds each product's sale-area code string for indexing. Coverage for all products comes from
 * one batch query keyed by merchant product id. A product with no coverage falls back to its
 * merchant's default areas, queried once per such product, and gets "99" when those are empty too.
 * areaCodeBuild turns a coverage set into space-joined codes, using the finest non-blank level of
 * each item.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.OrgSalesAreaItems;
import com.calvatro.search.whale.data.service.AreaService;
import com.calvatro.search.whale.data.service.MerchantProductSaleAreaService;
import com.calvatro.search.whale.index.business.process.base.BaseProductSaleAreasProcessor;
import com.calvatro.search.whale.index.common.ProcessorApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

public class ProductSaleAreasProcessor extends BaseProductSaleAreasProcessor {


    AreaService areaService;
    MerchantProductSaleAreaService merchantProductSaleAreaService = (MerchantProductSaleAreaService) ProcessorApplication.getBean("merchantProductSaleAreaService");

    public ProductSaleAreasProcessor() {
        areaService = (AreaService) ProcessorApplication.getBean("areaService");
    }


    @Override
    public void calcProductSaleAreas(Map<Long, BusinessProduct> businessProductMap, Long companyId) throws Exception {
        // The map keys are the merchant product ids; a product missing from the result gets null,
        // which isNotEmpty treats as empty and sends to the fallback.
        List<Long> mpIds = new ArrayList<>(businessProductMap.keySet());
        Map<Long, Set<OrgSalesAreaItems>> saleAreaCodes = merchantProductSaleAreaService.queryMergeMerProSaleAreaCoverByMpIds(mpIds, companyId, true);

        for (Map.Entry<Long, BusinessProduct> entry : businessProductMap.entrySet()) {
            Long id = entry.getKey();
            BusinessProduct businessProduct = entry.getValue();

            Set<OrgSalesAreaItems> saleAreasCovers = saleAreaCodes.get(id);
            if (CollectionUtils.isNotEmpty(saleAreasCovers)) {
                businessProduct.setSaleAreaCodes(areaCodeBuild(saleAreasCovers, companyId)); //获取商品市县等区域编码
            } else {
                //商品没有自己的销售区域，使用商家的默认销售区域
                Set<OrgSalesAreaItems> defaultAreaCode = merchantProductSaleAreaService.queryMergeDefaultSaleCodeByMerchantId(businessProduct.getMerchantId(), companyId);
                if (CollectionUtils.isNotEmpty(defaultAreaCode)) {
                    businessProduct.setSaleAreaCodes(areaCodeBuild(defaultAreaCode, companyId)); //获取商品市县等区域编码
                } else {
                    businessProduct.setSaleAreaCodes("99");
                }
            }
        }
    }




    /**
     * Returns "" for an empty set, though both callers only pass non-empty sets.
     */
    private String areaCodeBuild(Set<OrgSalesAreaItems> saleAreasCovers, Long companyId) throws Exception {
        //根据商品销售范围查询出获取商品市县等区域编码
        if (CollectionUtils.isNotEmpty(saleAreasCovers)) {
            Set<String> areaCodes = getAreaCode(saleAreasCovers);
            // The HashSet drops duplicates and has no fixed order: items with counties "a", "a"
            // and city "b" give "a b" or "b a".
            return StringUtils.join(areaCodes, " ");
        }
        return "";
    }



    private Set<String> getAreaCode(Set<OrgSalesAreaItems> saleAreasCovers) throws Exception {
        // An item whose three codes are all blank adds nothing, so a set of only such items yields
        // an empty string.
        Set<String> areaCodes = new HashSet<>();
        for (OrgSalesAreaItems area : saleAreasCovers) {
            String provinceCode = area.getProvinceCode();
            String cityCode = area.getCityCode();
            String countyCode = area.getCountyCode();
            // 取最细一级的区域编码：县 > 市 > 省
            if (StringUtils.isNotBlank(countyCode)){
                areaCodes.add(countyCode);
            }else if (StringUtils.isNotBlank(cityCode)){
                areaCodes.add(cityCode);
            } else if (StringUtils.isNotBlank(provinceCode)){
                areaCodes.add(provinceCode);
            }
        }
        return areaCodes;
    }



}
