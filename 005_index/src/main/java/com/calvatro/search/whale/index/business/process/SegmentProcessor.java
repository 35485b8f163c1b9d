/*
 * Segments a product's words and can add letter-and-digit fragments as tag words. dosegment runs
 * SegmentManager on the product, using the company's is_single_name flag. It then, if the global
 * isSegEnglishAndNumber flag is on, scans the Chinese name and code for runs of ASCII letters and
 * digits. Every contiguous substring of at least 3 characters from those runs is added to the tag
 * words. A null SegmentManager skips both steps.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.common.util.ConfigUtil;
import com.calvatro.search.whale.data.manager.SegmentManager;
import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.service.ConfigService;
import com.calvatro.search.whale.index.business.process.base.BaseSegmentProcessor;
import com.calvatro.search.whale.index.common.ProcessorApplication;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class SegmentProcessor extends BaseSegmentProcessor {

    private SegmentManager segmentManager = SegmentManager.getInstance();

    ConfigService configService = (ConfigService) ProcessorApplication.getBean("configService");

    @Override
    public void dosegment(BusinessProduct businessProduct) throws Exception {
        if (segmentManager==null){
            return ;
        }
        // The flag is read per company and defaults to false.
        boolean  is_single_name = configService.getBool("is_single_name", false, businessProduct.getCompanyId());
        // 分词
        segmentManager.process(businessProduct,is_single_name);

        //添加单独的字母数字分词片段
        segmentEnglishNumber(businessProduct);
    }

    private void segmentEnglishNumber(BusinessProduct businessProduct) {
        // This flag is global, not per company, and defaults to false.
        boolean isSegEnglishAndNumber = ConfigUtil.getBool("isSegEnglishAndNumber", false);
        if (isSegEnglishAndNumber) {
            //对额外的词进行数字字母分词
            List<String> wordList = Arrays.asList(businessProduct.getChinese_name(), businessProduct.getCode());
            for (String word : wordList) {
                // Null, blank and short words are skipped; longer words may still contain runs too
                // short to produce anything.
                if (StringUtils.isNotBlank(word) && word.length() >= 3) {
                    Set<String> segWord = generateEnglishNumberSegWord(word);
                    businessProduct.addAllToTagWordsSet(segWord);
                }
            }
        }

    }

    private Set<String> generateEnglishNumberSegWord(String tagWord) {
        Set<String> tags = new HashSet<>();
        char[] nameChars = tagWord.toCharArray();
        String englishNumber = "";
        for (char nameChar : nameChars) {
            // Character.isDigit accepts digits from any script, while letters are limited to
            // ASCII.
            if (Character.isDigit(nameChar)
                    || (nameChar >= 'a' && nameChar <= 'z')
                    || (nameChar >= 'A' && nameChar <= 'Z')) {
                englishNumber += nameChar;
            } else {
                // Any other character ends the current run. Example: "ab12-xyz" yields the runs
                // "ab12" and "xyz".
                if (!englishNumber.equals("")) {
                    Set<String> segTag = new HashSet<>();
                    generateSegmentArray(englishNumber, segTag);
                    tags.addAll(segTag);
                    englishNumber = "";
                }
            }
        }
        // A run reaching the end of the word has no closing character, so it is flushed here.
        if (!englishNumber.equals("")) {
            Set<String> segTag = new HashSet<>();
            generateSegmentArray(englishNumber, segTag);
            tags.addAll(segTag);
        }
        return tags;
    }

    // 递归将字符串切割成所有长度不小于3的连续子串
    private static void generateSegmentArray(String word, Set<String> segTag){

        if (word.length() < 3){
            return;
        }

        // Example: "abcd" adds "abc" and "abcd", recurses on "bcd" to add "bcd", then stops at
        // "cd".
        for (int i = 3; i <= word.length(); i++){
            segTag.add(word.substring(0, i));
        }

        // The length is at least 3 here, so recursion always continues and ends once the remainder
        // is shorter than 3.
        if (word.length() >= 1) {
            generateSegmentArray(word.substring(1, word.length()), segTag);
        }
    }

}
