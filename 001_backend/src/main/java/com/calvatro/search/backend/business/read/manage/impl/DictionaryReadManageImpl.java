/*
 * Spring component that serves dictionary reads by delegating to DictionaryMapper. List methods
 * turn the DTO's page number into a row offset before querying. Count methods log and swallow
 * mapper failures so callers get 0. Existence checks turn the mapper's match count into a yes/no
 * answer, or for main entries return the count as is.
 */
package com.calvatro.search.backend.business.read.manage.impl;

import com.calvatro.search.backend.business.mapper.search.DictionaryMapper;
import com.calvatro.search.backend.business.read.manage.DictionaryReadManage;
import com.calvatro.search.backend.model.ExtendDict;
import com.calvatro.search.backend.model.MainDict;
import com.calvatro.search.backend.model.SynonymyDict;
import com.calvatro.search.backend.model.dto.DictionaryDTO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("DictionaryReadManage")
public class DictionaryReadManageImpl implements DictionaryReadManage {

    static Logger LOG = LoggerFactory.getLogger(DictionaryReadManageImpl.class);

    static int ITEM_PER_PAGE = 5000;
    @Autowired
    private DictionaryMapper dictionaryMapper;

    /**
     * When both paging fields are set, currentPage is rewritten in place from a page number to a
     * row offset: page 3 with 20 items per page becomes (3 - 1) * 20 = 40. The caller's DTO is
     * changed, so it must not be reused expecting the original page number. A null DTO reaches the
     * mapper as null.
     */
    @Override
    public List<ExtendDict> getAllExtendDict(DictionaryDTO dictionaryDTO) throws Exception {
        if (dictionaryDTO != null) {
            if (dictionaryDTO.getCurrentPage() != null && dictionaryDTO.getItemPerPage() != null) {
                dictionaryDTO.setCurrentPage((dictionaryDTO.getCurrentPage() - 1) * dictionaryDTO.getItemPerPage());

            }
        }
        return dictionaryMapper.getAllExtendDict(dictionaryDTO);
    }

    /**
     * Any mapper exception is logged and turned into a total of 0, so a 0 does not tell an empty
     * result apart from a failed query.
     */
    @Override
    public Integer countMainDict(DictionaryDTO dictionaryDTO) throws Exception {
        Integer total = 0;
        try {
            total = dictionaryMapper.countMainDict(dictionaryDTO);
        } catch (Exception e) {
            LOG.error(e.getMessage(),  e);
        }
        return total;
    }

    /**
     * Returns false only for a count of zero; any other count means the entry exists.
     */
    @Override
    public Boolean isExistingExtendDict(ExtendDict extendDict) throws Exception {

        Integer count = dictionaryMapper.isExistingExtendDict(extendDict);
        return count == 0 ? false : true;
    }

    /**
     * @Description<b>取得主词典</b>
     */
    @Override
    public List<MainDict> getAllMainDict(DictionaryDTO dictionaryDTO) throws Exception {

        // A null DTO is replaced by a new one, so unlike the extend and synonym lists the mapper
        // never receives null here.
        if (dictionaryDTO == null) {
            dictionaryDTO = new DictionaryDTO();
        }
        List<MainDict> paginationList = new ArrayList<MainDict>();

        if (dictionaryDTO != null) {
            if (dictionaryDTO.getCurrentPage() != null && dictionaryDTO.getItemPerPage() != null) {
                dictionaryDTO.setCurrentPage((dictionaryDTO.getCurrentPage() - 1) * dictionaryDTO.getItemPerPage());

            }
        }

        paginationList = dictionaryMapper.getAllMainDict(dictionaryDTO);

        return paginationList;
    }

    @Override
    public Integer countExtendDict(DictionaryDTO dictionaryDTO) throws Exception {
        Integer total = 0;
        try {
            total = dictionaryMapper.countExtendDict(dictionaryDTO);
        } catch (Exception e) {
            LOG.error(e.getMessage(),  e);
        }
        return total;
    }

    @Override
    public Integer isExistingMinDict(MainDict mainDict) throws Exception {

        // mainDict must not be null. Without an id the match is made on the entry's contents,
        // which fits a new entry; with an id the id-based query runs instead. Either way the raw
        // count is returned.
        Long id = mainDict.getId();
        Integer count = null;
        if (id == null) {
            count = dictionaryMapper.isExistingMinDict(mainDict);
        } else {
            count = dictionaryMapper.isExistingId(mainDict);
        }

        return count;
    }

    @Override
    public List<SynonymyDict> getAllSynonymyDict(DictionaryDTO dictionaryDTO) throws Exception {

        if (dictionaryDTO != null) {
            if (dictionaryDTO.getCurrentPage() != null && dictionaryDTO.getItemPerPage() != null) {
                dictionaryDTO.setCurrentPage((dictionaryDTO.getCurrentPage() - 1) * dictionaryDTO.getItemPerPage());

            }
        }
        return dictionaryMapper.getAllSynonymyDict(dictionaryDTO);
    }

    @Override
    public Integer countSynonymyDict(DictionaryDTO dictionaryDTO) throws Exception {
        Integer total = 0;
        try {
            total = dictionaryMapper.countSynonymyDict(dictionaryDTO);
        } catch (Exception e) {
            LOG.error(e.getMessage(),  e);
        }
        return total;
    }

    @Override
    public Boolean isExistingSynonymyDict(SynonymyDict synonymyDict) throws Exception {

        Integer count = dictionaryMapper.isExistingSynonymyDict(synonymyDict);
        return count == 0 ? false : true;
    }

}
