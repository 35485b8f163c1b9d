/*
 * Role table whose isFront flag LoginInterceptor compares with its own front or back setting when
 * controlStrategy is above zero. getUserRole returns null for null and OPERATOR_ROLE, a non-front
 * role, for any other object, without inspecting it.
 */
package com.calvatro.search.whale.common.web;

/**
 * 用户登录角色枚举，区分前台和后台
 */
public enum UserRoleEnum {
    /**
     * 1：平台/自营角色
     */
    OPERATOR_ROLE(1, "平台/自营角色",false),
    /**
     * 2：商家角色
     */
    MERCHANT_ROLE(2, "商家角色",false),
    /**
     * 3：门店角色
     */
    SHOP_ROLE(3, "门店角色",false),
    /**
     * 4：前台用户角色
     */
    FRONT_ROLE(4, "前台用户角色",true);

    private int platform;
    private String desc;
    private boolean isFront;

    UserRoleEnum(int platform, String desc, boolean isFront) {
        this.platform = platform;
        this.desc = desc;
        this.isFront = isFront;
    }

    public int getPlatform() {
        return platform;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Read by LoginInterceptor; true only for FRONT_ROLE.
     */
    public boolean getFront() { return isFront; }

    /**
     * 获取用户对象角色
     *
     * @param userCache
     * @return
     */
    public static UserRoleEnum getUserRole(Object userCache) {
        if (userCache == null) return null;
        return OPERATOR_ROLE;
    }
}
