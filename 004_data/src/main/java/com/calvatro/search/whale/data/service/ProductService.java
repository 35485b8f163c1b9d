/*
 * Declares the company-scoped product reads: paged loads, id-keyed product and string maps, an id
 * list derived from product ids, barcode lists per merchant product id, and a lookup that turns
 * one measurement unit string into another.
 */
package com.calvatro.search.whale.data.service;

import com.calvatro.search.whale.data.model.MerchantProductBarcode;
import com.calvatro.search.whale.data.model.Product;

import java.util.List;
import java.util.Map;

public interface ProductService {

    List<Product> getProductsWithPage(long maxId, int pageSize, Long companyId) throws Exception;

    Map<Long, Product> getProducts(List<Long> productIds, Long companyId) throws Exception;

    Map<Long, String> getProductUrls(List<Long> productIds, Long companyId) throws Exception;

    List<Long> getSeriesProductIds(List<Long> productIds, Long companyId) throws Exception;

    Map<Long, List<MerchantProductBarcode>> queryMerchantProductBarcodeMap(List<Long> mpIds, Long companyId) throws Exception;

    String getMeasurementUnitLan2(String measurementUnit, Long companyId) throws Exception;
}
