/*
 * Supplies the fixed processor list for a full product index build, in the order it is added: raw
 * product conversion, picture URLs, search words, brand, category, series, segmentation,
 * search-model conversion and index writing.
 */
package com.calvatro.search.whale.index.business.process.build.prod;

import com.calvatro.search.whale.index.business.process.prod.BusinessProdProcessor;
import com.calvatro.search.whale.index.business.process.prod.ProdBrandProcessor;
import com.calvatro.search.whale.index.business.process.prod.ProdCategoryProcessor;
import com.calvatro.search.whale.index.business.process.prod.ProdIncIndexProcessor;
import com.calvatro.search.whale.index.business.process.prod.ProdPicUrlProcessor;
import com.calvatro.search.whale.index.business.process.prod.ProdSearchWordProcessor;
import com.calvatro.search.whale.index.business.process.prod.ProdSegmentProcessor;
import com.calvatro.search.whale.index.business.process.prod.ProdSeriesProcessor;
import com.calvatro.search.whale.index.business.process.prod.ProductSearchProcessor;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorsBuilder;

import java.util.ArrayList;
import java.util.List;

public class FullIndexProductProcessorBuilder implements ProcessorsBuilder {
    @Override
    public List<Processor> build() throws Exception {
        // Each call creates new instances, so per-instance state such as the extra index list held
        // by ProdIncIndexProcessor is not shared between lists. Several constructors and field
        // initialisers fetch beans from ProcessorApplication, so build() needs that lookup to be
        // ready.
        List<Processor> list = new ArrayList<>();
        list.add(new BusinessProdProcessor());
        list.add(new ProdPicUrlProcessor());
        list.add(new ProdSearchWordProcessor());
        list.add(new ProdBrandProcessor());
        list.add(new ProdCategoryProcessor());
        list.add(new ProdSeriesProcessor());
        list.add(new ProdSegmentProcessor());
        list.add(new ProductSearchProcessor());
        list.add(new ProdIncIndexProcessor());
        return list;
    }
}
