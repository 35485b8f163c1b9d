/*
 * Declares a MyBatis mapper interface. MyBatis builds its implementation at runtime and, for each
 * method, runs the SQL statement mapped to that method's name, binding each @Param-annotated
 * argument under the given name. The methods read merchant products, products, brands, categories
 * and category trees, prices, stock, sale areas, series, attribute values, labels and sales
 * volumes, and return model objects, id lists or single values. Most methods take a companyId, and
 * many take a List<Long> of ids under a key such as ids or mpIds. The interface keeps no state,
 * and several methods return id lists of the type that other methods accept.
 */
package com.calvatro.search.whale.data.dao.product;

import com.calvatro.search.whale.data.model.Attribute;
import com.calvatro.search.whale.data.model.AttributeValue;
import com.calvatro.search.whale.data.model.Brand;
import com.calvatro.search.whale.data.model.CMSMerchantCateCategoryTreeNodeRel;
import com.calvatro.search.whale.data.model.Category;
import com.calvatro.search.whale.data.model.CategoryAttribute;
import com.calvatro.search.whale.data.model.CategoryTreeNode;
import com.calvatro.search.whale.data.model.CategoryTreeNodeRelation;
import com.calvatro.search.whale.data.model.CombineProduct;
import com.calvatro.search.whale.data.model.CombineProductSubNum;
import com.calvatro.search.whale.data.model.MPCategoryRelation;
import com.calvatro.search.whale.data.model.MeasurementUnit;
import com.calvatro.search.whale.data.model.MerProScript;
import com.calvatro.search.whale.data.model.MerchantCateCategoryTreeNodeRel;
import com.calvatro.search.whale.data.model.MerchantCateTreeNode;
import com.calvatro.search.whale.data.model.MerchantCategoryTreeNode;
import com.calvatro.search.whale.data.model.MerchantProdAttValue;
import com.calvatro.search.whale.data.model.MerchantProduct;
import com.calvatro.search.whale.data.model.MerchantProductAttributeValue;
import com.calvatro.search.whale.data.model.MerchantProductBarcode;
import com.calvatro.search.whale.data.model.MerchantProductCanSale;
import com.calvatro.search.whale.data.model.MerchantProductCategoryRelation;
import com.calvatro.search.whale.data.model.MerchantProductForSuggest;
import com.calvatro.search.whale.data.model.MerchantProductPic;
import com.calvatro.search.whale.data.model.MerchantProductPrice;
import com.calvatro.search.whale.data.model.MerchantProductPriceLevel;
import com.calvatro.search.whale.data.model.MerchantProductReDev;
import com.calvatro.search.whale.data.model.MerchantProductSaleArea;
import com.calvatro.search.whale.data.model.MerchantProductSaleOffset;
import com.calvatro.search.whale.data.model.MerchantProductSimple;
import com.calvatro.search.whale.data.model.MerchantProductStock;
import com.calvatro.search.whale.data.model.MerchantProductVolume4Sale;
import com.calvatro.search.whale.data.model.MerchantSeries;
import com.calvatro.search.whale.data.model.OrgInfo;
import com.calvatro.search.whale.data.model.Product;
import com.calvatro.search.whale.data.model.ProductAttributeValue;
import com.calvatro.search.whale.data.model.ProductBarcodeBind;
import com.calvatro.search.whale.data.model.ProductCategoryRelation;
import com.calvatro.search.whale.data.model.ProductPic;
import com.calvatro.search.whale.data.model.ProductSeriesAttribute;
import com.calvatro.search.whale.data.model.SeriesIdMpIdDTO;
import com.calvatro.search.whale.data.model.SuperScript;
import com.calvatro.search.whale.data.model.SupplierMerchantProductRel;
import com.calvatro.search.whale.data.model.UpdateTimeRange;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

public interface MerchantProductMapper {
    /**
     * isNewDay is bound as is_new_day rather than under its Java name. companyId is a nullable
     * Long, and the mapper adds no default for it.
     */
    List<MerchantProduct> queryAllMerchantProduct(@Param("is_new_day") Integer isNewDay, @Param("companyId") Long companyId) throws Exception;

