/*
 * Builds a fresh rank search index from merchant products. init clears the per-run caches, loads
 * the company ids, stamps a start time, points the scheduler at a timestamped index and creates
 * that index. process pages through each company's products, turns them into records and queues
 * them on the shared scheduler, then closes it. done switches the rank alias over to the new
 * index. The start time ties the index name, rank version and switch together, so init must run
 * before process and done.
 */
package com.calvatro.search.whale.index.full;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.calvatro.search.whale.common.util.MappingFileUtil;
import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.MerchantProduct;
import com.calvatro.search.whale.data.service.ConfigService;
import com.calvatro.search.whale.data.service.MerchantProductService;
import com.calvatro.search.whale.index.api.common.IndexConstants;
import com.calvatro.search.whale.index.api.common.UpdateType;
import com.calvatro.search.whale.index.business.process.build.RankProcessorBuilder;
import com.calvatro.search.whale.index.convert.BusinessProductConverter;
import com.calvatro.search.whale.index.convert.IDConverterManager;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.IndexFlow;
import com.calvatro.search.whale.processor.ProcessScheduler;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorsBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MerchantProductRankFlowImpl implements IndexFlow {
    /**
     * Formats the run's start time, which becomes both the index-name suffix and the rank version.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");

    static Logger logger = LoggerFactory.getLogger(MerchantProductRankFlowImpl.class);
    String start_time;
    /**
     * Starts at 3 and is overwritten from config in done before each switch; being static, the
     * value is shared by every instance.
     */
    static int INDEX_NUM = 3;

    ProcessScheduler processScheduler;
    /**
     * Holds the series ids already expanded in this run, so a series with several products is only
     * looked up once.
     */
    Set<Long> merchantSeriesIdSet;
    Set<Long> seriesParentIdSet;
    @Autowired
    MerchantProductService merchantProductService;

    @Autowired
    ConfigService configService;

    @Autowired
    RankIndexSwitcher rankIndexSwitcher;

    List<Long> companyIds;
    @Override
    public void init() throws Exception{
        // Runs first so the series set starts empty for each run and the company list is current.
        reLoadCache();

        // Must be set before initProcessScheduler, which reads it for the version and index name.
        start_time = simpleDateFormat.format(new Date());
        initProcessScheduler();
        JSONObject mappingJson = MappingFileUtil.readMappingJsonFileFromFolder("rank_mapping.json", "rank");
        // Uses the same prefix and start time that the scheduler's index name is built from.
        rankIndexSwitcher.createIndex(start_time, IndexConstants.RANK_INDEX_NAME_PRE, mappingJson);

    }

    private void reLoadCache() throws Exception{
        // clear
        this.merchantSeriesIdSet = new HashSet<>();
        this.seriesParentIdSet = new HashSet<>();
        // The same list drives the loop in process and is handed to switchIndex in done.
        this.companyIds = merchantProductService.queryCompanyIds();

    }

    @Override
    public boolean process() throws Exception{
        // A page shorter than this marks the last page of a company.
        int pageSize = 500;
        try {
        if (CollectionUtils.isNotEmpty(companyIds)) {
            for (Long companyId : companyIds) {
                // Records queued after this point are tagged with the current company.
                processScheduler.setCompanyId(companyId);
                boolean hasNext = true;
                // Cursor for the paging: it starts at -1 and then takes the id of the last product
                // on each page.
                long maxId = -1;
                while (hasNext) {
                    //分页查询店铺商品
                    List<MerchantProduct>  merchantProducts = merchantProductService.getStoreMerchantProductsWithPage(maxId, pageSize, companyId);
                    // With 1200 products the pages hold 500, 500 and 200, and the short third page
                    // stops the loop. With exactly 1000, a third query returns nothing and stops
                    // it.
                    if(merchantProducts == null || merchantProducts.size() == 0 || merchantProducts.size() < pageSize) {
                        hasNext = false;
                    }
                    if (merchantProducts != null && merchantProducts.size() > 0) {
                        // 记录下最大的id,用作分页标识
                        maxId = merchantProducts.get(merchantProducts.size()-1).getId();

                        List<Long> merchantSeriesIds = new ArrayList<>();
                        for(MerchantProduct merchantProduct : merchantProducts) {
                            Long merchantSeriesId = merchantProduct.getParentId();
                            // Products of type 3 are dropped and never reach the scheduler.
                            if (merchantProduct.getTypeOfProduct().intValue() == 3) {
                                continue;
                            }
                            // 商品组合索引,且包括主商品自身
                            if (merchantProduct.getTypeOfProduct().intValue() != 2) {
                                // Every other type apart from 2 is queued as a single record.
                                processScheduler.put(new DataRecord(BusinessProductConverter.convert(merchantProduct)));

                            } else {
                                if (merchantSeriesId == null || merchantSeriesId <= 0) {
                                    //异常数据，跳过
                                    continue;
                                }
                                // A type-2 product brings in its whole series: the series members
                                // from the cache-guarded lookup plus the parent product. They are
                                // queued together as one list.
                                List<DataRecord> dataRecordList = convertSeriesMpDataRecordList(merchantSeriesId, companyId);
                                // 直接单独查商品组合主商品
                                List<MerchantProduct> storeMerchantProductList = merchantProductService.getMerchantProductList(Lists.newArrayList(merchantSeriesId), companyId);
                                if(CollectionUtils.isNotEmpty(storeMerchantProductList)) {
                                    for(MerchantProduct mp : storeMerchantProductList) {
                                        dataRecordList.add(new DataRecord(BusinessProductConverter.convert(mp)));
                                    }
                                }
                                if (CollectionUtils.isNotEmpty(dataRecordList)) {
                                    processScheduler.put(dataRecordList);
                                }
                            }
                        }
                        merchantSeriesIds.clear();
                        merchantProducts.clear();
                    }
                    // Waits one second after every page, the last one included.
                    Thread.sleep(1000);
                }
            }
        }
        } finally {
            // Closes the scheduler even when there are no companies, once all pages have been queued,
            // and also when an exception stops the run.
            processScheduler.close();
        }
        return true;
    }

    private List<DataRecord> convertSeriesMpDataRecordList(Long merchantSeriesId, Long companyId) throws Exception{
        List<DataRecord> dataRecorList = new ArrayList<>();
        // A series seen earlier in this run yields an empty list, so its members are queued only
        // once.
        if (merchantSeriesIdSet.contains(merchantSeriesId)) {
            return dataRecorList;
        }
        // 将系列ID转换为商品ID
        List<Long> merchantSeriesIdList = new ArrayList<>();
        merchantSeriesIdList.add(merchantSeriesId);
        // Turns the single series id into the product ids under that company.
        List<Long> mpIdList =  IDConverterManager.instanse.convert(merchantSeriesIdList, UpdateType.merchant_series_id, companyId);
        List<MerchantProduct> merchantProductList = merchantProductService.getMerchantProductList(mpIdList, companyId);
        if (CollectionUtils.isNotEmpty(merchantProductList)) {
            for(MerchantProduct mp : merchantProductList) {
                BusinessProduct businessProduct = BusinessProductConverter.convert(mp);
                dataRecorList.add(new DataRecord(businessProduct));
            }
        }
        // The series is marked as done only after its lookups succeed, so if a query throws, the
        // series is not recorded.
        merchantSeriesIdSet.add(merchantSeriesId);
        return dataRecorList;
    }

    private void initProcessScheduler() throws Exception{
        // The scheduler is built once, with the rank processors and a size of 200. Later runs
        // reuse it and only update its version and index name.
        if (processScheduler == null) {
            ProcessorsBuilder rankProcessorBuilder = new RankProcessorBuilder();
            List<Processor> processors = rankProcessorBuilder.build();
            processScheduler = new ProcessScheduler(processors, 200);
        }
        processScheduler.setRankVersion(start_time);
        //设置索引名称信息
        processScheduler.setIndexName(IndexConstants.RANK_INDEX_NAME_PRE + "_" + start_time);
        processScheduler.setIndexType("rank");
    }

    @Override
    public void done(boolean needValidation) throws Exception{

        // Reads the setting for the default company and falls back to 3. The value is passed as
        // the last argument to switchIndex together with the company list.
        INDEX_NUM = configService.getInt("rank_index_num", 3, IndexConstants.DEFAULT_COMPANY_ID);
        //切换索引
        rankIndexSwitcher.switchIndex(start_time, IndexConstants.RANK_INDEX_NAME_PRE, "/es/rank_mapping.json", IndexConstants.RANK_INDEX_ALIAS, needValidation, companyIds, INDEX_NUM);

    }

    /**
     * There is nothing to do after the switch, and cleanUp below is also empty.
     */
    @Override
    public void afterDone() {

    }
    @Override
    public void cleanUp() throws Exception{

    }

    @Override
    public void checkRollBack() throws Exception{
        // Passes the rank alias and prefix to the switcher's rollback check.
        rankIndexSwitcher.checkRollBack(IndexConstants.RANK_INDEX_ALIAS, IndexConstants.RANK_INDEX_NAME_PRE);
    }
}
