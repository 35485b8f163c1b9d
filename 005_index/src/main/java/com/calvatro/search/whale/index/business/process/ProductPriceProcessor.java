package com.calvatro.search.whale.index.business.process;

/**
 * 商品价格：与排名索引相同，价格、原价、促销与优惠券。
 */
public class ProductPriceProcessor extends RankProductPriceProcessor {
}