    /**
     * Uses the same is_new_day and companyId binding as queryAllMerchantProduct, narrowed by the
     * ids list. Rows come back in whatever order the statement yields them.
     */
    List<MerchantProduct> getMerchantProducts(@Param("is_new_day") Integer isNewDay, @Param("ids") List<Long> ids, @Param("companyId") Long companyId) throws Exception;

    /**
     * The whole UpdateTimeRange object is bound as updateTimeRange, so the statement reads its
     * properties through that prefix. The result is a flat list of ids, not loaded rows.
     */
    List<Long> queryProductMerchantIdsByUpdateTime(@Param("updateTimeRange") UpdateTimeRange updateTimeRange, @Param("companyId") Long companyId) throws Exception;

    /**
     * maxId and pageSize are primitives, so callers cannot pass null for them. They reach the
     * statement unchanged, along with is_new_day and companyId.
     */
    List<MerchantProduct> getMerchantProductsWithPage(@Param("is_new_day") Integer isNewDay, @Param("maxId") long maxId, @Param("pageSize") int pageSize, @Param("companyId") Long companyId) throws Exception;

    /**
     * Takes exactly the parameters of getMerchantProductsWithPage, so the same paging values fit
     * either method; only the mapped statement differs.
     */
    List<MerchantProduct> getStoreMerchantProductsWithPage(@Param("is_new_day") Integer isNewDay, @Param("maxId") long maxId, @Param("pageSize") int pageSize, @Param("companyId") Long companyId) throws Exception;

    /**
     * Takes no arguments, so nothing in this signature narrows the count by company. A statement
     * that returns no row yields null rather than zero, so callers must check before unboxing.
     */
    Long getMerchantProductCount() throws Exception;

    /**
     * The Java parameter merchantIds is bound as ids. This method and the next four picture
     * queries share this signature, so they are interchangeable at the call site and differ only
     * in their statements.
     */
    List<MerchantProductPic> getMerchantProductUrls(@Param("ids") List<Long> merchantIds, @Param("companyId") Long companyId) throws Exception;

    List<MerchantProductPic> getMerchantProductUrlsByMetaid(@Param("ids") List<Long> merchantIds, @Param("companyId") Long companyId) throws Exception;

    List<MerchantProductPic> getMerchantProductUrlsByProdId(@Param("ids") List<Long> merchantIds, @Param("companyId") Long companyId) throws Exception;

    List<MerchantProductPic> getMerchantProductCustUrlsByStoreId(@Param("ids") List<Long> merchantIds, @Param("companyId") Long companyId) throws Exception;

    List<MerchantProductPic> getMerchantProductUrlsByStoreId(@Param("ids") List<Long> merchantIds, @Param("companyId") Long companyId) throws Exception;

    /**
     * Same parameters (is_new_day, ids, companyId) and element type as getMerchantProducts, bound
     * to a separate statement.
     */
    List<MerchantProduct> getMerchantProductsAll(@Param("is_new_day") Integer isNewDay, @Param("ids") List<Long> ids, @Param("companyId") Long companyId) throws Exception;

    /**
     * Returns a List<Long> for a List<Long> of ids. Nothing in the signature pairs input and
     * output positions, so the result need not match ids in length or order.
     */
    List<Long> queryProductIdsByMpIds(@Param("ids") List<Long> ids, @Param("companyId") Long companyId) throws Exception;

    /**
     * Returns the MerchantProductSimple model instead of MerchantProduct for the same
     * ids-and-company parameters.
     */
    List<MerchantProductSimple> queryMerchantProductsAllSimple(@Param("ids") List<Long> ids, @Param("companyId") Long companyId) throws Exception;

    /**
     * Takes a single Long named eans but binds it as ids, so the statement sees one scalar under a
     * key that other methods use for a list.
     */
    List<String> queryAllBindEans(@Param("ids") Long eans, @Param("companyId") Long companyId) throws Exception;

