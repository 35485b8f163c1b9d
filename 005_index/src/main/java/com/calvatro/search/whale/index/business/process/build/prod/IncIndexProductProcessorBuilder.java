package com.calvatro.search.whale.index.business.process.build.prod;

import com.calvatro.search.whale.index.business.process.IncIndexProcessor;
import com.calvatro.search.whale.index.business.process.prod.ProdIncIndexProcessor;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorsBuilder;
import java.util.List;

/**
 * The platform-product chain of incremental updates: the full chain, its last step shared, so that
 * the indexes registered while a full build runs get the updates too.
 */
public class IncIndexProductProcessorBuilder implements ProcessorsBuilder {

    private static final ProdIncIndexProcessor prodIncIndexProcessor = new ProdIncIndexProcessor();

    @Override
    public List<Processor> build() throws Exception {
        List<Processor> list = new FullIndexProductProcessorBuilder().build();
        list.set(list.size() - 1, prodIncIndexProcessor);
        return list;
    }

    public static void registe(String indexName, String indexType) {
        prodIncIndexProcessor.register(new IncIndexProcessor.IndexInfo(indexName, indexType));
    }

    public static void remove(String indexName, String indexType) {
        prodIncIndexProcessor.remove(new IncIndexProcessor.IndexInfo(indexName, indexType));
    }

    public static List<IncIndexProcessor.IndexInfo> getIndexInfoList() {
        return prodIncIndexProcessor.getIndexInfoList();
    }
}
