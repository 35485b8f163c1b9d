/*
 * Lists front-end modules, each with a numeric code string, a description and an optional API path
 * prefix. Declaration order does not follow code order: REMOTE 20000 comes before WEIXIN 13500.
 */
package com.calvatro.search.whale.common.constants;

public enum FrontModule {
    
    /**
     * Constants built with two arguments, such as BASE, PAY and SHARE, have a null apiPrefix.
     */
    BASE("10000", "基础层"),
    APIGATEWAY("10001", "ApiGateway"),
    GLOBAL("10005", "GlobalBusiness"),
    CART("10100", "购物车", "/api/cart"),
    CHECKOUT("10200", "结算", "/api/checkout"),
    PAY("10300", "支付"),
    AD("10400", "广告", "/api/dolphin"),
    CATEGORY("10500", "类目", "/api/category"),
    SEARCH("10600", "搜索", "/api/search"),
    PRODUCT("10700", "商品详情", "/api/product"),
    /**
     * SALE and PROMOTION share one description, so desc cannot tell these modules apart. Use the
     * code for that.
     */
    SALE("10800", "促销"),
    PASSPORT("10900", "登录/注册"),
    MYORDER("11001", "个人中心订单", "/api/my/order"),
    /**
     * MYRECEIVER and MYUSERINFO share the "/api/my" prefix, so a path prefix alone cannot choose
     * between them.
     */
    MYRECEIVER("11002", "个人中心收货地址", "/api/my"),
    MYUSERINFO("11003", "个人中心个人信息" , "/api/my"),
    PROMOTION("11100", "促销", "/api/promotion"),
    SOCIAL("11200", "社交", "/api/social"),
    OBI("11300", "报表", "/obi-web"),
    SHARE("11301", "分享"),
    CASHIER("11400", "收银台"),
    CMS("12000", "CMS", "/cms"),
    AREA("12100", "地区", "/api/location"),
    PATCHGROUPON("12200","拼团","/api/patchgroupon"),
    SHOP("12300", "店铺", "/api/shop"),
    VIDEO_LIVE("12400", "直播", "/api/vl"),
    SELLERINCOME("13001", "卖家中心", "/api/seller"),
    REMOTE("20000", "远程服务"),
    WEIXIN("13500", "微信", "/api/weixin"),
   ;
    
    private String code;
    private String desc;
    private String apiPrefix;
    
    /**
     * Leaves apiPrefix null, and getApiPrefix then returns null.
     */
    FrontModule(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }
    FrontModule(String code, String desc, String apiPrefix) {
        this.code = code;
        this.desc = desc;
        this.apiPrefix = apiPrefix;
    }
    
    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
    
    public String getApiPrefix() {
        return apiPrefix;
    }
}
