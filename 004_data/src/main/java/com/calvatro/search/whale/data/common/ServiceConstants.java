package com.calvatro.search.whale.data.common;

import java.util.Arrays;
import java.util.List;

/**
 * Defaults of the data services and the rank calculation.
 */
public class ServiceConstants {

    // 新品天数
    public static final Integer IS_NEW_DAY_NUM = 30;

    // 促销间隔小时数
    public static final Integer PROMOTION_GAP_HOURS = 24;

    // 区间最大销量的默认值，区间无销量时用作分母
    public static final Integer DEFAULT_MIX_VOLUME_4_SALE = 1;

    // 排序配置 isDefault 的默认值
    public static final Integer DEFAULT_RANK_CONFIG = 1;

    // 默认配置所挂的商家ID
    public static final Long DEFAULT_MERCHANT_ID = -1L;

    // 销量区间天数，升序，"all" 最后
    public static final List<String> volumeKeys = Arrays.asList("7", "30", "60", "90", "all");
}
