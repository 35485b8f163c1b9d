/*
 * Writes a list of dictionary records to a UTF-8 text file, one record per line, in a file under
 * the ServiceConstants.ENV base directory. The dictType string chooses both the target file and
 * the element class the raw list is read as, so the caller must pass a list whose elements match
 * the type. The outcome comes back as a boolean and is never thrown.
 */
package com.calvatro.search.backend.service.util;

import com.calvatro.search.backend.model.ExtendDict;
import com.calvatro.search.backend.model.MainDict;
import com.calvatro.search.backend.model.SynonymyDict;
import com.calvatro.search.backend.service.common.ServiceConstants;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExportDictUtil {

	static Logger log = LoggerFactory.getLogger(ExportDictUtil.class);

	/**
	 * Returns true once writing finishes, and also when dictType matches none of the three names,
	 * in which case no file is opened. Returns false on any exception, including a list element of
	 * the wrong class, which fails with a ClassCastException inside the loop.
	 */
	public boolean exportDictionaryByType(List resultList, String dictType) {
		String targetPath = ServiceConstants.ENV;
		BufferedWriter writer = null;
		try {
			if ("main".equalsIgnoreCase(dictType)) {
				targetPath = targetPath + "/search/common/config/ik/surname.dic";
				// FileOutputStream truncates an existing file, so the old content is replaced
				// rather than appended to.
				writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(targetPath)), "UTF-8"));
				List<MainDict> mainDictList = resultList;
				for (MainDict mainDict : mainDictList) {
					writer.write(mainDict.getTerm().trim() + "	\n");
				}
			} else if ("extend".equalsIgnoreCase(dictType)) {
				targetPath = targetPath + "/search/common/config/extend.dic";
				List<ExtendDict> extendDictList = resultList;
				writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(targetPath)), "UTF-8"));
				for (ExtendDict extendDict : extendDictList) {
					// Each extend record becomes one key=values line: key ab with values a,b gives
					// ab=a,b, then a tab and a newline.
					writer.write(extendDict.getKeyTerm().trim() + "=" + extendDict.getValuesTerm().trim() + "	\n");
				}
			} else if ("synonymy".equalsIgnoreCase(dictType)) {
				targetPath = targetPath + "/search/common/config/synonymy.dic";
				List<SynonymyDict> synonymyDictList = resultList;
				writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(targetPath)), "UTF-8"));
				for (SynonymyDict synonymyDict : synonymyDictList) {
					writer.write(synonymyDict.getTerms().trim() + "	\n");
				}
			}

			if (writer != null) {
				// Closing here flushes the buffer before true is returned. The close in the
				// finally block then has no effect on an already closed BufferedWriter.
				writer.close();
			}
			return true;
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return false;
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					log.error(e.getMessage(), e);
				}
			}
		}
	}
}
