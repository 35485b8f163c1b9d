/*
 * Offers three GET endpoints at the application root that export the main, extend and synonymy
 * dictionaries. Each one wraps the optional companyId in a fresh DictionaryDTO, loads every entry
 * of that kind through DictionaryReadManage, and hands the list to a new ExportDictUtil together
 * with the matching type key from ServiceConstants. The boolean result and any Exception are
 * turned into a plain text message, so callers must read the text to tell success, export failure
 * and error apart.
 */
package com.calvatro.search.backend.service.read;

import com.calvatro.search.backend.business.read.manage.DictionaryReadManage;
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
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class RestSearchBackendServer {

    static Logger logger = LoggerFactory.getLogger(RestSearchBackendServer.class);

    @Autowired
    DictionaryReadManage dictionaryReadManage;

    /**
     * A missing companyId parameter binds as null and is stored in the DTO unchanged.
     */
    @ResponseBody
    @RequestMapping(method = RequestMethod.GET, value = "/exportMainDict")
    public String exportMainDict(Long companyId) {
        DictionaryDTO dictionaryDTO = new DictionaryDTO();
        dictionaryDTO.setCompanyId(companyId);
        try {
            List<MainDict> mainDictList = dictionaryReadManage.getAllMainDict(dictionaryDTO);
            // A false result from the exporter and a thrown exception produce different messages;
            // only the exception is logged.
            boolean exportResult = new ExportDictUtil().exportDictionaryByType(mainDictList, ServiceConstants.MAIN_DICTIONARY);
            if(!exportResult){
                return "Export Main Dictionary Failed!";
            }
            return "Export Main Dictionary Successfully!";
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return "There have been some exception when exporting main dictionary";
        }
    }

    /**
     * Same flow as the main export, but it loads extend entries and passes the extend type key.
     */
    @ResponseBody
    @RequestMapping(method = RequestMethod.GET, value = "/exportExtendDict")
    public String exportExtendDict(Long companyId) {
        DictionaryDTO dictionaryDTO = new DictionaryDTO();
        dictionaryDTO.setCompanyId(companyId);
        try {
            List<ExtendDict> extendDictList = dictionaryReadManage.getAllExtendDict(dictionaryDTO);
            boolean exportResult = new ExportDictUtil().exportDictionaryByType(extendDictList, ServiceConstants.EXTEND_DICTIONARY);
            if(!exportResult){
                return "Export Extend Dictionary Failed!";
            }
            return "Export Extend Dictionary Successfully!";
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return "There have been some exception when exporting extend dictionary";
        }
    }

    /**
     * Same flow for the synonymy dictionary, mapped to /exportSynonymyDict despite the method
     * name; its two DTO lines run outside the try block.
     */
    @ResponseBody
    @RequestMapping(method = RequestMethod.GET, value = "/exportSynonymyDict")
    public String exportMain(Long companyId) throws Exception {
        DictionaryDTO dictionaryDTO = new DictionaryDTO();
        dictionaryDTO.setCompanyId(companyId);
        try{
            List<SynonymyDict> synonymyDictList = dictionaryReadManage.getAllSynonymyDict(dictionaryDTO);
            boolean exportResult = new ExportDictUtil().exportDictionaryByType(synonymyDictList,ServiceConstants.SYNONYMY_DICTIONARY);
            if(!exportResult){
                return "Export Synonymy Dictionary Failed!";
            }
            return "Export Synonymy Dictionary Successfully!";
        }catch (Exception e) {
            logger.error(e.getMessage(), e);
            return "There have been some exception when exporting Synonymy dictionary";
        }
    }

}
