/*
 * Builds an in-memory keyword-expansion dictionary from two UTF-8 files, an extension file and a
 * synonym file, and answers which keywords a search term should be expanded to. tryReload parses
 * both files into a fresh DictCacheContext and then publishes it in a single assignment.
 * getBeExtendKeywordList reads the published context and unions the direct extensions of a keyword
 * with the extensions of each of its synonyms. The companyId passed to tryReload is not used, so
 * every company gets the same dictionary.
 */
package com.calvatro.search.whale.data.service.impl;

import com.calvatro.search.whale.analysis.Constants;
import com.calvatro.search.whale.data.service.AbstractCompanyDBService;
import com.calvatro.search.whale.data.service.DictService;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("dictService")
public class DictServiceImpl extends AbstractCompanyDBService implements DictService {

    private static Logger log = LoggerFactory.getLogger(DictServiceImpl.class);

    /**
     * Static and volatile, and replaced only as a whole by tryReload, so a reader sees either the
     * complete old context or the complete new one, never a half-filled one.
     */
    private static volatile DictCacheContext dictCacheContext = new DictCacheContext();

    @Override
    protected void tryReload(Long companyId) throws Exception {
        // Both loaders fill this fresh context. If a loader fails, it only logs, so its map in the
        // new context stays empty and the context is still published.
        DictCacheContext newContext = new DictCacheContext();
        reloadExtendWord(newContext);
        reloadSynonymyWord(newContext);
        dictCacheContext = newContext;
    }

    /**
     * 加载扩展词
     */
    private void reloadExtendWord(DictCacheContext dictCacheContext){
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(new FileInputStream(Constants.getExtendPath()), "UTF-8"));
            String dict = "";
            Map<String, List<String>> tempExtendWordMap = new HashMap<>();
            while ((dict = br.readLine()) != null) {
                // Each line has the form key=a,b,c. Lines with no "=" or with more than one are
                // skipped, and so is "key=" with nothing after it, because split drops trailing
                // empty strings and leaves one element.
                String arr[] = dict.split("=");
                if (null == arr || arr.length != 2) {
                    continue;
                }
                String key = arr[0];
                String value = arr[1];
                String parts[] = value.split(",");
                if (parts == null) {
                    continue;
                }

                for (String part : parts) {
                    if (part == null) {
                        continue;
                    }
                    part = part.trim();
                    if(part.isEmpty()) {
                        continue;
                    }

                    // 被扩展词
                    List<String> keywords = tempExtendWordMap.get(part);
                    if (null == keywords) {
                        keywords = new LinkedList<>();
                    }
                    // The map is inverted: each listed part points back to the key. For example
                    // "K=a, b" yields a→[K] and b→[K], with parts trimmed and empty parts dropped.
                    keywords.add(key);
                    tempExtendWordMap.put(part, keywords);
                }
            }
            // If a part appears on several lines, its list collects every key in file order, and a
            // repeated line adds the same key again.
            dictCacheContext.beExtendedWordMap = tempExtendWordMap;
        } catch (Exception e) {
            log.error("加载拓展词词典异常", e);
        } finally {
            closeQuietly(br);
        }
    }
    
    /**
     * 加载同义词
     */
    private void reloadSynonymyWord(DictCacheContext dictCacheContext){
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(new FileInputStream(Constants.getSynonymyPath()), "UTF-8"));
            String dict = "";
            Map<String, List<String>> synonymyMap = new HashMap<>();

            while ((dict = br.readLine()) != null) {
                //转小写
                String dictArr[] = dict.toLowerCase().split(",");
                List<String> values = new LinkedList<>();
                Collections.addAll(values, dictArr);

                if (null != dict) {
                    for (String dictionary : dictArr) {
                        List<String> wordList = synonymyMap.get(dictionary);
                        if (wordList == null) {
                            wordList = new LinkedList<>();
                        }

                        // A word that appears in several lines keeps appending to its list. After
                        // "a,b" and then "a,c", a→[b,c], because remove drops the one copy of a
                        // added by the second line.
                        wordList.addAll(values);
                        wordList.remove(dictionary);
                        synonymyMap.put(dictionary, wordList);
                    }
                }
            }
            dictCacheContext.beSynonymyWordMap = synonymyMap;
        } catch (Exception e) {
            log.error("加载同义词词典异常", e);
        } finally {
            closeQuietly(br);
        }
    }

    /**
     * br is null when opening the file threw, so both loaders can call this from finally without
     * checking.
     */
    private static void closeQuietly(BufferedReader br) {
        if (br != null) {
            try {
                br.close();
            } catch (Exception ignored) {
                // 关闭失败不影响词典加载
            }
        }
    }

    @Override
    public List<String> getBeExtendKeywordList(String keyword) {

        if (dictCacheContext != null) {
        }

        // A set, so a key reached both directly and through a synonym appears once. The returned
        // list is in no particular order.
        Set<String> extendsWordSet = new HashSet<>();
        // 1、被扩展词本身（如：消毒器、消毒餐具机、餐具机）
        List<String> extendsWords = dictCacheContext.beExtendedWordMap.get(keyword);
        if (CollectionUtils.isNotEmpty(extendsWords)) {
            extendsWordSet.addAll(extendsWords);
        }

        // 2、同义词扩展，（如：消毒柜、消毒（餐）柜、消毒橱、消毒（餐）橱）
        List<String> synonymyWords = dictCacheContext.beSynonymyWordMap.get(keyword);
        if (CollectionUtils.isNotEmpty(synonymyWords)) {
            for (String synonymyWord : synonymyWords) {
                List<String> extendsWordList = dictCacheContext.beExtendedWordMap.get(synonymyWord);
                if(CollectionUtils.isNotEmpty(extendsWordList)) {
                    extendsWordSet.addAll(extendsWordList);
                }
            }
        }

        return new ArrayList<>(extendsWordSet);
    }

    private static class DictCacheContext{
        //被扩展词
        Map<String, List<String>> beExtendedWordMap = new HashMap<>();
        //同义词
        Map<String, List<String>> beSynonymyWordMap = new HashMap<>();
    }
}
