/*
 * Expands series (virtual-type) products into their parent merchant products and enriches every
 * merchant product and its store/channel children with reference data before indexing.
 * putSeriesMerchantProduct maps store-level ids of virtual products through the series id
 * converter, loads the matching store products, groups them under their parent merchant product
 * id, and then loads those parents. The parents replace any existing map entry. calcProduct then
 * looks up the referenced merchant products and barcodes in bulk. It fills in barcode, unit, name,
 * code and art number fields, and it stamps channel, store status and flag fields on each store
 * child.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.api.model.MerchantProductFlag;
import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.MerchantProduct;
import com.calvatro.search.whale.data.model.MerchantProductBarcode;
import com.calvatro.search.whale.data.model.ProductType;
import com.calvatro.search.whale.data.model.SysChannel;
import com.calvatro.search.whale.data.service.MerchantProductService;
import com.calvatro.search.whale.data.service.OrgInfoService;
import com.calvatro.search.whale.data.service.ProductService;
import com.calvatro.search.whale.data.service.SysChannelService;
import com.calvatro.search.whale.index.api.common.UpdateType;
import com.calvatro.search.whale.index.business.process.base.BaseBusinessProductProcessor;
import com.calvatro.search.whale.index.common.ProcessorApplication;
import com.calvatro.search.whale.index.convert.BusinessProductConverter;
import com.calvatro.search.whale.index.convert.IDConverterManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BusinessProductProcessor extends BaseBusinessProductProcessor {
    static Logger log = LoggerFactory.getLogger(BusinessProductProcessor.class);
    ProductService productService = (ProductService) ProcessorApplication.getBean("productService");
    MerchantProductService merchantProductService = (MerchantProductService) ProcessorApplication.getBean("merchantProductService");
    OrgInfoService orgInfoService = (OrgInfoService) ProcessorApplication.getBean("orgInfoService");
    SysChannelService searchSysChannelService = (SysChannelService)ProcessorApplication.getBean("searchSysChannelService");
    
    static DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 系列产品-加入系列商品
     *
     * @param map
     * @param companyId
     * @throws Exception
     */
    @Override
    public void putSeriesMerchantProduct(Map<Long, BusinessProduct> map, Long companyId) throws Exception {
        // Store-level ids taken only from products whose type is the virtual code; other products
        // add nothing.
        List<Long> seriesStoreMpIds = new ArrayList<Long>();
        for(Map.Entry<Long, BusinessProduct> businessProductEntry : map.entrySet()) {
            BusinessProduct businessProduct = businessProductEntry.getValue();
            if(ProductType.VIRTUAL_CODE.getCode().equals(businessProduct.getTypeOfProduct())) {
                if(businessProduct.getStoreMerchantProducts() != null) {
                    for(BusinessProduct storeMp : businessProduct.getStoreMerchantProducts()) {
                        seriesStoreMpIds.add(storeMp.getId());
                    }
                }
            }
        }
        // With no virtual products there is nothing to expand, so the map is left as it is and no
        // service calls are made.
        if(CollectionUtils.isEmpty(seriesStoreMpIds)) {
            return;
        }
        // Maps the store ids through the series id converter; the store products loaded for the
        // result ids are what get attached to parents below.
        List<Long> subStoreMpIdList = IDConverterManager.instanse.convert(seriesStoreMpIds, UpdateType.merchant_series_id, companyId);
        List<MerchantProduct> subStoreMpList = new ArrayList<MerchantProduct>(
                merchantProductService.getMerchantProductsAll(subStoreMpIdList, companyId).values());
        List<Long> subMerchantProductIdList = new ArrayList<Long>();
        // Groups converted store products by their parent merchant product id, so several store
        // rows for one parent end up in one list.
        Map<Long, List<BusinessProduct>> subMerchantProductMap = new HashMap<Long, List<BusinessProduct>>();
        for(MerchantProduct subMp:subStoreMpList) {
            subMerchantProductIdList.add(subMp.getMerchant_product_id());
            BusinessProduct subBusinessProduct = BusinessProductConverter.convert(subMp);
            List<BusinessProduct> subBusinessProducts = subMerchantProductMap.get(subMp.getMerchant_product_id());
            if(subBusinessProducts == null) {
                subBusinessProducts = new ArrayList<>();
            }
            subBusinessProducts.add(subBusinessProduct);
            subMerchantProductMap.put(subMp.getMerchant_product_id(), subBusinessProducts);
        }

        // Second lookup loads the parent merchant products themselves; its result depends on the
        // ids collected in the loop above.
        List<MerchantProduct> subMerchantProductList = new ArrayList<MerchantProduct>(
                merchantProductService.getMerchantProductsAll(subMerchantProductIdList, companyId).values());
        for(MerchantProduct subMerchantProduct:subMerchantProductList) {
            List<BusinessProduct> subStoreBPs = subMerchantProductMap.get(subMerchantProduct.getId());
            BusinessProduct subBusinessProduct = BusinessProductConverter.convert(subMerchantProduct);
            subBusinessProduct.setStoreMerchantProducts(subStoreBPs);
            // The parent is put under its own id with the grouped store children attached, so an
            // entry already in the map with that id is replaced.
            map.put(subBusinessProduct.getId(), subBusinessProduct);//父商品信息覆盖掉原来的
        }
    }

    @Override
    public void calcProduct(Map<Long, BusinessProduct> map) throws Exception {
        List<Long> mpids = new ArrayList<Long>(map.keySet());

        List<Long> productIds = new ArrayList<>();
        Set<Long> merchantIds = new HashSet<>();
        Set<Long> refIds = new HashSet<>();

        // Takes the company id of the last entry visited, so lookups assume every entry shares one
        // company. An empty map leaves it at -1 and queries with empty id lists.
        Long companyId = -1L;
        for (Map.Entry<Long, BusinessProduct> entry : map.entrySet()) {
            BusinessProduct bp = entry.getValue();
            merchantIds.add(bp.getMerchantId());
            productIds.add(bp.getProductId());
            refIds.add(bp.getRefId());
            companyId = bp.getCompanyId();
        }
        // Both bulk lookups are keyed by refId, so each entry's reference data and barcodes come
        // from its referenced merchant product, not from its own id.
        Map<Long, MerchantProduct> refMPMap = merchantProductService.getMerchantProducts(new ArrayList<Long>(refIds), companyId);
        Map<Long, List<MerchantProductBarcode>> merchantProductBarcodeMap = productService.queryMerchantProductBarcodeMap(new ArrayList<Long>(refIds), companyId);

        for (Map.Entry<Long, BusinessProduct> entry : map.entrySet()) {
            BusinessProduct businessProduct = entry.getValue();
            List<MerchantProductBarcode> merchantProductBarcodes = merchantProductBarcodeMap.get(businessProduct.getRefId());
            // Entries without barcode rows keep their existing ean_no, barcode and unit.
            if (merchantProductBarcodes != null) {
                Set<String> barcodeSet = new HashSet<String>();
                for (MerchantProductBarcode merchantProductBarcode : merchantProductBarcodes) {
                    barcodeSet.add(merchantProductBarcode.getBarcode());
                    // When more than one barcode is marked standard, the last one in the list sets
                    // barcode and units.
                    if (merchantProductBarcode.getIsStandard() == 1) {
                        businessProduct.setBarcode(merchantProductBarcode.getBarcode());
                        businessProduct.setMeasurement_unit(merchantProductBarcode.getMeasurementUnit());
                        businessProduct.setMeasurement_unit_lan2(productService.getMeasurementUnitLan2(merchantProductBarcode.getMeasurementUnit(),companyId));
                    }
                }
                // Joins the distinct barcodes with single spaces in HashSet order. Example: rows
                // "A", "B", "A" give "A B" or "B A", never a repeated code.
                StringBuffer sb = new StringBuffer();
                for (String barcode : barcodeSet) {
                    if (!sb.toString().equals("")) {
                        sb.append(" ");
                    }
                    sb.append(barcode);
                }
                businessProduct.setEan_no(sb.toString());
            }
            // Every top-level entry is flagged as a merchant product; store children get the
            // store-channel flag further down.
            businessProduct.setMp_flag(MerchantProductFlag.MERCHANT_PRODUCT.getMpFlag());

            // Names, code and art number are overwritten only when the referenced product was
            // found; otherwise the converted values stay.
            if (refMPMap != null && refMPMap.size() > 0) {
                MerchantProduct refMP = refMPMap.get(businessProduct.getRefId());
                if(null != refMP){
                    businessProduct.setChinese_name(refMP.getChinese_name());
                    businessProduct.setEnglish_name(refMP.getEnglish_name());
                    businessProduct.setCode(refMP.getCode());
                    businessProduct.setArtNo(refMP.getArtNo());
                }
            }

            List<BusinessProduct> storeMerchantProducts = businessProduct.getStoreMerchantProducts();
            if (storeMerchantProducts != null && storeMerchantProducts.size() > 0) {

                for (BusinessProduct storeMP : storeMerchantProducts) {
                    // Channel mode and name are looked up per child by channel code; a missing
                    // channel leaves those fields unset.
                    SysChannel sysChannel = searchSysChannelService.getChannelNameByChannelCode(storeMP.getChannelCode(), companyId);
                    if(sysChannel != null){
                        storeMP.setChannelMode(sysChannel.getChannelMode());
                        storeMP.setChannelNames(sysChannel.getChannelName());
                    }

                    // Links the child to its parent's id so the index can relate channel rows to
                    // the merchant product.
                    storeMP.setMmpId(businessProduct.getId());
                    // 商家
                    Integer storeStatus = orgInfoService.getStoreStatusByStoreId(storeMP.getStoreId(), companyId);
                    storeMP.setStoreStatus(storeStatus);
                    storeMP.setStoreIdsSearch(storeMP.getStoreId().toString());
                    // Code and art number are read after the reference copy above, so children
                    // inherit the referenced product's values when one was found.
                    storeMP.setCode(businessProduct.getCode());
                    storeMP.setMp_flag(MerchantProductFlag.STORE_CHANNEL_PRODUCT.getMpFlag());
                    storeMP.setChannelCodesSearch(storeMP.getChannelCode());
                    storeMP.setArtNo(businessProduct.getArtNo());
                }

            }
        }
    }

}
