/*
 * Implements SOASearchBackendService by exporting the main, extend or synonymy dictionary for a
 * DictionaryDTO that the caller supplies. Each method loads every entry of that kind through
 * DictionaryReadManage, writes the entries with a new ExportDictUtil using the matching
 * ServiceConstants type key, and returns the exporter's boolean. Any exception is logged and
 * reported as false, so a caller cannot tell a failed export from an error.
 */
package com.calvatro.search.backend.service.read;

import com.calvatro.search.backend.business.read.manage.DictionaryReadManage;
import com.calvatro.search.backend.interfaces.read.SOASearchBackendService;
import com.calvatro.search.backend.model.ExtendDict;
import com.calvatro.search.backend.model.MainDict;
import com.calvatro.search.backend.model.SynonymyDict;
import com.calvatro.search.backend.model.dto.DictionaryDTO;
import com.calvatro.search.backend.service.common.ServiceConstants;
import com.calvatro.search.backend.service.util.ExportDictUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SOASearchBackendServer implements SOASearchBackendService {

    static Logger logger = LoggerFactory.getLogger(SOASearchBackendServer.class);

    @Autowired
    DictionaryReadManage dictionaryReadManage;

    @Override
    public boolean exportMainDict(DictionaryDTO dictionaryDTO) {
        try {
            // The DTO is passed through as given, including its companyId, with no checks here.
            List<MainDict> mainDictList = dictionaryReadManage.getAllMainDict(dictionaryDTO);
            boolean exportResult = new ExportDictUtil().exportDictionaryByType(mainDictList, ServiceConstants.MAIN_DICTIONARY);
            return exportResult;
        } catch (Exception e) {
            // The log is the only record of the cause, because the caller sees only false.
            logger.error(e.getMessage(), e);
            return false;
        }
    }

    @Override
    public boolean exportExtendDict(DictionaryDTO dictionaryDTO) {
        try {
            // Same pattern as the main export, but it loads extend entries and passes the extend
            // type key.
            List<ExtendDict> extendDictList = dictionaryReadManage.getAllExtendDict(dictionaryDTO);
            boolean exportResult = new ExportDictUtil().exportDictionaryByType(extendDictList, ServiceConstants.EXTEND_DICTIONARY);
            return exportResult;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return false;
        }
    }

    @Override
    public boolean exportSynonymyDict(DictionaryDTO dictionaryDTO) {
        try{
            List<SynonymyDict> synonymyDictList = dictionaryReadManage.getAllSynonymyDict(dictionaryDTO);
            // Uses the synonymy type key so that the exporter treats these entries as synonym
            // pairs.
            boolean exportResult = new ExportDictUtil().exportDictionaryByType(synonymyDictList, ServiceConstants.SYNONYMY_DICTIONARY);
            return exportResult;
        }catch (Exception e) {
            logger.error(e.getMessage(), e);
            return false;
        }
    }
}