    /**
     * Besides maxId, pageSize and companyId, channelCode is bound as a String. The three
     * suggestion paging methods share this exact signature.
     */
    List<MerchantProductForSuggest> getMerchantProductsForSuggWithPage(@Param("maxId") long maxId,
            @Param("pageSize") int pageSize, @Param("companyId") Long companyId, @Param("channelCode") String channelCode) throws Exception;

    /**
     * Same parameter list as getMerchantProductsForSuggWithPage, mapped to its own statement.
     */
    List<MerchantProductForSuggest> getPointMerchantProductsForSuggWithPage(@Param("maxId") long maxId,
            @Param("pageSize") int pageSize, @Param("companyId") Long companyId, @Param("channelCode") String channelCode) throws Exception;

    /**
     * Same parameter list again; the Lan2 variant differs only in its mapped statement.
     */
    List<MerchantProductForSuggest> getLan2MerchantProductsForSuggWithPage(@Param("maxId") long maxId,
            @Param("pageSize") int pageSize, @Param("companyId") Long companyId, @Param("channelCode") String channelCode) throws Exception;

    /**
     * Returns one Long from the same four parameters that getMerchantProductsWithPage takes. A
     * statement with no matching row yields null, so callers must check before unboxing.
     */
    Long getMaxIdWithPage(@Param("is_new_day") Integer isNewDay, @Param("maxId") long maxId, @Param("pageSize") int pageSize, @Param("companyId") Long companyId) throws Exception;

    /**
     * The id list is bound as merchantProductIds rather than ids, so the statement must use that
     * key.
     */
    List<MerchantProduct> getStoreMerchantProductList(@Param("is_new_day") Integer isNewDay,
            @Param("merchantProductIds") List<Long> merchantProductIds, @Param("companyId") Long companyId) throws Exception;

    /**
     * Takes two separate id lists, productIds and merchantIds, each bound by its own name. The
     * signature does not tie one list to the other by position.
     */
    List<MerchantProductCanSale> queryProductCanSaleStatus(@Param("productIds") List<Long> productIds, @Param("merchantIds") List<Long> merchantIds, @Param("companyId") Long companyId) throws Exception;

    List<MerchantProductCanSale> queryMerchantProductCanSaleStatus(@Param("merchantIds") List<Long> merchantIds,
            @Param("ids") List<Long> ids, @Param("companyId") Long companyId) throws Exception;

    /**
     * Same merchantIds, ids and companyId binding as queryMerchantProductCanSaleStatus, returning
     * price level rows instead.
     */
    List<MerchantProductPriceLevel> queryMerchantProductPriceLevel(@Param("merchantIds") List<Long> merchantIds,
            @Param("ids") List<Long> ids, @Param("companyId") Long companyId) throws Exception;

    /**
     * The list is bound as mpIds, and results are full MerchantProduct rows.
     */
    List<MerchantProduct> getUnavailableMerchantProduct(@Param("mpIds") List<Long> mpIds, @Param("companyId") Long companyId) throws Exception;

    /**
     * The Java name merchantIds is bound as mpIds, so the statement reads the list under mpIds. It
     * returns ids, not rows.
     */
    List<Long> convertMerchantProductIds(@Param("mpIds") List<Long> merchantIds, @Param("companyId") Long companyId) throws Exception;


    /**
     * attribute
     */
    @Deprecated
    List<AttributeValue> queryAllAttributeValue(@Param("companyId") Long companyId) throws Exception;

    /**
     * attribute
     */
    @Deprecated
    List<AttributeValue> queryAllAttributeNameValue(@Param("companyId") Long companyId) throws Exception;

    /**
     * brand
     */
    List<Brand> queryAllBrand(@Param("companyId") Long companyId) throws Exception;
    /**
     * Loads brands only for the given ids, whereas queryAllBrand above takes only companyId.
     */
    List<Brand> getBrands(@Param("ids") List<Long> ids, @Param("companyId") Long companyId) throws Exception;

