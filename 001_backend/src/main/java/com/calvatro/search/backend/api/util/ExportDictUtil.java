/*
 * Writes one dictionary list as a UTF-8 text file under the snapshot root, one entry per line,
 * choosing the file and the line format from the type key. Errors are logged and returned as false
 * rather than thrown.
 */
package com.calvatro.search.backend.api.util;

import com.calvatro.search.backend.api.common.ServiceConstants;
import com.calvatro.search.backend.model.ExtendDict;
import com.calvatro.search.backend.model.MainDict;
import com.calvatro.search.backend.model.SynonymyDict;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description: 词库导出工具
 *               DictFromDbToDiskServiceClient#exportDictFromDbToDisk
 *                      ||
 *                      \/
 *               ExportDictUtil#exportDictionaryByType
 */
public class ExportDictUtil {

    static Logger log = LoggerFactory.getLogger(ExportDictUtil.class);

    private ExportDictUtil() {

    }

    /**
     * 导出词库
     * @param resultList 词条
     * @param dictType 词库类型
     * @return
     */
    public static boolean exportDictionaryByType(List resultList,  String dictType) {

    	// The full path is the root plus the per-type path. For example, when the property is
    	// unset, the extend type gives /data/env/snapshot/search/config/extend.dic.
    	String targetPath = ServiceConstants.ENV;
    	BufferedWriter writer =null;
        try {
            //主词库导出
            if (ServiceConstants.MAIN_DICTIONARY.equalsIgnoreCase(dictType)) {
                targetPath += ServiceConstants.MAIN_PATH;  //全路径
                // FileOutputStream without append truncates the existing file, so a failure
                // partway through leaves that file incomplete.
                writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(targetPath)),"UTF-8"));
                // The cast is unchecked. If the elements do not match the type key, the loop
                // throws ClassCastException, which the catch below turns into false.
                List<MainDict> mainDictList = resultList;
                for (MainDict mainDict : mainDictList) {
                	// Each term is trimmed. A null term throws, and the method then returns false.
                	writer.write(mainDict.getTerm().trim() + "\n");
                }
            } else if (ServiceConstants.EXTEND_DICTIONARY.equalsIgnoreCase(dictType)) {
                //扩展词库导出
                targetPath +=ServiceConstants.EXTEND_PATH;  //全路径
                List<ExtendDict> extendDictList = resultList;
                writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(targetPath)),"UTF-8"));
                for (ExtendDict extendDict:extendDictList) {
                	// An extend line is key=values with both parts trimmed. For example, key " a "
                	// and values "b,c" give a=b,c.
                	writer.write(extendDict.getKeyTerm().trim()+ "=" + extendDict.getValuesTerm().trim() + "\n");
                }
            } else if (ServiceConstants.SYNONYMY_DICTIONARY.equalsIgnoreCase(dictType)) {
                //同义词库导出
                targetPath += ServiceConstants.SYNONYMY_PATH;  //全路径
                List<SynonymyDict> SynonymyDictList = resultList;
                writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(targetPath)),"UTF-8"));
                for (SynonymyDict synonymyDict:SynonymyDictList) {
                	writer.write(synonymyDict.getTerms().trim() + "\n");
                }
            }
            // An unknown type key opens no file, so writer stays null and the method still returns
            // true.
            if (writer != null) {
                // Closing flushes the buffer, so a write error raised at flush time also ends as
                // false.
                writer.close();
            }
            return true;
        } catch (Exception e) {
           log.error(e.getMessage(), e);
            return false;
        }finally {
        	// After the normal close above, this second close does nothing, because BufferedWriter
        	// ignores close on a closed stream.
        	if(writer != null){
        		try {
					// Releases the writer after an earlier failure; a failure here is only logged.
					writer.close();
				} catch (IOException e) {
					log.error(e.getMessage(), e);
				}
        	}
        }
    }
}
