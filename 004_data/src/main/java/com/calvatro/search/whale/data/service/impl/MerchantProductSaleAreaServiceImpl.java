/*
 * Resolves merchant products to their sale-area items in three steps. It fetches each product's
 * area bindings, fetches the items of all bound areas in one query, and then merges the items into
 * a set per product id.
 */
package com.calvatro.search.whale.data.service.impl;

import com.calvatro.search.whale.data.dao.merchant.OrgInfoMapper;
import com.calvatro.search.whale.data.dao.product.MerchantProductMapper;
import com.calvatro.search.whale.data.model.MerchantProductSaleArea;
import com.calvatro.search.whale.data.model.OrgSalesAreaItems;
import com.calvatro.search.whale.data.service.MerchantProductSaleAreaService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The sale areas of merchant products: each bound area (merchant_product_sale_area) with its
 * province, city and county items (sale_area_item). A merchant has no default areas of its own.
 */
@Service("merchantProductSaleAreaService")
public class MerchantProductSaleAreaServiceImpl implements MerchantProductSaleAreaService {

    @Autowired
    MerchantProductMapper merchantProductMapper;

    @Autowired
    OrgInfoMapper orgInfoMapper;

    @Override
    public Map<Long, Set<OrgSalesAreaItems>> queryMergeMerProSaleAreaCoverByMpIds(List<Long> mpIds, Long companyId, boolean isStoreProduct) throws Exception {
        Map<Long, Set<OrgSalesAreaItems>> map = new HashMap<>();
        // Empty input, or no bindings, gives an empty map and skips the later queries.
        if (CollectionUtils.isEmpty(mpIds)) {
            return map;
        }
        List<MerchantProductSaleArea> saleAreas = merchantProductMapper.queryAllSaleAreaIdsByMPIds(mpIds, companyId);
        if (CollectionUtils.isEmpty(saleAreas)) {
            return map;
        }
        // Distinct area ids, so an area shared by many products is fetched only once.
        Set<Long> saleAreaIds = new HashSet<>();
        for (MerchantProductSaleArea saleArea : saleAreas) {
            saleAreaIds.add(saleArea.getSaleAreaId());
        }
        Map<Long, List<OrgSalesAreaItems>> items = new HashMap<>();
        for (OrgSalesAreaItems item : orgInfoMapper.querySaleAreaBySaleAreaIds(new ArrayList<>(saleAreaIds), companyId)) {
            // Groups the items by area id for the lookup below.
            items.computeIfAbsent(item.getSaleAreaId(), k -> new ArrayList<>()).add(item);
        }
        for (MerchantProductSaleArea saleArea : saleAreas) {
            List<OrgSalesAreaItems> areaItems = items.get(saleArea.getSaleAreaId());
            if (areaItems != null) {
                // For example, product 7 bound to areas 1 and 2, with items {a, b} and {c}, gets
                // {a, b, c}; a product whose areas have no items gets no key.
                map.computeIfAbsent(saleArea.getMpId(), k -> new HashSet<>()).addAll(areaItems);
            }
        }
        return map;
    }

    @Override
    public Set<OrgSalesAreaItems> queryMergeDefaultSaleCodeByMerchantId(Long merchantId, Long companyId) throws Exception {
        // Returns a new empty set on each call, so a caller may add to it.
        return new HashSet<>();
    }
}
