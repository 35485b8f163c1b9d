package com.calvatro.search.whale.index.business.process;

/**
 * 商家商品评分：与排名索引相同，评价数、好评数与好评率。
 */
public class MerchantRateProcessor extends RankMerchantRateProcessor {
}
