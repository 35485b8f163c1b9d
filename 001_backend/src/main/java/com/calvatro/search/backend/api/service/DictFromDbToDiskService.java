package com.calvatro.search.backend.api.service;

/**
 * @description: 词库导出到磁盘
 */
public interface DictFromDbToDiskService {

    /**
     * 词库下载
     * @throws Exception
     */
    void exportDictFromDbToDisk() throws Exception;
}
