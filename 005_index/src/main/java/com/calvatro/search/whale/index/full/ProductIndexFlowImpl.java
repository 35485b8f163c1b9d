/*
 * Runs a full rebuild of a product index: init builds a ProcessScheduler around the full-index
 * processor chain and registers its index name and type with IncIndexProductProcessorBuilder.
 * process then pages through each company's products and puts each one into the scheduler as a
 * DataRecord, and afterDone removes that registration. setIndexName must be called before init,
 * because initProcessScheduler copies indexName into the scheduler. Child products of a series are
 * not put directly; their parent ids are collected and resolved into the products to index, and
 * seriesParentIdSet keeps each parent from being resolved twice in one run.
 */
package com.calvatro.search.whale.index.full;

import com.calvatro.search.whale.data.manager.CompanyDBCacheManager;
import com.calvatro.search.whale.data.model.Product;
import com.calvatro.search.whale.data.service.ConfigService;
import com.calvatro.search.whale.data.service.ProductService;
import com.calvatro.search.whale.index.api.common.UpdateType;
import com.calvatro.search.whale.index.business.process.build.prod.FullIndexProductProcessorBuilder;
import com.calvatro.search.whale.index.business.process.build.prod.IncIndexProductProcessorBuilder;
import com.calvatro.search.whale.index.convert.IDConverterManager;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.IndexFlow;
import com.calvatro.search.whale.processor.ProcessScheduler;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorsBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ProductIndexFlowImpl implements IndexFlow {

    static Logger logger = LoggerFactory.getLogger(ProductIndexFlowImpl.class);

    ProcessScheduler processScheduler;

    /**
     * Parent series ids already resolved during this run. init recreates it empty, and it is
     * shared across all companies and pages, so a parent id met again on a later page or for a
     * later company is skipped.
     */
    Set<Long> seriesParentIdSet;

    @Autowired
    ProductService productService;

    @Autowired
    ConfigService configService;


    /**
     * Company ids read from CompanyDBCacheManager at init; process walks them in list order, and a
     * null or empty list means no products are read.
     */
    List<Long> companyIds;

    //索引名
    private String indexName;

    @Override
    public void init() throws Exception {
        // Must come first: the registration below reads the index name and type from the scheduler
        // that this call creates.
        initProcessScheduler();
        seriesParentIdSet = new HashSet<Long>();
        companyIds = CompanyDBCacheManager.instance.getCompanyIds();
        // Paired with the remove call in afterDone, which uses the same name and type.
        IncIndexProductProcessorBuilder.registe(processScheduler.getIndexName(), processScheduler.getIndexType());
    }

    @Override
    public boolean process() throws Exception {
        int pageSize = 500;
        try {
        if (CollectionUtils.isNotEmpty(companyIds)) {
            for (Long companyId : companyIds) {
                processScheduler.setCompanyId(companyId);
                boolean hasNext = true;
                // Keyset cursor: each page is requested after the last id of the previous page,
                // starting at -1. With a page size of 500, a full page of 500 rows asks for
                // another page, while a page of 320 is processed and then ends the loop for this
                // company.
                long maxId = -1;
                while (hasNext) {//防止OOM,分页处理
                    List<Product> products = productService.getProductsWithPage(maxId, pageSize, companyId);
                    if (CollectionUtils.isEmpty(products) || products.size() < pageSize) { // 代表没有下一页
                        hasNext = false;
                    }
                    if (CollectionUtils.isNotEmpty(products)) {
                        // Taken before the page is processed, so the cursor advances even when
                        // every product on the page is a series child.
                        maxId = products.get(products.size() - 1).getId();
                        List<Long> parentSeriesIds = new ArrayList<>();
                        for (Product product : products) {
                            Long parentSeriesId = product.getParentId();
                            if (null != parentSeriesId && parentSeriesId != 0) {//组合商品子商品
                                if (!seriesParentIdSet.contains(parentSeriesId)) {//过滤未处理的子商品记录
                                    parentSeriesIds.add(parentSeriesId);
                                    seriesParentIdSet.add(parentSeriesId);
                                }
                            } else {//非组合商品和组合商品大商品
                                processScheduler.put(new DataRecord(product));
                            }
                        }

                        //处理组合商品的子商品
                        if (CollectionUtils.isNotEmpty(parentSeriesIds)) {
                            // Resolves all of this page's new parent ids in one batch; the
                            // resulting products are put after the page's standalone products.
                            List<DataRecord> dataRecordList = convertSeriesProductDataRecordList(parentSeriesIds, companyId);
                            if (CollectionUtils.isNotEmpty(dataRecordList)) {
                                processScheduler.put(dataRecordList);
                            }
                        }
                        parentSeriesIds.clear();
                        products.clear();
                    }
                    // Pauses one second after every page, including the last one of each company,
                    // so a company with 10 pages adds about 10 seconds to the run.
                    Thread.sleep(1000);
                }
            }
        }
        } finally {
            // Runs when every company finishes and also when an exception stops the run.
            processScheduler.close();
        }
        // Reached only when no exception escaped; any failure propagates to the caller after the
        // scheduler has been closed.
        return true;
    }

    /**
     * Maps parent series ids to product ids through IDConverterManager with the
     * product_parent_series_id update type, loads those products for the company, and wraps each
     * one in a DataRecord; an empty product map yields an empty list.
     */
    private List<DataRecord> convertSeriesProductDataRecordList(List<Long> parentSeriesIdList, Long companyId) throws Exception {
        List<DataRecord> dataRecordList = new ArrayList<>();
        List<Long> productIdList = IDConverterManager.instanse.convert(parentSeriesIdList,
                UpdateType.product_parent_series_id, companyId);

        Map<Long, Product> productMap = productService.getProducts(productIdList, companyId);
        Collection<Product> productList = productMap.values();
        if (CollectionUtils.isNotEmpty(productList)) {
            for (Product product : productList) {
                dataRecordList.add(new DataRecord(product));
            }

        }
        return dataRecordList;
    }

    private List<DataRecord> convertSeriesProductDataRecordList(Long parentSeriesId, Long companyId) throws Exception {
        List<DataRecord> dataRecordList = new ArrayList<>();
        if (seriesParentIdSet.contains(parentSeriesId)) {
            return dataRecordList;
        }
        List<Long> parentSeriesIdList = new ArrayList<>();
        parentSeriesIdList.add(parentSeriesId);
        List<Long> productIdList = IDConverterManager.instanse.convert(parentSeriesIdList,
                UpdateType.product_parent_series_id, companyId);

        Map<Long, Product> productMap = productService.getProducts(productIdList, companyId);
        Collection<Product> productList = productMap.values();
        if (CollectionUtils.isNotEmpty(productList)) {
            for (Product product : productList) {
                dataRecordList.add(new DataRecord(product));
            }

        }
        seriesParentIdSet.add(parentSeriesId);
        return dataRecordList;
    }

    private void initProcessScheduler() throws Exception {
        // Builds the scheduler and its processor chain only once, so repeated init calls reuse it,
        // while the index name and the _doc type are applied again on every call.
        if (processScheduler == null) {
            ProcessorsBuilder fullIndexProcessorBuilder = new FullIndexProductProcessorBuilder();
            List<Processor> processors = fullIndexProcessorBuilder.build();
            processScheduler = new ProcessScheduler(processors, 200);
        }
        processScheduler.setIndexName(this.indexName);
        processScheduler.setIndexType("_doc");
    }

    @Override
    public void done(boolean needValidation) throws Exception {
    }

    @Override
    public void afterDone() {
        // Uses the scheduler's own name and type, so it removes exactly the registration made in
        // init.
        IncIndexProductProcessorBuilder.remove(processScheduler.getIndexName(), processScheduler.getIndexType());
    }

    @Override
    public void cleanUp() throws Exception {
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    @Override
    public void checkRollBack() throws Exception {

    }
}
