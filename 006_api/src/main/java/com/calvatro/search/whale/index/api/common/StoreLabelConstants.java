/*
 * Key names for store label data, grouped under basic, attribute, sale, comment, promotion and
 * user-behavior labels. Each constant's value is the same string as its own name.
 */
package com.calvatro.search.whale.index.api.common;

/**
 * Interface fields are implicitly public static final, so each key is a compile-time constant that
 * callers can use in switch labels or annotations.
 */
public interface StoreLabelConstants {

    /**
     * 门店标签
     */
    String storeLabel = "storeLabel"; //门店标签
    /**
     * 门店基础信息标签
     */
    String storeBasicInformationLabel = "storeBasicInformationLabel"; //基础信息标签
    String storeAttributeInformationLabel = "storeAttributeInformationLabel"; //属性信息标签
    /**
     * Unlike the category labels around them, these two keys name single store metrics.
     */
    String storeTransactionNumber = "storeTransactionNumber"; //成交数
    String storePositiveRate = "storePositiveRate"; //平均好评率
    /**
     * 门店销售信息标签
     */
    String storeSaleLabel = "storeSaleLabel"; //销售信息标签
    /**
     * 门店评论信息标签
     */
    String storeCommentLabel = "storeCommentLabel"; //评论信息标签
    /**
     * 门店营销信息标签
     */
    String storePromotionLabel = "storePromotionLabel"; //营销信息标签
    /**
     * 门店用户行为信息标签
     */
    String storeUserBehaviorLabel = "storeUserBehaviorLabel"; //用户行为信息标签
    /**
     * From here on, each key names one store field and does not end in Label, which sets it apart
     * from the category keys above.
     */
    String storeAffiliationChannel = "storeAffiliationChannel"; //所属渠道
    String storeAffiliationMerchant = "storeAffiliationMerchant"; //所属商家
    String storeAffiliationArea = "storeAffiliationArea"; //所属片区
    String storeBusinessCategory = "storeBusinessCategory"; //经营分类
    String storeBusinessBrand = "storeBusinessBrand"; //经营品牌
    String storeClassification = "storeClassification"; //门店首次分类
    String storeType = "storeType"; //门店类型
    String storeEmployeeNumber = "storeEmployeeNumber"; // 员工数
    String storeBusinessArea = "storeBusinessArea"; //经营面积
    String storeBusinessHours = "storeBusinessHours"; //营业时间
    /**
     * Per their comments, the one-, three- and six-month keys hold average monthly sales, while
     * the seven-day key holds a plain count.
     */
    String storeRecentSevenDaySaleNumber = "storeRecentSevenDaySaleNumber"; //最近七天销售量
    String storeRecentOneMonthSaleNumber = "storeRecentOneMonthSaleNumber"; //最近一个月平均月销售量
    String storeRecentThreeMonthSaleNumber = "storeRecentThreeMonthSaleNumber"; //最近三个月平均月销售量
    String storeRecentSixMonthSaleNumber = "storeRecentSixMonthSaleNumber"; //最近六个月平均月销售量
    String storeHistoryAllSaleNumber = "storeHistoryAllSaleNumber"; //历史总销售量
    String storeTurnoverRate = "storeTurnoverRate"; //成交转化率
    String storeSaleAfterNumber = "storeSaleAfterNumber"; //售后订单数
    String storeSaleAfterAmount = "storeSaleAfterAmount"; //售后订单金额
    String storeSaleAfterRate = "storeSaleAfterRate"; //售后率
    String storeCommentNumber = "storeCommentNumber"; //评价数
    String storeGoodCommentNumber = "storeGoodCommentNumber"; //好评数

    /**
     * These promotion and user-behavior keys mirror the product-level ones in MPLabelConstants
     * with a store prefix; for example, mpPromotion becomes storeMpPromotion and pv becomes
     * storeProductDetailPagePV.
     */
    String storeMpPromotion = "storeMpPromotion"; //最近一个月门店营销活动
    String storeMpPromotionType = "storeMpPromotionType"; //门店营销类型
    String storePromotionProductConversionRate = "storePromotionProductConversionRate"; //商品营销转化率
    String storeProductDetailPagePV = "storeProductDetailPagePV"; // 商品详情页PV数
    String storeProductDetailPageUV = "storeProductDetailPageUV"; // 商品详情页UV数
    String storeAddCartNumber = "storeAddCartNumber"; // 加购数
    String storeCollectionNumber = "storeCollectionNumber"; // 收藏数
}
