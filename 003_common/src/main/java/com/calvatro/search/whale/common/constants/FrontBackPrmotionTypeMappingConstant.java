/*
 * Maps each front-end promotion type number to its back-end type number. Several front types share
 * one back type; for example, 2001 and 2002 both give 2000. Lookups run through the static
 * getBackPromotionType.
 */
package com.calvatro.search.whale.common.constants;

public enum FrontBackPrmotionTypeMappingConstant {
    tejia(1, 1),
    zhekou(7, 1),
    zhijiang(8, 1),
    manezhe(1001, 2),
    manejian(1002, 2),
    manliangzhe(1003, 3),
    manliangjian(1004, 3),
    manezeng(1005, 4),
    manliangzeng(1006, 4),
    maiyizengyi(1007, 4),
    /**
     * These four front types have no back-end type, so a lookup for them returns null, just as it
     * does for an unknown type.
     */
    manezhaomu(1008, null),
    manliangzhaomu(1009, null),
    maneshengji(1010, null),
    manliangshengji(1011, null),
    laiqianggou(1012, 7),
    shangou(1013, 8),
    manebaoyou(1014, 9),
    manliangbaoyou(1015, 9),
    xyuanyjian(1016, 10),
    xjianfuyjian(1017, 10),
    manehuangou(1018, 11),
    manlianghuangou(1019, 11),
    manjianyouhui(1020, 12),
    dazheyouhui(1021, 12),
    dingjinyushou(1022, 13),
    quankuanyushou(1024, 13),
    miaosha(1023, 14),
    youhuitaocan(1025, 15),
    shiyonghuodong(1026, 16),
    zhongchou(1031, 17),
    dixjianyzhe(1032, 18),
    dixjianyyuan(1033, 18),
    manxjianyzhe(1034, 18),
    danpin(2001, 2000),
    duopin(2002, 2000),
    kanjia(3001, 3001),
    choujiang(5001, 5001),
    dainziquan(6001, 6000),
    shitiquan(6002, 6000),
    hongbao(6003, 6000),
    youhuima(8000, 8000);

    private Integer frontPromotionType;
    private Integer backPromotionType;

    FrontBackPrmotionTypeMappingConstant(Integer frontPromotionType, Integer backPromotionType) {
        this.frontPromotionType = frontPromotionType;
        this.backPromotionType = backPromotionType;
    }

    /**
     * Scans all constants in declaration order and returns the back type of the first front type
     * that matches. Null input or no match gives null. For example, 1012 gives 7, and 1001 gives
     * 2.
     */
    public static Integer getBackPromotionType(Integer frontPromotionType) {
        if (frontPromotionType == null) {
            return null;
        }

        for (FrontBackPrmotionTypeMappingConstant type : FrontBackPrmotionTypeMappingConstant.values()) {
            // equals compares values, which matters for numbers such as 1001 that == would not
            // reliably match between boxed Integers.
            if (type.getFrontPromotionType().equals(frontPromotionType)) {
                return type.getBackPromotionType();
            }
        }
        return null;
    }

    public Integer getFrontPromotionType() {
        return frontPromotionType;
    }

    /**
     * Setters change the enum constant itself, which is shared across the JVM, so any change
     * alters what getBackPromotionType returns for all callers.
     */
    public void setFrontPromotionType(Integer frontPromotionType) {
        this.frontPromotionType = frontPromotionType;
    }

    public Integer getBackPromotionType() {
        return backPromotionType;
    }

    public void setBackPromotionType(Integer backPromotionType) {
        this.backPromotionType = backPromotionType;
    }
}