    /**
     * category
     */
    List<Category> queryAllCategory(@Param("companyId") Long companyId) throws Exception;

    /**
     * category tree
     */
    List<CategoryTreeNode> queryAllCategoryTree(@Param("companyId") Long companyId) throws Exception;

    /**
     *  category
     */
    List<Category> getCategorys(@Param("ids") List<Long> ids, @Param("companyId") Long companyId) throws Exception;

    /**
     *  category
     */
    Category getCategory(@Param("id") Long productId, @Param("companyId") Long companyId) throws Exception;

    /**
     *  category
     */
    Category getCategoryByStoreId(@Param("id") Long productId, @Param("companyId") Long companyId) throws Exception;

    /**
     * category
     */
    List<CategoryTreeNodeRelation> queryAllCategoryRelation(@Param("companyId") Long companyId) throws Exception;
    /**
     * This method and the right-hand variant below bind the same ids key and return the same
     * relation type. Which ids they match is set by each statement.
     */
    List<CategoryTreeNodeRelation> queryCategoryRelationsByLeftCetgoryIds(@Param("ids") List<Long> ids, @Param("companyId") Long companyId) throws Exception;
    List<CategoryTreeNodeRelation> queryCategoryRelationsByRightCetgoryIds(@Param("ids") List<Long> ids, @Param("companyId") Long companyId) throws Exception;
    /**
     * productIds is bound as ids, and the rows come back as MPCategoryRelation.
     */
    List<MPCategoryRelation> queryMerchantProductCategoryNew(@Param("ids") List<Long> productIds, @Param("companyId") Long companyId) throws Exception;

    /**
     * category
     */
    List<MPCategoryRelation> queryMerchantProductCategoryByStoreMpIds(@Param("ids") List<Long> productIds, @Param("companyId") Long companyId) throws Exception;


    List<Category> queryCategoriesByLeftCategoryIds(@Param("ids") List<Long> ids, @Param("companyId") Long companyId) throws Exception;

    /**
     * MerchantCategory
     */
    List<MerchantCateTreeNode> queryAllMerchantCateTreeNode(@Param("companyId") Long companyId) throws Exception;
    List<MerchantCateTreeNode> getMerchantCateTreeNodes(@Param("ids") List<Long> ids, @Param("companyId") Long companyId) throws Exception;
    /**
     * The id is a primitive long, so it cannot be null. With no matching row this returns null,
     * and if more than one row matches, MyBatis throws instead of picking one.
     */
    MerchantCateTreeNode getMerchantCateTreeNode(@Param("id") long id, @Param("companyId") Long companyId) throws Exception;
    List<MerchantCateCategoryTreeNodeRel> queryAllMerchantCateCateTreeNodeRel(@Param("companyId") Long companyId) throws Exception;
    List<MerchantCateCategoryTreeNodeRel> queryMerchantCateCateTreeNodeRel(@Param("ids") List<Long> merIds, @Param("companyId") Long companyId) throws Exception;
    /**
     * Takes only companyId and returns the CMS relation model, a different type from the one
     * queryAllMerchantCateCateTreeNodeRel returns.
     */
    List<CMSMerchantCateCategoryTreeNodeRel> queryCMSMerchantCateCateTreeNodeRel(@Param("companyId") Long companyId) throws Exception;
    List<MerchantCategoryTreeNode> queryTotalMerchantCategoryTreeNode(@Param("companyId") Long companyId) throws Exception;

    /**
     * 根据条码查询商品绑定eans
     * @param srcBarcodes
     * @return
     */
    List<ProductBarcodeBind> queryEanByDestBarcode(@Param("srcBarcodes") List<String> srcBarcodes, @Param("companyId") Long companyId);
    /**
     * Unlike queryEanByDestBarcode above, this method declares throws Exception. Its ids are bound
     * as merchantProductIds.
     */
    List<MerchantProductBarcode> queryMerchantProductBarcodeList(@Param("merchantProductIds") List<Long> merchantProductIds, @Param("companyId") Long companyId) throws Exception;

