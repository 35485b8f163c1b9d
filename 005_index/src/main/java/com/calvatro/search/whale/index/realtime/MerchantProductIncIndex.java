/*
 * Rebuilds the search documents of merchant products on demand and patches single fields of
 * existing documents. process maps the given ids to their merchant products and widens the set
 * with their store products. It then deletes all their documents and feeds the reloaded products
 * through a processor chain held in a static field shared by every instance. registe and remove
 * change the index list of that chain's last step, which deleteIndexByIds and partFieldUpdate also
 * read, so a registered index receives the same deletes and field updates as the alias.
 */
package com.calvatro.search.whale.index.realtime;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calvatro.search.whale.api.service.ESRestService;
import com.calvatro.search.whale.common.util.ConfigUtil;
import com.calvatro.search.whale.common.util.GsonUtil;
import com.calvatro.search.whale.data.dao.product.MerchantProductMapper;
import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.MPUpdateData;
import com.calvatro.search.whale.data.model.MerchantProduct;
import com.calvatro.search.whale.data.service.MerchantProductService;
import com.calvatro.search.whale.es.api.ESClient;
import com.calvatro.search.whale.es.api.ESService;
import com.calvatro.search.whale.es.request.ESSearchRequest;
import com.calvatro.search.whale.index.business.process.IncIndexProcessor;
import com.calvatro.search.whale.index.business.process.build.FullIndexProcessorBuilder;
import com.calvatro.search.whale.index.convert.BusinessProductConverter;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.commons.collections.CollectionUtils;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.index.query.TermQueryBuilder;
import org.elasticsearch.search.SearchHit;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Re-indexes the given merchant products in real time, each merchant product with its store
 * merchant products. It deletes their documents from the alias and from every registered index,
 * reloads those on sale from the database and runs them through FullIndexProcessorBuilder's chain,
 * whose last step writes to the alias and the registered indexes.
 */
@Component
public class MerchantProductIncIndex {

    private static Logger log = LoggerFactory.getLogger(MerchantProductIncIndex.class);

    /**
     * Serialises the partial-update bodies and their log line; Date values in an update are
     * written as date, T, time and zone offset.
     */
    private Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").create();

    /**
     * The chain is built on first use; its last step holds the registered indexes.
     */
    private static List<Processor> processors;

    @Autowired
    MerchantProductService merchantProductService;

    @Autowired
    MerchantProductMapper merchantProductMapper;

    /**
     * Synchronized so that concurrent first calls build a single chain; if the build throws, the
     * field stays null and the next call tries again.
     */
    private static synchronized List<Processor> processors() throws Exception {
        if (processors == null) {
            processors = new FullIndexProcessorBuilder().build();
        }
        return processors;
    }

    /**
     * Requires the chain to end with an IncIndexProcessor: any other last step throws
     * ClassCastException, and an empty chain throws IndexOutOfBoundsException.
     */
    private static IncIndexProcessor incIndexProcessor() throws Exception {
        List<Processor> chain = processors();
        return (IncIndexProcessor) chain.get(chain.size() - 1);
    }

    /**
     * The registration lives in the static chain, so every instance sees it.
     */
    public static void registe(String indexName, String indexType) throws Exception {
        incIndexProcessor().register(new IncIndexProcessor.IndexInfo(indexName, indexType));
    }

    public static void remove(String indexName, String indexType) throws Exception {
        incIndexProcessor().remove(new IncIndexProcessor.IndexInfo(indexName, indexType));
    }

