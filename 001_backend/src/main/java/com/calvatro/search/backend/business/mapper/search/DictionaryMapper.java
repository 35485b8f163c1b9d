package com.calvatro.search.backend.business.mapper.search;

import com.calvatro.search.backend.model.ExtendDict;
import com.calvatro.search.backend.model.MainDict;
import com.calvatro.search.backend.model.SynonymyDict;
import com.calvatro.search.backend.model.dto.DictionaryDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 词库，主词库、同义词库、扩展词库
 */
public interface DictionaryMapper {

    /**
     * 获取主词库
     *
     * @return List<MainDict>
     * @throws Exception
     */
    List<MainDict> getAllMainDict(DictionaryDTO dictionaryDTO) throws Exception;

    /**
     * 获取主词库总条数
     *
     * @return
     */
    Integer countMainDict(DictionaryDTO dictionaryDTO) throws Exception;

    /**
     * 判断主词库是否存在
     *
     * @param mainDict
     * @return
     * @throws Exception
     */
    Integer isExistingMinDict(MainDict mainDict) throws Exception;

    /**
     * 获取扩展词库
     *
     * @return List<ExtendDict>
     * @throws Exception
     */
    List<ExtendDict> getAllExtendDict(DictionaryDTO dictionaryDTO) throws Exception;


    /**
     * 获取扩展词库总条数
     *
     * @return
     */
    Integer countExtendDict(DictionaryDTO dictionaryDTO) throws Exception;


    /**
     * 判断扩展词库是否存在
     *
     * @param extendDict
     * @return
     * @throws Exception
     */
    Integer isExistingExtendDict(ExtendDict extendDict) throws Exception;


    /**
     * 获取同义词库
     *
     * @return List<SynonymyDict>
     * @throws Exception
     */
    List<SynonymyDict> getAllSynonymyDict(DictionaryDTO dictionaryDTO) throws Exception;


    /**
     * 获取同义词库总条数
     *
     * @return
     */
    Integer countSynonymyDict(DictionaryDTO dictionaryDTO) throws Exception;


    /**
     * 判断同义词库是否存在
     *
     * @param synonymyDict
     * @return
     * @throws Exception
     */
    Integer isExistingSynonymyDict(SynonymyDict synonymyDict) throws Exception;


    /**
     * 查询主词库是否存在
     * @param mKeyWords
     * @return
     * @throws Exception
     */
    List<String> selectMainDicsByNames(ArrayList<String> mKeyWords) throws Exception;

    /**
     * 查询同义词库是否存在
     * @param mKeyWords
     * @return
     * @throws Exception
     */
    List<String> selectSynonymyByTerm(ArrayList<String> mKeyWords) throws Exception;

    /**
     * 添加主词库
     *
     * @param mainDict
     * @throws Exception
     */
    void saveMainDict(MainDict mainDict) throws Exception;

    /**
     * 删除主词库
     *
     * @param id
     * @return int
     * @throws Exception
     */
    int deleteMainDict(Long id) throws Exception;

    /**
     * 修改主词库
     *
     * @param mainDict
     * @return int
     * @throws Exception
     */
    int updateMainDict(MainDict mainDict) throws Exception;


    /**
     * 添加扩展词
     *
     * @param extendDict
     * @throws Exception
     */
    void saveExtendDict(ExtendDict extendDict) throws Exception;

    /**
     * 删除扩展词
     *
     * @param id
     * @return int
     * @throws Exception
     */
    int deleteExtendDict(Long id) throws Exception;

    /**
     * 修改扩展词
     *
     * @param extendDict
     * @return int
     * @throws Exception
     */
    int updateExtendDict(ExtendDict extendDict) throws Exception;


    /**
     * 添加同义词
     *
     * @throws Exception
     */
    void saveSynonymyDict(SynonymyDict synonymyDict) throws Exception;

    /**
     * 删除同义词
     *
     * @param id
     * @return int
     * @throws Exception
     */
    int deleteSynonymyDict(Long id) throws Exception;

    /**
     * 修改同义词
     *
     * @param synonymyDict
     * @return int
     * @throws Exception
     */
    int updateSynonymyDict(SynonymyDict synonymyDict) throws Exception;


    /**
     * 批量插入主词库
     *
     * @param mainDict
     * @throws Exception
     */
    void batchSaveMainDict(MainDict mainDict) throws Exception;

    /**
     * 批量插入同义词库
     *
     * @param synonymyDict
     * @throws Exception
     */
    void batchSaveSynonymyDict(SynonymyDict synonymyDict) throws Exception;

    /*
     * @Description 判断主词库Id是否重复
     * */
    Integer isExistingId(MainDict mainDict);
}