    /**
     * 商品单位
     */
    List<MeasurementUnit> queryMeasurementUnitLocalMap(@Param("companyId") Long companyId) throws Exception;
    /**
     * Takes one primitive id but returns a list, so several rows may match a single id.
     */
    List<MerchantProduct> querySubMerchantProducts(@Param("id") long id, @Param("companyId") Long companyId) throws Exception;
    /**
     * The Java name groupIds is bound as ids. The result is a flat id list that does not record
     * which input id each entry came from.
     */
    List<Long> querySubMerchantProductIds(@Param("ids") List<Long> groupIds, @Param("companyId") Long companyId) throws Exception;
    List<CombineProduct> queryAllCombineProduct(@Param("companyId") Long companyId) throws Exception;

    /**
     * The two lists, merchantIds and productIds, are bound under those names; how they combine is
     * decided by the statement.
     */
    List<MerchantProductPrice> queryMerchantProductPriceByMerchantIdsProductIds(
            @Param("merchantIds")List<Long> merchantIds,@Param("productIds")List<Long> productIds, @Param("companyId") Long companyId) throws Exception;

    /**
     * MerchantProductPrice
     */
    List<MerchantProductPrice> queryMerchantProductPrice(@Param("merchantIds")List<Long> merchantIds,
                                                         @Param("storeIds")List<Long> storeIds, @Param("mpIds") List<Long> mpIds, @Param("companyId") Long companyId) throws Exception;

    /**
     * Looks up prices by mpIds alone, without the merchant or store lists the other price queries
     * take.
     */
    List<MerchantProductPrice> queryMerchantProductPricesByIds(@Param("mpIds") List<Long> mpIds, @Param("companyId") Long companyId) throws Exception;

    /**
     * merchantProductIds is bound as ids, and the result uses the same MerchantProductPrice model
     * as the other price queries.
     */
    List<MerchantProductPrice> queryMerchantProductPromotionPrice(@Param("ids") List<Long> merchantProductIds, @Param("companyId") Long companyId) throws Exception;

    /**
     * MerchantProductSaleArea
     */
    List<MerchantProductSaleArea> queryAllSaleAreaIds(@Param("companyId") Long companyId) throws Exception;

    /**
     * Narrows the all-rows sale area query to the given list, which is bound as ids.
     */
    List<MerchantProductSaleArea> queryAllSaleAreaIdsByMPIds(@Param("ids") List<Long> merchants, @Param("companyId") Long companyId) throws Exception;

    /**
     * SupplierMerchantProduct
     */
    List<SupplierMerchantProductRel> querySupplierMerchantProductRelByMpIds(@Param("mpIds") List<Long> mpIds, @Param("companyId") Long companyId) throws Exception;

    /**
     * saleAreas
     */
    List<Long> querySaleAreaIdsByMerchantIds(@Param("merchantIdList") List<Long> merchantIdList, @Param("companyId") Long companyId) throws Exception;

    /**
     * saleAreas
     */
    List<Long> querySaleAreaIdsByMerchantCategory(@Param("supplierIdList") List<Long> supplierIdList, @Param("categoryId") Long categoryId, @Param("companyId") Long companyId) throws Exception;


    /**
     * MerchantProductStock
     */
    List<MerchantProductStock> getMerchantProductStocks(@Param("ids") List<Long> merchantProductIds, @Param("companyId") Long companyId) throws Exception;

    List<MerchantSeries> querySeriesList(@Param("ids") List<Long> merchantProductIds, @Param("companyId") Long companyId) throws Exception;

    //mpId--->seriesId
    List<SeriesIdMpIdDTO> queryMpId2SeriesId(@Param("ids") List<Long> merchantProductIds, @Param("companyId") Long companyId) throws Exception;
    /**
     * Same ids and companyId binding and result type as queryMpId2SeriesId, mapped to a separate
     * statement.
     */
    List<SeriesIdMpIdDTO> queryMpId2SeriesIdAll(@Param("ids") List<Long> merchantProductIds, @Param("companyId") Long companyId) throws Exception;


