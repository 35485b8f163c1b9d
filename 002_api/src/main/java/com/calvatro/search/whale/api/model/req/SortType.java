/*
 * Sort orders for product search: default, price, volume, newest first.
 */
package com.calvatro.search.whale.api.model.req;

/**
 * 商品搜索排序方式
 */
public enum SortType {
    DEFAULT,
    PRICE_ASC,
    PRICE_DESC,
    VOLUME_ASC,
    VOLUME_DESC,
    NEW_DESC
}
