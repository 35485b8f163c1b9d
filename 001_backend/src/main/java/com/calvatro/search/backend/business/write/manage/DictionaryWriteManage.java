/*
 * Declares writes for three dictionary kinds, main, extend and synonym, each with save, delete by
 * id and update, plus list saves for main and synonym entries. Deletes and updates return an int
 * from the implementation, while saves return nothing and can signal failure only by throwing.
 */
package com.calvatro.search.backend.business.write.manage;

import com.calvatro.search.backend.model.ExtendDict;
import com.calvatro.search.backend.model.MainDict;
import com.calvatro.search.backend.model.SynonymyDict;

import java.util.List;

public interface DictionaryWriteManage {
	//主词典
    void saveMainDict(MainDict mainDict) throws Exception;
    int deleteMainDict(Long id) throws Exception;
    int updateMainDict(MainDict mainDict) throws Exception;

    //扩展词
    void saveExtendDict(ExtendDict extendDict) throws Exception;
    int deleteExtendDict(Long id) throws Exception;
    int updateExtendDict(ExtendDict extendDict) throws Exception;

    //同义词
    void saveSynonymyDict(SynonymyDict synonymyDict) throws Exception;
    int deleteSynonymyDict(Long id) throws Exception;
    int updateSynonymyDict(SynonymyDict synonymyDict) throws Exception;
    
    //批量保存
    void batchSaveMainDict(List<MainDict> mainDict) throws Exception;
    void batchSaveSynonymyDict(List<SynonymyDict> synonymyDict) throws Exception;
}
