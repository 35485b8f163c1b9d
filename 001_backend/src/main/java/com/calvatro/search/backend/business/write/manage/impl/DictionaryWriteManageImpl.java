/*
 * Passes each dictionary write straight to DictionaryMapper with no checks of its own. Delete and
 * update hand back the mapper's int result unchanged, and saves return nothing. The two batch
 * methods loop over single-row mapper calls rather than issuing one bulk statement.
 */
package com.calvatro.search.backend.business.write.manage.impl;

import com.calvatro.search.backend.business.mapper.search.DictionaryMapper;
import com.calvatro.search.backend.business.write.manage.DictionaryWriteManage;
import com.calvatro.search.backend.model.ExtendDict;
import com.calvatro.search.backend.model.MainDict;
import com.calvatro.search.backend.model.SynonymyDict;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DictionaryWriteManageImpl implements DictionaryWriteManage {
	static Logger log = LoggerFactory.getLogger(DictionaryWriteManageImpl.class);

	@Autowired
	private DictionaryMapper dictionaryMapper;

	@Override
	public void saveMainDict(MainDict mainDict) throws Exception {
		dictionaryMapper.saveMainDict(mainDict);
	}

	@Override
	public int deleteMainDict(Long id) throws Exception {
		return dictionaryMapper.deleteMainDict(id);
	}

	@Override
	public int updateMainDict(MainDict mainDict) throws Exception {
		return dictionaryMapper.updateMainDict(mainDict);
	}

	@Override
	public void saveExtendDict(ExtendDict extendDict) throws Exception {
		dictionaryMapper.saveExtendDict(extendDict);
	}

	@Override
	public int deleteExtendDict(Long id) throws Exception {
		return dictionaryMapper.deleteExtendDict(id);
	}

	@Override
	public int updateExtendDict(ExtendDict extendDict) throws Exception {
		return dictionaryMapper.updateExtendDict(extendDict);
	}

	@Override
	public void saveSynonymyDict(SynonymyDict synonymyDict) throws Exception {
		dictionaryMapper.saveSynonymyDict(synonymyDict);

	}

	@Override
	public int deleteSynonymyDict(Long id) throws Exception {
		return dictionaryMapper.deleteSynonymyDict(id);
	}

	@Override
	public int updateSynonymyDict(SynonymyDict synonymyDict) throws Exception {
		return dictionaryMapper.updateSynonymyDict(synonymyDict);
	}

	@Override
	public void batchSaveMainDict(List<MainDict> mainDicts) throws Exception {
		// A null or empty list does nothing, since CollectionUtils.isNotEmpty is false for both.
		if (CollectionUtils.isNotEmpty(mainDicts)) {
            // Makes one mapper call per element, in list order. If a call throws, the loop stops:
            // elements after it are not saved, while earlier ones have already been passed to the
            // mapper.
            for (MainDict mainDict : mainDicts) {
                dictionaryMapper.batchSaveMainDict(mainDict);
            }
        }

	}

	@Override
	public void batchSaveSynonymyDict(List<SynonymyDict> synonymyDicts) throws Exception {
		// Follows the same rules as batchSaveMainDict: a null or empty list does nothing, elements
		// go one call at a time, and an exception stops the loop at the failing element.
		if (CollectionUtils.isNotEmpty(synonymyDicts)) {
            for (SynonymyDict synonymyDict : synonymyDicts) {
                dictionaryMapper.batchSaveSynonymyDict(synonymyDict);
            }
        }
	}
}
