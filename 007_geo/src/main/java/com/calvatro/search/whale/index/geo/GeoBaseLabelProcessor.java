/*
 * Base for store label stages. process collects the batch's O2OStore records into a map by store
 * id and passes that same map to the two abstract label methods, system labels first and manual
 * labels second. Subclasses change the stores in the map.
 */
package com.calvatro.search.whale.index.geo;

import com.calvatro.search.whale.data.model.geo.O2OStore;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Hands the batch's stores, keyed by id, to calcSystemLabel and calcManualLabel.
 */
public abstract class GeoBaseLabelProcessor implements Processor {

    public abstract void calcSystemLabel(Map<Long, O2OStore> map, Long companyId);

    public abstract void calcManualLabel(Map<Long, O2OStore> map, Long companyId);

    /**
     * Every subclass reports the base class's simple name, unless it overrides this.
     */
    public String getName() {
        return GeoBaseLabelProcessor.class.getSimpleName();
    }

    @Override
    public void process(ProcessorContext processorContext) throws Exception {
        // LinkedHashMap keeps the batch order. Two records with the same id leave only the later
        // store in the map.
        Map<Long, O2OStore> map = new LinkedHashMap<>();
        for (DataRecord<O2OStore> dataRecord : processorContext.getDataRecords()) {
            map.put(dataRecord.getV().getId(), dataRecord.getV());
        }
        // An empty batch skips both label methods.
        if (map.size() > 0) {
            calcSystemLabel(map, processorContext.getCompanyId());
            calcManualLabel(map, processorContext.getCompanyId());
        }
    }
}
