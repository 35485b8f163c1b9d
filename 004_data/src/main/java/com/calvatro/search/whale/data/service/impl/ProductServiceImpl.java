/*
 * Reads platform products and related data through MerchantProductMapper: paged product rows,
 * products keyed by id, the first picture url per product, series product ids, merchant product
 * barcodes grouped per product, and a measurement unit's second-language name. The id-list methods
 * return an empty result for a null or empty list without querying, while the paging and unit
 * lookups always query.
 */
package com.calvatro.search.whale.data.service.impl;

import com.calvatro.search.whale.data.dao.product.MerchantProductMapper;
import com.calvatro.search.whale.data.model.MeasurementUnit;
import com.calvatro.search.whale.data.model.MerchantProductBarcode;
import com.calvatro.search.whale.data.model.Product;
import com.calvatro.search.whale.data.model.ProductPic;
import com.calvatro.search.whale.data.service.ProductService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Platform products, their pictures and series, and the barcodes of merchant products.
 */
@Service("productService")
public class ProductServiceImpl implements ProductService {

    @Autowired
    MerchantProductMapper merchantProductMapper;

    @Override
    public List<Product> getProductsWithPage(long maxId, int pageSize, Long companyId) throws Exception {
        // maxId and pageSize go to the mapper unchanged; paging is done by the query.
        return merchantProductMapper.getProductsWithPage(maxId, pageSize, companyId);
    }

    @Override
    public Map<Long, Product> getProducts(List<Long> productIds, Long companyId) throws Exception {
        Map<Long, Product> map = new HashMap<>();
        if (CollectionUtils.isNotEmpty(productIds)) {
            for (Product product : merchantProductMapper.getProducts(productIds, companyId)) {
                // A later row with the same id replaces an earlier one; ids with no row are
                // absent.
                map.put(product.getId(), product);
            }
        }
        return map;
    }

    /**
     * The first picture of each product.
     */
    @Override
    public Map<Long, String> getProductUrls(List<Long> productIds, Long companyId) throws Exception {
        Map<Long, String> map = new HashMap<>();
        if (CollectionUtils.isNotEmpty(productIds)) {
            for (ProductPic pic : merchantProductMapper.getProductUrls(productIds, companyId)) {
                // Only the first row per product in the mapper's order is kept, unless its url is
                // null, in which case putIfAbsent lets the next row's url in.
                map.putIfAbsent(pic.getProductId(), pic.getUrl());
            }
        }
        return map;
    }

    @Override
    public List<Long> getSeriesProductIds(List<Long> productIds, Long companyId) throws Exception {
        if (CollectionUtils.isEmpty(productIds)) {
            return new ArrayList<>();
        }
        // Returns the mapper's list as is.
        return merchantProductMapper.getSeriesProductIds(productIds, companyId);
    }

    @Override
    public Map<Long, List<MerchantProductBarcode>> queryMerchantProductBarcodeMap(List<Long> mpIds, Long companyId) throws Exception {
        Map<Long, List<MerchantProductBarcode>> map = new HashMap<>();
        if (CollectionUtils.isNotEmpty(mpIds)) {
            for (MerchantProductBarcode barcode : merchantProductMapper.queryMerchantProductBarcodeList(mpIds, companyId)) {
                // A merchant product can carry several barcodes; they stay in the mapper's row
                // order, and products without any barcode are absent.
                map.computeIfAbsent(barcode.getMerchantProductId(), k -> new ArrayList<>()).add(barcode);
            }
        }
        return map;
    }

    @Override
    public String getMeasurementUnitLan2(String measurementUnit, Long companyId) throws Exception {
        // Loads every unit of the company on each call and scans them in order; the first unit
        // whose name equals measurementUnit exactly, case included, wins.
        for (MeasurementUnit unit : merchantProductMapper.queryMeasurementUnitLocalMap(companyId)) {
            // A null measurementUnit never matches, since equals(null) is false, so it yields null
            // just as an unknown name does.
            if (unit.getName() != null && unit.getName().equals(measurementUnit)) {
                return unit.getNameLan2();
            }
        }
        return null;
    }
}
