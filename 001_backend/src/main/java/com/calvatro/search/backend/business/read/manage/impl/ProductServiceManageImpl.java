/*
 * Spring component that copies brand and category names from ProductMapper into the dictionaries
 * through DictionaryMapper, under company id 0. Names are gathered into sets and flushed in chunks
 * of about 100. Each chunk is filtered against stored entries, and the remaining names are
 * inserted one row per call. Brands also yield "chineseName,englishName" synonym entries, flushed
 * together with their name chunk. Brand terms get extended word attribute "0" and category terms
 * "1".
 */
package com.calvatro.search.backend.business.read.manage.impl;

import com.calvatro.search.backend.business.mapper.product.ProductMapper;
import com.calvatro.search.backend.business.mapper.search.DictionaryMapper;
import com.calvatro.search.backend.business.read.manage.ProductServiceManage;
import com.calvatro.search.backend.model.BrandDic;
import com.calvatro.search.backend.model.CategoryDic;
import com.calvatro.search.backend.model.MainDict;
import com.calvatro.search.backend.model.SynonymyDict;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ProductServiceManageImpl implements ProductServiceManage {

    @Autowired
    private ProductMapper productMapper;
    @Autowired
    private DictionaryMapper dictionaryMapper;
    /**
     * A chunk is flushed as soon as a set holds at least this many names.
     */
    private static Integer calSize = 100;

    @Override
    public void reLoadBrandNamesToDic(Date updateTime) throws Exception {

        //拓品牌名
        List<BrandDic> brandDics = productMapper.getAllBrandNames(updateTime);
        if (CollectionUtils.isNotEmpty(brandDics)) {
            Set<String> names = new HashSet<String>();
            Set<String> synonymyDicts = new HashSet<String>();
            for (BrandDic b : brandDics) {
                String name = b.getName();
                String chineseName = b.getChineseName();
                String englishName = b.getEnglishName();
                if (name != null && !name.equals("")) {
                    names.add(name);
                }
                if (chineseName != null && !chineseName.equals("")) {
                    names.add(chineseName);
                }
                // A pair needs a non-null, non-empty Chinese name that differs from a non-null
                // English name: Chinese X with English Y gives the term "X,Y".
                if (chineseName != null && englishName != null && !chineseName.equals(englishName) && !chineseName.equals("")) {
                    synonymyDicts.add(chineseName + "," + englishName);
                }
                // One brand can add two names, so a chunk may reach 101 (99 plus two) before it is
                // flushed; pending synonyms are written in the same flush.
                if (names.size() >= calSize) {
                    calInsertMainDic(names, "0");
                    if (CollectionUtils.isNotEmpty(synonymyDicts)) {
                        calInsertSynonyMyDicts(synonymyDicts);
                    }
                    names.clear();
                    synonymyDicts.clear();
                }
            }
            // Flushes the last partial chunk. Synonyms can be pending only when names are, because
            // each pair's Chinese name was also added to names.
            if (CollectionUtils.isNotEmpty(names)) {
                calInsertMainDic(names, "0");
                if (CollectionUtils.isNotEmpty(synonymyDicts)) {
                    calInsertSynonyMyDicts(synonymyDicts);
                }
            }
        }
    }

    /**
     * Pairs whose exact term string is already stored are removed from the caller's set in place,
     * and each remaining pair is saved with its own batchSaveSynonymyDict call.
     */
    private void calInsertSynonyMyDicts(Set<String> terms) throws Exception {
        //先根据同义词名称判断同义词是否存在
        List<String> exitsSynonymyDics = dictionaryMapper.selectSynonymyByTerm(new ArrayList<String>(terms));
        if (CollectionUtils.isNotEmpty(exitsSynonymyDics)) {
            terms.removeAll(exitsSynonymyDics);
        }
        List<SynonymyDict> synonymyDicts = new ArrayList<SynonymyDict>();
        for (String sy : terms) {
            SynonymyDict synonymyDict = new SynonymyDict();
            synonymyDict.setTerms(sy);
            synonymyDict.setCompanyId(0L);
            synonymyDicts.add(synonymyDict);
        }
        if (synonymyDicts.size() > 0) {
            for (SynonymyDict synonymyDict : synonymyDicts) {
                dictionaryMapper.batchSaveSynonymyDict(synonymyDict);
            }
        }
    }

    private void calInsertMainDic(Set<String> names, String type) throws Exception {
        // Stored names are removed from the caller's set in place; callers clear the set right
        // after. For example, a chunk of 100 names with 30 already stored inserts 70 entries, one
        // batchSaveMainDict call each.
        List<String> existMainDics = dictionaryMapper.selectMainDicsByNames(new ArrayList<String>(names));
        if (CollectionUtils.isNotEmpty(existMainDics)) {
            names.removeAll(existMainDics);
        }

        List<MainDict> mainDicts = new ArrayList<MainDict>();
        for (String name : names) {
            MainDict mainDict = new MainDict();
            mainDict.setCompanyId(0L);
            mainDict.setTerm(name);
            // wordAttribute is fixed at "0" for every reloaded term; only eWordAttribute carries
            // the brand or category type.
            mainDict.setWordAttribute("0");
            mainDict.seteWordAttribute(type);
            mainDicts.add(mainDict);
        }
        if (mainDicts.size() > 0) {
            for (MainDict mainDict : mainDicts) {
                dictionaryMapper.batchSaveMainDict(mainDict);
            }
        }
    }


    @Override
    public void reLoadCategoryNamesToDic(Date updateTime) throws  Exception{

        // Categories use the same chunking as brands but yield no synonyms, and each adds one
        // name, so a chunk flushes at exactly 100 distinct names.
        List<CategoryDic> categoryDics = productMapper.getAllCategoryNames(updateTime);
        if (CollectionUtils.isNotEmpty(categoryDics)) {
            Set<String> categorySet = new HashSet<String>();
            for (CategoryDic c : categoryDics) {
                categorySet.add(c.getName());
                if (categorySet.size() >= calSize) {
                    calInsertMainDic(categorySet, "1");
                    categorySet.clear();
                }
            }
            if (CollectionUtils.isNotEmpty(categorySet)) {
                calInsertMainDic(categorySet, "1");
            }
        }
    }

}
