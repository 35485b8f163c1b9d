/*
 * Builds the incremental user chain. The first four stages are new on each build, and the indexing
 * stage is one static IncIndexProcessor shared by every chain built. Index names added through
 * registe therefore apply to every incremental chain, until remove is called with the same name
 * and type.
 */
package com.calvatro.search.whale.index.user.build;

import com.calvatro.search.whale.index.user.processor.IncIndexProcessor;
import com.calvatro.search.whale.index.user.processor.LabelUserProfileProcessor;
import com.calvatro.search.whale.index.user.processor.ProxyCustomUserProcessor;
import com.calvatro.search.whale.index.user.processor.UserProcessor;
import com.calvatro.search.whale.index.user.processor.UserProfileSearchProcessor;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorsBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The chain of incremental runs, the full chain's stages. Its last stage is one shared
 * IncIndexProcessor, on which a full build registers the index it is creating (registe in init,
 * remove in afterDone).
 */
public class UserProfileIncIndexProcessorBuilder implements ProcessorsBuilder {

    /**
     * One instance for the whole class, so a registration made once is seen by every built chain.
     */
    private static final IncIndexProcessor incIndexProcessor = new IncIndexProcessor();

    @Override
    public List<Processor> build() throws Exception {
        List<Processor> processors = new ArrayList<>();
        // The order matters. UserProcessor builds the BusinessUser records, and the following
        // stages fill them in before the last one writes them.
        processors.add(new UserProcessor());
        processors.add(new LabelUserProfileProcessor());
        processors.add(new ProxyCustomUserProcessor());
        processors.add(new UserProfileSearchProcessor());
        processors.add(incIndexProcessor);
        return processors;
    }

    public static void registe(String indexName, String indexType) {
        // Wraps the pair in a new IndexInfo. Registering the same pair twice adds it twice if the
        // processor does not check.
        incIndexProcessor.register(new IncIndexProcessor.IndexInfo(indexName, indexType));
    }

    public static void remove(String indexName, String indexType) {
        // Removal is by a new IndexInfo with the same name and type.
        incIndexProcessor.remove(new IncIndexProcessor.IndexInfo(indexName, indexType));
    }

    public static List<IncIndexProcessor.IndexInfo> getIndexInfoList() {
        // Returns the processor's own list object.
        return incIndexProcessor.getIndexInfoList();
    }
}