    /**
     * MerchantProductAttributeValue
     */

    List<ProductAttributeValue> queryProductAttributeValues(@Param("ids") List<Long> productIds, @Param("companyId") Long companyId) throws Exception;

    /**
     * productIds is bound as ids; the rows are the merchant-level attribute value model.
     */
    List<MerchantProductAttributeValue> queryMerchantProductAttributeValues(@Param("ids") List<Long> productIds, @Param("companyId")  Long companyId) throws Exception;

    List<MerchantProductAttributeValue> queryMerchantProductAttributeNameValues(@Param("ids") List<Long> productIds, @Param("companyId") Long companyId) throws Exception;

    /**
     * Returns MerchantProdAttValue, a different model from MerchantProductAttributeValue, for
     * merchantProductIds bound as ids.
     */
    List<MerchantProdAttValue> queryMerchantProdAttValues(@Param("ids") List<Long> merchantProductIds, @Param("companyId") Long companyId) throws Exception;


    /**
     * product
     */
    List<Product> getProducts(@Param("ids") List<Long> productIds, @Param("companyId") Long companyId) throws Exception;

    /**
     * The list, named left_category_tree_node_ids in Java, is bound as ids. The results are ids,
     * not rows.
     */
    List<Long> getMpIdsByCategoryIds(@Param("ids") List<Long> left_category_tree_node_ids, @Param("companyId") Long companyId) throws Exception;

    List<Long> getMpIdsByBrandIds(@Param("ids") List<Long> brandIds, @Param("companyId") Long companyId) throws Exception;

    List<Long> getRightCategoryTreeNodeIds(@Param("ids") List<Long> ids, @Param("companyId") Long companyId) throws Exception;

    List<Long> getBrandsByProductIds(@Param("ids") List<Long> productIds, @Param("companyId") Long companyId) throws Exception;

    List<Long> getBrandsByMpIds(@Param("ids") List<Long> mpIds, @Param("companyId") Long companyId) throws Exception;

    List<Long> getFrontCategoryIdsByMpIds(@Param("ids") List<Long> mpIds, @Param("companyId") Long companyId) throws Exception;

    /**
     * Uses the same primitive maxId and pageSize as the merchant product paging methods, but
     * returns Product rows and takes no is_new_day.
     */
    List<Product> getProductsWithPage(@Param("maxId") long maxId, @Param("pageSize") int pageSize, @Param("companyId") Long companyId) throws Exception;

    List<Long> getSeriesProductIds(@Param("ids") List<Long> productIds, @Param("companyId") Long companyId) throws Exception;

    /**
     * companyId is bound as company_id here, not companyId as in the other methods, so the
     * statement must read the underscored key. Renaming either side alone breaks the binding.
     */
    List<ProductPic> getProductUrls(@Param("ids") List<Long> ids, @Param("company_id") Long companyId) throws Exception;
    /**
     * start and pageSize are boxed Integers passed straight to the statement. The mapper checks
     * neither for null nor for negative values.
     */
    List<Long> getMerchantProductsByMerchantIds(@Param("ids") List<Long> ids, @Param("companyId") Long companyId, @Param("start") Integer start, @Param("pageSize") Integer pageSize) throws Exception;
    /**
     * 列出指定店铺的商家商品ids
     * @param ids
     * @param companyId
     * @param start
     * @param pageSize
     * @return
     * @throws Exception
     */
    List<Long> getMerchantProductsByStoreIds(@Param("ids") List<Long> ids, @Param("companyId") Long companyId, @Param("start") Integer start, @Param("pageSize") Integer pageSize) throws Exception;
    List<Long> getProductIdsByCategoryTreeNodeIds(@Param("ids") List<Long> categoryIds, @Param("companyId") Long companyId) throws Exception;
    /**
     * Same input as getProductIdsByCategoryTreeNodeIds, bound to a separate statement.
     */
    List<Long> getMerchantProductIdsByCategoryTreeNodeIds(@Param("ids") List<Long> categoryIds, @Param("companyId") Long companyId) throws Exception;
    List<ProductSeriesAttribute> queryProductSeriesAttribute(@Param("ids") List<Long> productIds, @Param("companyId") Long companyId) throws Exception;

