/*
 * Converts each BusinessProd record into a ProductSearch through the subclass's convert and
 * replaces the context's records with the non-null results. Every product in one call receives the
 * same update-time string. That string is cut from the end of the index name when the name is long
 * enough, and otherwise comes from the current clock.
 */
package com.calvatro.search.whale.index.business.process.base.prod;

import com.calvatro.search.whale.data.model.prod.BusinessProd;
import com.calvatro.search.whale.data.model.prod.ProductSearch;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 将BusinessProd转ProductSearch
 */
public abstract class BaseProductSearchProcessor implements Processor {

    /**
     * One formatter is shared by all instances. SimpleDateFormat keeps mutable state, so the
     * format call is synchronized on it.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");


    /**
     * 转换
     *
     * @param businessProd
     * @param updateTime
     * @return
     */
    public abstract ProductSearch convert(BusinessProd businessProd, String updateTime) throws Exception;

    public String getName() {
        return BaseProductSearchProcessor.class.getSimpleName();
    }

    @Override
    public void process(ProcessorContext processorContext) throws Exception {
        List<DataRecord> dataRecords = processorContext.getDataRecords();
        List<DataRecord> newDataRecords = new ArrayList<>();
        ProductSearch ps;
        String indexName = processorContext.getIndexName();
        String updateTime = null;
        // 索引名末尾19位为时间戳, 不足时使用当前时间
        if (indexName.length() < 19) {
            synchronized (simpleDateFormat) {
                updateTime = simpleDateFormat.format(new Date());
            }
        } else {
            // Takes the last 19 characters, the length of a yyyy-MM-dd_HH-mm-ss stamp. A
            // 25-character name yields characters 6 through 24, with no check that they parse as a
            // time.
            updateTime = indexName.substring(indexName.length() - 19);
        }
        for (DataRecord<BusinessProd> dataRecord : dataRecords) {
            BusinessProd businessProduct = dataRecord.getV();
            ps = convert(businessProduct, updateTime);
            if (ps != null) {
                newDataRecords.add(new DataRecord(ps));
            }
        }
        processorContext.setDataRecords(newDataRecords);
    }
}
