/*
 * Builds the processor chain for a full index run. Each call to build returns a new list of
 * twenty-eight processors, all freshly constructed with no arguments, in one fixed order. The
 * numbered comments give each step's place. The chain opens with base product initialisation, and
 * its last two entries are the conversion to the search model and the write to the index.
 */
package com.calvatro.search.whale.index.business.process.build;

import com.calvatro.search.whale.index.business.process.BusinessProductProcessor;
import com.calvatro.search.whale.index.business.process.CMSSelectionProductProcessor;
import com.calvatro.search.whale.index.business.process.ChannelStoreProductCalcProcessor;
import com.calvatro.search.whale.index.business.process.DistributionProcessor;
import com.calvatro.search.whale.index.business.process.IncIndexProcessor;
import com.calvatro.search.whale.index.business.process.MerchantProductCanSaleProcessor;
import com.calvatro.search.whale.index.business.process.MerchantProductDailyProcessor;
import com.calvatro.search.whale.index.business.process.MerchantProductLabelProcessor;
import com.calvatro.search.whale.index.business.process.MerchantProductRateVisibleProcessor;
import com.calvatro.search.whale.index.business.process.MerchantProductSearchProcessor;
import com.calvatro.search.whale.index.business.process.MerchantProductWeightProcessor;
import com.calvatro.search.whale.index.business.process.MerchantRateProcessor;
import com.calvatro.search.whale.index.business.process.PointMerchantProductProcessor;
import com.calvatro.search.whale.index.business.process.ProductAttributeProcessor;
import com.calvatro.search.whale.index.business.process.ProductBrandProcessor;
import com.calvatro.search.whale.index.business.process.ProductCategoryProcessor;
import com.calvatro.search.whale.index.business.process.ProductLiveProcessor;
import com.calvatro.search.whale.index.business.process.ProductMerchantProcessor;
import com.calvatro.search.whale.index.business.process.ProductPicUrlProcessor;
import com.calvatro.search.whale.index.business.process.ProductPriceProcessor;
import com.calvatro.search.whale.index.business.process.ProductSaleAreasProcessor;
import com.calvatro.search.whale.index.business.process.ProductScriptProcessor;
import com.calvatro.search.whale.index.business.process.ProductSeriesProcessor;
import com.calvatro.search.whale.index.business.process.ProductStockProcessor;
import com.calvatro.search.whale.index.business.process.ProxyCustomMerchantProductProcessor;
import com.calvatro.search.whale.index.business.process.RankProcessor;
import com.calvatro.search.whale.index.business.process.SearchWordProcessor;
import com.calvatro.search.whale.index.business.process.SegmentProcessor;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorsBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 全量index的 处理器
 */
public class FullIndexProcessorBuilder implements ProcessorsBuilder {

    /**
     * Nothing here throws by itself, since each step only constructs an object. An exception from
     * any processor constructor passes straight out, and then no list is returned.
     */
    @Override
    public List<Processor> build() throws Exception {
        // Position in this list is the only ordering the builder hands over. A new step should be
        // inserted after every step whose output it reads and before every step that reads its
        // output. When the list is run front to back, the search-model conversion must stay ahead
        // of the index write.
        List<Processor> processors = new ArrayList<>();
        //1.产品基础信息初始化
        processors.add(new BusinessProductProcessor());
        //2.积分商品处理
        processors.add(new PointMerchantProductProcessor());
        //3.计算商家商品是否可售
        processors.add(new MerchantProductCanSaleProcessor());
        //4.商家商品每日数据处理
        processors.add(new MerchantProductDailyProcessor());
        //5.CMS精选商品处理
        processors.add(new CMSSelectionProductProcessor());
        //6.产品图片
        processors.add(new ProductPicUrlProcessor());
        //7.产品价格
        processors.add(new ProductPriceProcessor());
        //8.商家商品信息
        processors.add(new ProductMerchantProcessor());
        //9.品牌信息
        processors.add(new ProductBrandProcessor());
        //10.分类信息
        processors.add(new ProductCategoryProcessor());
        //11.商品属性
        processors.add(new ProductAttributeProcessor());
        //12.库存状况
        processors.add(new ProductStockProcessor());
        //13.商品权重
        processors.add(new MerchantProductWeightProcessor());
        //14.商家评价
        processors.add(new MerchantRateProcessor());
        //15.计算商家评价的显示
        processors.add(new MerchantProductRateVisibleProcessor());
        //16.系列商品
        processors.add(new ProductSeriesProcessor());
        //17.分销处理
        processors.add(new DistributionProcessor());
        //18.搜索词
        processors.add(new SearchWordProcessor());
        //19.分词
        processors.add(new SegmentProcessor());
        //20.商品稿件业务
        processors.add(new ProductScriptProcessor());
        //21.商品售卖区域处理
        processors.add(new ProductSaleAreasProcessor());
        //22.直播商品处理
        processors.add(new ProductLiveProcessor());
        //23.渠道门店商品计算
        processors.add(new ChannelStoreProductCalcProcessor());
        //24.排名字段处理
        processors.add(new RankProcessor());
        //25.商家商品标签处理
        processors.add(new MerchantProductLabelProcessor());
        //26.自定义商家商品处理
        processors.add(new ProxyCustomMerchantProductProcessor());
        //27.将商品信息转搜索模型
        processors.add(new MerchantProductSearchProcessor());
        //28.写入索引
        processors.add(new IncIndexProcessor());

        // Returns a mutable ArrayList. A caller may add, remove or reorder steps for one run
        // without affecting the next call to build, which starts from a fresh list.
        return processors;
    }
}
