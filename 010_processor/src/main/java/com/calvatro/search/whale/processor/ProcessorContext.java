/*
 * Carries one batch through every processor in turn. The scheduler passes the same object to each,
 * so values a processor sets, including a replaced record list, are what the processors after it
 * see.
 */
package com.calvatro.search.whale.processor;

import java.util.List;

/**
 * 一批数据及其所属公司、索引、版本
 */
public class ProcessorContext {

    private List<DataRecord> dataRecords;
    private Long companyId;
    private String indexName;
    private String indexType;
    private String rankVersion;

    public ProcessorContext(List<DataRecord> dataRecords) {
        // Keeps the caller's list itself, so changes to that list show through this context.
        this.dataRecords = dataRecords;
    }

    public List<DataRecord> getDataRecords() {
        return dataRecords;
    }

    public void setDataRecords(List<DataRecord> dataRecords) {
        this.dataRecords = dataRecords;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public String getIndexType() {
        return indexType;
    }

    public void setIndexType(String indexType) {
        this.indexType = indexType;
    }

    public String getRankVersion() {
        return rankVersion;
    }

    public void setRankVersion(String rankVersion) {
        this.rankVersion = rankVersion;
    }
}