    /**
     * Returns the re-indexed merchant products as JSON; nothing is done when isSendIndexRequest is
     * false.
     */
    public String process(List<Long> mpIds, boolean isSendIndexRequest, String indexAlias, String indexType, Long companyId) throws Exception {
        // A null or empty list returns this plain message, not JSON, and touches no index.
        if (CollectionUtils.isEmpty(mpIds)) {
            return "MerchantProductIncIndex: mpIds can not be null";
        }
        // Stays null when isSendIndexRequest is false, so the result is the JSON of null.
        List<MerchantProduct> merchantProducts = null;
        if (isSendIndexRequest) {
            // A store merchant product is re-indexed with its merchant product, which carries it.
            Set<Long> merchantMpIds = new LinkedHashSet<>();
            for (MerchantProduct mp : merchantProductService.getMerchantProductsAll(mpIds, companyId).values()) {
                // Example: store product 983101 with merchant_product_id 983001 maps to 983001,
                // while a merchant product with no store maps to itself; the LinkedHashSet drops
                // repeats and keeps first-seen order.
                merchantMpIds.add(mp.getStore_id() == null ? mp.getId() : mp.getMerchant_product_id());
            }
            // The mapper is not called with an empty list, as happens when none of the ids are
            // found.
            List<Long> storeMpIds = merchantMpIds.isEmpty() ? new ArrayList<>()
                    : merchantProductMapper.convertMerchantProductIds(new ArrayList<>(merchantMpIds), companyId);
            List<Long> allIds = new ArrayList<>(mpIds);
            allIds.addAll(merchantMpIds);
            allIds.addAll(storeMpIds);
            //1.先删除这些商品的索引数据
            List<String> indexIds = new ArrayList<>();
            // Deletion ids come from getMerchantProductsAll while the rebuild uses
            // getMerchantProducts, so a product that the first returns and the second does not
            // loses its documents and gets none back.
            for (MerchantProduct mp : merchantProductService.getMerchantProductsAll(allIds, companyId).values()) {
                BusinessProduct bp = BusinessProductConverter.convert(mp);
                // Example: merchant product 983001 with no channel or store becomes
                // mp_-1_983001_-1, and store product 983101 of channel app in store 983901 becomes
                // mp_app_983101_983901.
                indexIds.add("mp_" + bp.getChannelCode() + "_" + bp.getId() + "_" + bp.getStoreId());
            }
            // Deleting first removes documents for products that are no longer reloaded, which
            // writing alone would leave in place.
            deleteIndexByIds(indexIds, indexAlias, indexType);
            //2.重新加载在售商品（店铺商品挂在其商家商品下）并走processor构建索引
            Map<Long, List<BusinessProduct>> storeMps = new HashMap<>();
            for (MerchantProduct storeMp : merchantProductService.getMerchantProducts(storeMpIds, companyId).values()) {
                // Store products are grouped under their merchant_product_id; a merchant product
                // with none gets null from the lookup below.
                storeMps.computeIfAbsent(storeMp.getMerchant_product_id(), k -> new ArrayList<>()).add(BusinessProductConverter.convert(storeMp));
            }
            merchantProducts = new ArrayList<>(merchantProductService.getMerchantProducts(new ArrayList<>(merchantMpIds), companyId).values());
            List<DataRecord> dataRecords = new ArrayList<>();
            for (MerchantProduct mp : merchantProducts) {
                BusinessProduct bp = BusinessProductConverter.convert(mp);
                bp.setStoreMerchantProducts(storeMps.get(mp.getId()));
                dataRecords.add(new DataRecord(bp));
            }
            // With no reloaded products the chain is skipped, but the deletes above have already
            // run.
            if (dataRecords.size() > 0) {
                ProcessorContext processorContext = new ProcessorContext(dataRecords);
                processorContext.setIndexName(indexAlias);
                processorContext.setIndexType(indexType);
                processorContext.setCompanyId(companyId);
                processorContext.setRankVersion("");
                // Every step works on the same context in chain order; an exception stops the
                // remaining steps and leaves the earlier deletes in place.
                for (Processor processor : processors()) {
                    processor.process(processorContext);
                }
            }
        }
        return GsonUtil.getGson().toJson(merchantProducts);
    }

    private void deleteIndexByIds(List<String> indexIds, String indexAlias, String indexType) throws Exception {
        // Returns before a client is fetched when there is nothing to delete.
        if (indexIds.isEmpty()) {
            return;
        }
        RestHighLevelClient client = ESClient.getClient();
        IndexUpdater.deleteByIndexId(client, indexIds, indexAlias, indexType);
        // The same ids are deleted from each registered index, after the alias.
        for (IncIndexProcessor.IndexInfo indexInfo : incIndexProcessor().getIndexInfoList()) {
            IndexUpdater.deleteByIndexId(client, indexIds, indexInfo.getIndexName(), indexInfo.getIndexType());
        }
        log.info("deletedIds : {} indexName : {} indexType : {}", indexIds, indexAlias, indexType);
    }

    public void partFieldUpdate(List<MPUpdateData> dataList, String indexAlias, String indexType) throws Exception {
        log.info("partFieldUpdate update dataList: {}", gson.toJson(dataList));
        // Each entry costs one search on the alias plus one update per hit for the alias and for
        // each registered index; an entry whose mpId matches nothing writes nothing.
        for (MPUpdateData data : dataList) {
            // {"doc": {field: value}}, one request per entry, to the alias and each registered index
            Map<String, Map<String, Object>> doc = new HashMap<>();
            Map<String, Object> dataMap = new HashMap<>();
            doc.put("doc", dataMap);
            dataMap.put(data.getField(), data.getValue());
            String jsonString = gson.toJson(doc);
            // A document's id is mp_<channel>_<id>_<store>, so the merchant product's documents are
            // found in the alias by their id field.
            ESSearchRequest esSearchRequest = new ESSearchRequest(indexAlias, indexType);
            // Matches on the document field id, not the document id, so mpId 983101 finds
            // mp_app_983101_983901 whatever its channel and store.
            esSearchRequest.setQueryBuilder(new TermQueryBuilder("id", data.getMpId()));
            for (SearchHit hit : ESService.search(esSearchRequest).getHits().getHits()) {
                ESRestService.updateIndexById(ConfigUtil.get("admin_url"), indexAlias, indexType, hit.getId(), jsonString);
                // Hit ids found through the alias are reused as the document ids in each
                // registered index.
                for (IncIndexProcessor.IndexInfo indexInfo : incIndexProcessor().getIndexInfoList()) {
                    ESRestService.updateIndexById(ConfigUtil.get("admin_url"), indexInfo.getIndexName(), indexInfo.getIndexType(), hit.getId(), jsonString);
                }
            }
        }
    }
}