    List<Long> querySeriesMerchantProductIds(@Param("ids") List<Long> seriesIds, @Param("companyId") Long companyId) throws Exception;

    /**
     * Same signature and result type as queryProductAttributeValues; the two are bound to separate
     * statements.
     */
    List<ProductAttributeValue> getProdAttrValues(@Param("ids") List<Long> productIds, @Param("companyId") Long companyId) throws Exception;

    /**
     * all super scripts for mp
     */
    List<SuperScript> queryAllSuperScripts(@Param("companyId") Long companyId, @Param("nowDate") Date nowDate) throws Exception;
    /**
     * 商品标签
     */
    List<MerProScript> queryAllMerScript(Long companyId) throws Exception;
    /**
     * Narrows the labels to the given ids, which are bound as ids along with companyId.
     */
    List<MerProScript> queryMerScriptByMPIds(@Param("ids") List<Long> ids, @Param("companyId") Long companyId) throws Exception;

    /** 商品销量  */
    List<MerchantProductVolume4Sale> queryVolume4Sale(@Param("ids") List<Long> ids, @Param("companyId") Long companyId) throws Exception;

    /**
     * Same ids-and-companyId binding as queryVolume4Sale, but returns MerchantProductSaleOffset
     * rows.
     */
    List<MerchantProductSaleOffset> querySaleOffset(@Param("ids") List<Long> ids, @Param("companyId") Long companyId) throws Exception;

    /**
     * startTime and endTime are bound by name, so their place after companyId does not matter to
     * the statement. Callers must still pass them in this declared order, which differs from the
     * order in getRangeMaxVolume4Sale.
     */
    List<MerchantProductVolume4Sale> getRangeVolume4SaleByIds(@Param("ids") List<Long> ids, @Param("companyId") Long companyId, @Param("startTime") Date startTime, @Param("endTime") Date endTime) throws Exception;

    /** 特定时间段最大销量  */
    Integer getRangeMaxVolume4Sale(@Param("startTime") Date startTime,@Param("endTime") Date endTime, @Param("companyId") Long companyId) throws Exception;

    /**
     * 根据productIds获取上线导航分类
     * @param ids
     * @param companyId
     * @return
     * @throws Exception
     */
    List<ProductCategoryRelation> getNaviCategoryByProductIds(@Param("ids") List<Long> ids, @Param("companyId") Long companyId) throws Exception;

    /**
     * 根据store_mpids获取上线导航分类
     * @param ids
     * @param companyId
     * @return
     * @throws Exception
     */
    List<MerchantProductCategoryRelation> getNaviCategoryByStoreMpIds(@Param("ids") List<Long> ids, @Param("companyId") Long companyId) throws Exception;

    /**
     * 根据ids获取商品的上线导航分类
     * @param ids
     * @param companyId
     * @return
     * @throws Exception
     */
    List<MerchantProductCategoryRelation> getNavicCategoryByMMPIds(@Param("ids") List<Long> ids, @Param("companyId") Long companyId) throws Exception;

    /**
     * 根据category_id获取category_name_lan2
     * @param id
     * @param companyId
     * @return
     */
    String getCategoryNameLan2ByCategoryId(@Param("id") Long id, @Param("companyId") Long companyId) throws Exception;

    /**
     * The ids are bound under ids, and the results are MerchantProduct rows.
     */
    List<MerchantProduct> getSubMerchantProductBySeriesId(@Param("ids") List<Long> ids, @Param("companyId") Long companyId) throws Exception;

