/*
 * Gives a display name for each front-end promotion type number. The static lookup falls back to
 * the unknown constant, so a name is always returned.
 */
package com.calvatro.search.whale.common.constants;

public enum FrontPromotionTypeConstant {
    tejia(1, "单一特价"),
    zhekou(7, "单一折扣"),
    zhijiang(8, "单一直降"),
    manezhe(1001, "满额折"),
    manejian(1002, "满额减"),
    manliangzhe(1003, "满量折"),
    manliangjian(1004, "满量减"),
    manezeng(1005, "满额赠"),
    manliangzeng(1006, "满量赠"),
    maiyizengyi(1007, "买一赠一"),
    manezhaomu(1008, "满额招募"),
    manliangzhaomu(1009, "满量招募"),
    maneshengji(1010, "满额升级"),
    manliangshengji(1011, "满量升级"),
    miaosha(1012, "秒杀"),
    shangou(1013, "闪购"),
    manebaoyou(1014, "满额包邮"),
    manliangbaoyou(1015, "满量包邮"),
    xyuanyjian(1016, "X元Y件"),
    xjianfuyjian(1017, "X件付Y件"),
    manehuangou(1018, "满额换购"),
    manlianghuangou(1019, "满量换购"),
    manjianyouhui(1020, "满减优惠"),
    dazheyouhui(1021, "打折优惠"),
    dingjinyushou(1022, "定金预售"),
    danpin(2001, "单拼"),
    taocan(1025, "套餐"),
    danpinxyouhui(1032, "单品X件优惠"),
    duopin(2002, "多拼"),
    kanjia(3001, "砍价"),
    /**
     * Fallback entry. Its name is returned for null or unmatched types, and also for a direct
     * lookup of -1.
     */
    unknown(-1, "未知促销");

    private Integer promotionType;
    private String promotionName;


    FrontPromotionTypeConstant(Integer promotionType, String promotionName) {
        this.promotionType = promotionType;
        this.promotionName = promotionName;
    }


    /**
     * Null input returns the unknown name at once. Otherwise the method scans the constants in
     * declaration order and returns the first match's name. For example, 1025 gives "套餐", while
     * 9999 falls through to "未知促销".
     */
    public static String getPromotionNameByPromotionType(Integer promotionType) {
        if (promotionType == null)
            return unknown.getPromotionName();

        for (FrontPromotionTypeConstant frontPromotionType : FrontPromotionTypeConstant.values()) {
            // equals is needed because the numbers are boxed Integers. == would miss values
            // outside the small cached range, such as 2001.
            if (frontPromotionType.getPromotionType().equals(promotionType))
                return frontPromotionType.getPromotionName();
        }
        return unknown.getPromotionName();
    }

    public Integer getPromotionType() {
        return promotionType;
    }


    public String getPromotionName() {
        return promotionName;
    }


}
