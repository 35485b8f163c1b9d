/*
 * Turns each record's BusinessProduct into a MerchantProductRank and inserts the batch into the
 * database. Each row carries the company id, the product id, the run's rank version and the
 * final-rank map as JSON with whitespace removed. Records with a null value are skipped, and no
 * insert is made when no row is left.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.common.util.GsonUtil;
import com.calvatro.search.whale.data.dao.search.MerchantProductSearchMapper;
import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.MerchantProductRank;
import com.calvatro.search.whale.index.common.ProcessorApplication;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RankSaveDbProcessor implements Processor {
    static Logger log = LoggerFactory.getLogger(RankSaveDbProcessor.class);

    /**
     * Because \s* also matches the empty string, replaceAll removes every whitespace run,
     * including any inside JSON keys, and leaves other text as it is.
     */
    Pattern p = Pattern.compile("\\s*|\t|\r|\n");

    @Override
    public String getName() {
        // The canonical class name serves as the processor's name.
        return this.getClass().getCanonicalName();
    }

    /**
     * The mapper is looked up by bean name when the instance is created.
     */
    private MerchantProductSearchMapper merchantProductSearchMapper = (MerchantProductSearchMapper) ProcessorApplication.getBean("merchantProductSearchMapper");

    @Override
    public void process(ProcessorContext processorContext) throws Exception {

        // 从context中获取数据
        List<DataRecord> dataRecords =  processorContext.getDataRecords();
        // One version string is stamped on every row of this run.
        String version =  processorContext.getRankVersion();


        List<MerchantProductRank> merchantProducts = new ArrayList<>();
        // The raw record list is iterated as BusinessProduct records, so every value is expected
        // to be of that type.
        for (DataRecord<BusinessProduct> dataRecord : dataRecords) {
            BusinessProduct businessProduct = dataRecord.getV();
            if (businessProduct!=null) {
                MerchantProductRank mpRank = convert(businessProduct, version);
                merchantProducts.add(mpRank);
            }
        }

        // 批量写入db
        if (CollectionUtils.isNotEmpty(merchantProducts)){
            log.info("merchantProductRankDao batchSave "+merchantProducts.size());
            // All rows go to the mapper in a single call.
            merchantProductSearchMapper.insertMerchantProductRank(merchantProducts);
        }

    }


    private MerchantProductRank convert(BusinessProduct  businessProduct,String version){

        MerchantProductRank rank = new MerchantProductRank();

        rank.setCompanyId(businessProduct.getCompanyId());
        rank.setMpId(businessProduct.getId());

        Map<String, Double> rankScore = businessProduct.getFinalRank();
        // A missing rank map is written as an empty JSON object instead of null.
        if(rankScore == null ){
            rankScore = new HashMap<>();
        }

        String  rankStr = GsonUtil.getGson().toJson(rankScore);

        //去除空白字符
        if (rankStr.length()>2){
            Matcher m = p.matcher(rankStr);
            rankStr = m.replaceAll("");
        }

        rank.setFinalRankStr(rankStr);
        rank.setVersion(version);

        return rank;
    }

}
