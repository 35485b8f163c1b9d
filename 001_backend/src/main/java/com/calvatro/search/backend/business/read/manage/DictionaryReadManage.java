/*
 * Read contract for the extend, main and synonym dictionaries: each has a paged list query taking
 * a DictionaryDTO, a count for the same filter, and an existence check on a single entry.
 */
package com.calvatro.search.backend.business.read.manage;

import com.calvatro.search.backend.model.ExtendDict;
import com.calvatro.search.backend.model.MainDict;
import com.calvatro.search.backend.model.SynonymyDict;
import com.calvatro.search.backend.model.dto.DictionaryDTO;

import java.util.List;

public interface DictionaryReadManage {

    public List<ExtendDict> getAllExtendDict(DictionaryDTO dictionaryDTO) throws Exception;

    public Integer countExtendDict(DictionaryDTO dictionaryDTO) throws Exception;

    /**
     * 判断是否已存在此词
     *
     * @param mainDict
     * @return
     * @throws Exception
     */
    public Integer isExistingMinDict(MainDict mainDict) throws Exception;

    public List<MainDict> getAllMainDict(DictionaryDTO dictionaryDTO) throws Exception;

    public Integer countMainDict(DictionaryDTO dictionaryDTO) throws Exception;

    /**
     * Unlike the main-dictionary check, which returns a count, the extend and synonym checks
     * answer with a Boolean.
     */
    public Boolean isExistingExtendDict(ExtendDict extendDict) throws Exception;

    public List<SynonymyDict> getAllSynonymyDict(DictionaryDTO dictionaryDTO) throws Exception;

    public Integer countSynonymyDict(DictionaryDTO dictionaryDTO) throws Exception;

    public Boolean isExistingSynonymyDict(SynonymyDict synonymyDict) throws Exception;
}