    /**
     * Returns ids for mpIds; nothing in the signature keeps input and output aligned.
     */
    List<Long> listMerchantProductIdByPlatformMPIds(@Param("mpIds") List<Long> mpIds,
                                                    @Param("companyId") Long companyId) throws Exception;

    /**
     * Returns a single String, so no match gives null and more than one row makes MyBatis throw.
     * It declares no checked exception, but MyBatis failures still surface as unchecked
     * exceptions.
     */
    String getPromotionNameByPromotionId(@Param("id") Long id, @Param("companyId") Long companyId);

    /**
     * combineMpIds is bound under that name, and no checked exception is declared.
     */
    List<CombineProductSubNum> getCombineProductSubNum(@Param("combineMpIds") List<Long> combineMpIds,
                                                   @Param("companyId") Long companyId);

    List<MerchantProduct> getMerchantProductsByIds(@Param("ids") List<Long> ids, @Param("companyId") Long companyId) throws Exception;

    /**
     * Same parameters and element type as getMerchantProductsByIds, mapped to its own statement.
     */
    List<MerchantProduct> getProductsByIds(@Param("ids") List<Long> ids, @Param("companyId") Long companyId) throws Exception;

    /**
     * Returns a Set, so MyBatis collects the rows into a set and repeated ids collapse; rows 5, 5,
     * 7 give {5, 7}. The three area codes are boxed Longs bound as county_code, city_code and
     * province_code, so null can reach the statement.
     */
    Set<Long> exsitsMpIdSalasAreaInParams(@Param("mpIds") List<Long> mpIds,
                                          @Param("companyId") Long companyId,
                                          @Param("county_code") Long countyCode,
                                          @Param("city_code") Long cityCode,
                                          @Param("province_code") Long provinceCode) throws Exception;
    /**
     * Accepts any Collection for mpIds, not only a List, and takes no area codes. The Set result
     * drops duplicate ids in the same way.
     */
    Set<Long> exsitsMpIdSalasArea(@Param("mpIds") Collection<Long> mpIds,
                                  @Param("companyId") Long companyId) throws Exception;

    List<OrgInfo> queryStoreBrandBusiness(@Param("ids") List<Long> storeIds, @Param("companyId") Long companyId) throws Exception;

    List<OrgInfo> queryStoreCategoryBusiness(@Param("ids") List<Long> storeIds, @Param("companyId") Long companyId) throws Exception;

    List<MerchantProduct> queryPointMPList(@Param("ids") List<Long> mpIds, @Param("companyId") Long companyId) throws Exception;

    /**
     * categoryIds is bound under its own name rather than ids.
     */
    List<CategoryAttribute> queryCategoryGuideAttributeList(@Param("categoryIds") List<Long> categoryIds, @Param("companyId") Long companyId) throws Exception;

    /**
     * Takes only companyId and declares no checked exception.
     */
    List<Attribute> queryAllAttribute(@Param("companyId") Long companyId);

    /**
     * Takes one attribute name id and returns strings; no checked exception is declared.
     */
    List<String> getAttributeAddedValue(@Param("attNameId") Long attNameId, @Param("companyId") Long companyId);

    /**
     * The Java name mpIds is bound as subIds, so the statement reads the list under that key.
     */
    List<Long> getCombineProductBySubIds(@Param("subIds") List<Long> mpIds, @Param("companyId") Long companyId);


    /**
     * 获取商品重新开发标签
     * @param mpId
     * @return 对象不为null则查询出商品重新开发标签
     */
    MerchantProductReDev productRedevLabel(@Param("mpId") Long mpId);

    /**
     * Takes no companyId, so nothing in this signature scopes the lookup to a company; mpIds is
     * the only bound value.
     */
    List<MerchantProduct> getMpIdMapByStoreMPId(@Param("mpIds") List<Long> mpIds);

    /**
     * Same single mpIds parameter and result type as getMpIdMapByStoreMPId, mapped to a separate
     * statement.
     */
    List<MerchantProduct> getMpIdMapByProductStoreMPId(@Param("mpIds") List<Long> mpIds);
}
