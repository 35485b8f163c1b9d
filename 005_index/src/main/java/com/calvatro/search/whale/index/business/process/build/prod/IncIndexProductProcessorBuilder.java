package com.calvatro.search.whale.index.business.process.build.prod;

import com.calvatro.search.whale.index.business.process.IncIndexProcessor;
import com.calvatro.search.whale.index.business.process.prod.ProdIncIndexProcessor;

/**
 * The shared last step of the platform-product incremental updates, on which the full build
 * registers the index it is creating (registe in init, remove in afterDone).
 */
public class IncIndexProductProcessorBuilder {

    private static final ProdIncIndexProcessor prodIncIndexProcessor = new ProdIncIndexProcessor();

    public static void registe(String indexName, String indexType) {
        prodIncIndexProcessor.register(new IncIndexProcessor.IndexInfo(indexName, indexType));
    }

    public static void remove(String indexName, String indexType) {
        prodIncIndexProcessor.remove(new IncIndexProcessor.IndexInfo(indexName, indexType));
    }
}
