/*
 * Sends each product's rank to Elasticsearch instead of the database. convert reshapes the
 * final-rank map into a list of RankValue objects, serialized to JSON without whitespace. Each key
 * is split on underscores into group code, company id and merchant id. Rows built from non-null
 * record values are passed together to IndexUpdater.rankUpdate, using the index name and type held
 * in the context. If building a row throws, convert prints the product, prints the stack trace and
 * returns null.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.common.util.GsonUtil;
import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.MerchantProductRank;
import com.calvatro.search.whale.data.model.RankValue;
import com.calvatro.search.whale.es.api.ESClient;
import com.calvatro.search.whale.index.realtime.IndexUpdater;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.elasticsearch.client.RestHighLevelClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 商品的排序信息更新到ES
 */
public class RankSaveESProcessor implements Processor {
    static Logger log = LoggerFactory.getLogger(RankSaveESProcessor.class);

    /**
     * Since \s* also matches empty text, replaceAll deletes every whitespace run and leaves the
     * rest unchanged.
     */
    Pattern p = Pattern.compile("\\s*|\t|\r|\n");

    @Override
    public String getName() {
        return this.getClass().getCanonicalName();
    }

    @Override
    public void process(ProcessorContext processorContext) throws Exception {

        // 从context中获取数据
        List<DataRecord> dataRecords =  processorContext.getDataRecords();
        String version =  processorContext.getRankVersion();


        List<MerchantProductRank> merchantProducts = new ArrayList<>();
        for (DataRecord<BusinessProduct> dataRecord : dataRecords) {
            BusinessProduct businessProduct = dataRecord.getV();
            if (businessProduct!=null) {
                MerchantProductRank mpRank = convert(businessProduct, version);
                merchantProducts.add(mpRank);
            }
        }

        // 批量更新到ES
        if (CollectionUtils.isNotEmpty(merchantProducts)){
            // The client is fetched only when there is at least one row to send.
            RestHighLevelClient client = ESClient.getClient();
            IndexUpdater.rankUpdate(client, merchantProducts,processorContext.getIndexName(),processorContext.getIndexType());
        }


    }

    private MerchantProductRank convert(BusinessProduct  businessProduct,String version){
        try{
            MerchantProductRank rank = new MerchantProductRank();

            rank.setCompanyId(businessProduct.getCompanyId());
            rank.setMpId(businessProduct.getId());

            List<RankValue> rankValueList = new ArrayList<>();
            Map<String, Double> rankScore = businessProduct.getFinalRank();
            if(rankScore !=null ){
                RankValue rankValue = null;
                for(Map.Entry<String, Double> entry : rankScore.entrySet()){
                    String key = entry.getKey();
                    // Example: "g1_10_20" gives group g1, company 10 and merchant 20, and "_10_20"
                    // gives group defaultGroup. Keys that do not split into exactly three parts,
                    // such as "10_20" or "g_10_" (split drops trailing empty parts), are skipped.
                    String[] str  = key.split("_");
                    if(str!=null && str.length==3){
                        String groupCode = StringUtils.isBlank(str[0])? "defaultGroup":str[0];
                        // A non-numeric id throws NumberFormatException, which the catch below
                        // turns into a null row for the whole product.
                        Long companyId = Long.valueOf(str[1]);
                        Long merchantId = Long.valueOf(str[2]);
                        rankValue = new RankValue(groupCode,companyId,merchantId,entry.getValue());
                        rankValueList.add(rankValue);
                    }
                }
            }

            // An empty list serializes as "[]" with length 2, so the whitespace step below is
            // skipped.
            String  rankStr = GsonUtil.getGson().toJson(rankValueList);

            //去除空白字符
            if (rankStr.length()>2){
                Matcher m = p.matcher(rankStr);
                rankStr = m.replaceAll("");
            }

            rank.setFinalRankStr(rankStr);
            rank.setVersion(version);

            return rank;
        }catch (Exception e){
            // The failing product is printed to standard output, not to the logger.
            System.out.println(businessProduct);
            e.printStackTrace();
            return null;
        }

    }

}
