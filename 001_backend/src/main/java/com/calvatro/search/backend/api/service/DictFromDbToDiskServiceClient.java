/*
 * Reads the main, extend and synonymy dictionaries from the database through DictionaryReadManage
 * and writes each one to its disk file through ExportDictUtil. Every constructor call stores the
 * new instance in a static field, so code that cannot be injected can reach the most recently
 * built instance through getInstance. getInstance returns null until one has been built. The
 * export is synchronized, so concurrent calls run one after another and never interleave writes to
 * the same files. Every failure, including a main dictionary that is too small, surfaces as a
 * business exception.
 */
package com.calvatro.search.backend.api.service;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.search.backend.api.common.ServiceConstants;
import com.calvatro.search.backend.api.util.ExportDictUtil;
import com.calvatro.search.backend.business.read.manage.DictionaryReadManage;
import com.calvatro.search.backend.model.ExtendDict;
import com.calvatro.search.backend.model.MainDict;
import com.calvatro.search.backend.model.SynonymyDict;
import com.calvatro.search.backend.model.dto.DictionaryDTO;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @description: 词库导出到磁盘
 */
@Component
public class DictFromDbToDiskServiceClient {

    static Logger log = LoggerFactory.getLogger(DictFromDbToDiskServiceClient.class);

    /**
     * 主词库阈值
     */
    private static final long mainDictlength = 200000;
    /**
     * Overwritten by each constructor call and read only by getInstance.
     */
    private static DictFromDbToDiskServiceClient client = null;

    /**
     * 词库服务
     */
    @Autowired
    DictionaryReadManage dictionaryReadManage;
    /**
     * 词库参数
     */
    DictionaryDTO dictionaryDTO = new DictionaryDTO();

    public DictFromDbToDiskServiceClient() {
        client = this;
    }

    public static DictFromDbToDiskServiceClient getInstance() {
        return client;
    }

    /**
     * 词库导出
     *
     * @throws Exception
     */
    public synchronized void exportDictFromDbToDisk() throws Exception {
        // The size check runs before any file is opened, so a short main dictionary leaves all
        // three files unchanged. For example, 199,999 rows fail the check and 200,000 rows pass.
        try {
            //查询主词库
            List<MainDict> mainDictList = dictionaryReadManage.getAllMainDict(dictionaryDTO);
            //查询扩展词库
            List<ExtendDict> extendDictList = dictionaryReadManage.getAllExtendDict(dictionaryDTO);
            //查询同义词库
            List<SynonymyDict> synonymyDictList = dictionaryReadManage.getAllSynonymyDict(dictionaryDTO);
            //主词库不能为空 不能少于20W行数据
            if (CollectionUtils.isEmpty(mainDictList) || mainDictList.size() < mainDictlength) {
                log.error("load main dict length < 200000");
                throw OdyExceptionFactory.businessException("180001", "load main dict length < 200000");
            }
            //导出词库
            boolean exported = ExportDictUtil.exportDictionaryByType(mainDictList, ServiceConstants.MAIN_DICTIONARY);
            // A failed write returns false; all three are still written, then the failure is thrown.
            exported &= ExportDictUtil.exportDictionaryByType(extendDictList, ServiceConstants.EXTEND_DICTIONARY);
            exported &= ExportDictUtil.exportDictionaryByType(synonymyDictList, ServiceConstants.SYNONYMY_DICTIONARY);
            if (!exported) {
                throw OdyExceptionFactory.businessException("180001", "export dict to disk failed");
            }
        } catch (Exception e) {
            // Every exception, including the two business exceptions thrown above, is caught here
            // and rethrown as a further business exception built from it.
            log.error("exportDictFromDbToDisk error : " + e);
            throw OdyExceptionFactory.businessException("180001", e);
        }

    }
}
