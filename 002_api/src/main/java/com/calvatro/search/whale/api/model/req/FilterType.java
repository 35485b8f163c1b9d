/*
 * Four search filter switches: new items, in stock, self-operated and premium.
 */
package com.calvatro.search.whale.api.model.req;

public enum FilterType {
    /**
     * 新品筛选
     */
    IS_NEW,
    /**
     * 有货筛选
     */
    HAS_STOCK,
    /**
     * 自营筛选
     */
    SELF_SUPPORT,
    /**
     * 精品筛选
     */
    IS_JINGPIN
}
