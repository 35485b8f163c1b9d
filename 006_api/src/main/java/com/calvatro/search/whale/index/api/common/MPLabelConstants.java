package com.calvatro.search.whale.index.api.common;

/**
 * 产品标签常量定义
 */
public interface MPLabelConstants {

    //产品画像标签
    String productLabel = "productLabel";
    //基本信息标签
    String basicInfoLabel = "basicInfoLabel";
    //属性信息标签
    String attributeInfoLabel = "attributeInfoLabel";
    //销售信息标签
    String saleLabel = "saleLabel";
    //评论信息标签
    String commentLabel = "commentLabel";
    //营销信息标签
    String promotionLabel = "promotionLabel";
    //用户行为信息标签
    String userBehaviorLabel = "userBehaviorLabel";

    /**
     * Constants in an interface are implicitly public static final. Each value here is identical
     * to its field name, so the name can be used directly as the key.
     */
    String category = "category";//平台类目
    String brand = "brand";//标准品牌
    String merchant = "merchant";//商家名称
    String store = "store";//商家所属门店
    String attrInfo = "attrInfo";//属性值
    String canSale = "canSale";//能否销售
    String canPackageMailed = "canPackageMailed";//能否包邮
    String canAfterSale = "canAfterSale";//能否售后
    String isNewProduct = "isNewProduct";//新旧程度
    String productType = "productType";//产地类型

    /**
     * Sales, comment, promotion and behaviour keys. Changing a string value breaks matching
     * against data keyed by the old value, even when the field name stays the same.
     */
    String recentSevenDaySaleNumber = "recentSevenDaySaleNumber";//最近七天销量
    String recentOneMonthSaleNumber = "recentOneMonthSaleNumber";//最近一个月销量
    String recentThreeMonthSaleNumber = "recentThreeMonthSaleNumber";//最近三个月销量
    String recentSixMonthSaleNumber = "recentSixMonthSaleNumber";//最近六个月销量
    String historyAllSaleNumber = "historyAllSaleNumber";//历史总销售量
    String conversionsRates = "conversionsRates";//转化率
    String returnOrderNum = "returnOrderNum";//售后订单数
    String returnOrderAmount = "returnOrderAmount";//售后订单金额
    String returnRate = "returnRate";//售后率
    String ratingCount = "ratingCount";//前台评分次数
    String positiveCount = "positiveCount";//好评次数
    String positiveRate = "positiveRate";//好评率
    String mpPromotion = "mpPromotion";//最近一个月营销活动
    String mpPromotionType = "mpPromotionType";//营销类型
    String promotionProductConversionRate = "promotionProductConversionRate";//营销商品转化率
    String pv = "pv";//商品详情页PV数
    String uv = "uv";//商品详情页UV数
    String addCartNum = "addCartNum";//加购数
    String favoriteSkuNum = "favoriteSkuNum";//收藏数
}
