/*
 * Groups BusinessProd records under their parent series and hands both maps, with the company id,
 * to the subclass's calcSeriesType. Only products with a parent id take part. seriesBusMap maps
 * each such product's id to the product, and seriesMpMap maps each parent id to its children's ids
 * in record order.
 */
package com.calvatro.search.whale.index.business.process.base.prod;

import com.calvatro.search.whale.data.model.prod.BusinessProd;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 计算系列类型, 具体计算由子类实现
 */
public abstract class BaseProdSeriesProcessor implements Processor {

    /**
     * 计算系列
     *
     * @param seriesBusMap 商品系列信息
     * @param seriesMpMap  商品系列下聚合商品信息
     * @param companyId
     * @throws Exception
     */
    public abstract void calcSeriesType(Map<Long, BusinessProd> seriesBusMap, Map<Long, List<Long>> seriesMpMap, Long companyId) throws Exception;

    public String getName() {
        return BaseProdSeriesProcessor.class.getSimpleName();
    }

    @Override
    public void process(ProcessorContext processorContext) throws Exception {
        List<DataRecord> dataRecords = processorContext.getDataRecords();
        Map<Long, BusinessProd> seriesBusMap = new HashMap<>();
        Map<Long, List<Long>> seriesMpMap = new HashMap<>();
        for (DataRecord<BusinessProd> dataRecord : dataRecords) {
            BusinessProd businessProduct = dataRecord.getV();
            Long parentSeriesId = businessProduct.getParentId();
            // A parent id of 0 counts the same as no parent, so such products appear in neither
            // map.
            if (parentSeriesId != null && parentSeriesId != 0) {
                seriesBusMap.put(businessProduct.getId(), businessProduct);
                List<Long> mpIdList = seriesMpMap.get(parentSeriesId);
                if (mpIdList == null) {
                    mpIdList = new ArrayList<>();
                    seriesMpMap.put(parentSeriesId, mpIdList);
                }
                // Two records with the same id leave one entry in seriesBusMap, but both ids are
                // appended here. Example: products 11 and 12 with parent 5 give seriesMpMap
                // {5=[11, 12]}.
                mpIdList.add(businessProduct.getId());
            }
        }
        calcSeriesType(seriesBusMap, seriesMpMap, processorContext.getCompanyId());
    }
}
