/*
 * Builds the nine-step processor chain for ranking data, returning a new list on every call.
 * Following the numbered comments, base product data comes first. Then come price, picture, stock,
 * sales, series and merchant rating steps, then the rank calculation, and last the save to ES. It
 * reuses the BusinessProductProcessor and ProductSeriesProcessor classes of the full chain, with
 * new instances each time.
 */
package com.calvatro.search.whale.index.business.process.build;

import com.calvatro.search.whale.index.business.process.BusinessProductProcessor;
import com.calvatro.search.whale.index.business.process.ProductSeriesProcessor;
import com.calvatro.search.whale.index.business.process.RankCalcProcessor;
import com.calvatro.search.whale.index.business.process.RankMerchantProductSaleNumProcessor;
import com.calvatro.search.whale.index.business.process.RankMerchantRateProcessor;
import com.calvatro.search.whale.index.business.process.RankProductPicUrlProcessor;
import com.calvatro.search.whale.index.business.process.RankProductPriceProcessor;
import com.calvatro.search.whale.index.business.process.RankProductStockProcessor;
import com.calvatro.search.whale.index.business.process.RankSaveESProcessor;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorsBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 排名索引构建器
 */
public class RankProcessorBuilder implements ProcessorsBuilder {

    @Override
    public List<Processor> build() throws Exception {
        // As in the full chain, list order is the order handed to the caller. If the list runs
        // front to back, the rank calculation must stay after the steps listed before it and ahead
        // of the ES save.
        List<Processor> processors = new ArrayList<>();
        //1.产品基础信息初始化
        processors.add(new BusinessProductProcessor());
        //2.商品价格
        processors.add(new RankProductPriceProcessor());
        //3.商品图片
        processors.add(new RankProductPicUrlProcessor());
        //4.商品库存
        processors.add(new RankProductStockProcessor());
        //5.商家商品销量
        processors.add(new RankMerchantProductSaleNumProcessor());
        //6.商品系列信息
        processors.add(new ProductSeriesProcessor());
        //7.商家商品评分
        processors.add(new RankMerchantRateProcessor());
        //8.排名相关字段计算
        processors.add(new RankCalcProcessor());
        //9.排名数据存入ES
        processors.add(new RankSaveESProcessor());

        // The caller gets its own mutable list and may adjust it without affecting later builds.
        return processors;
    }
}
