/*
 * For each platform product, builds one space-joined string of distinct words and sets
 * prodNameSearch to the raw title. Each product is handled on its own and no lookups are made.
 */
package com.calvatro.search.whale.index.business.process.prod;

import com.calvatro.search.whale.data.model.prod.BusinessProd;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;
import java.util.LinkedHashSet;
import java.util.Set;
import org.apache.commons.lang3.StringUtils;

/**
 * 平台商品搜索词：tag_words 为商品名、英文名、副标题与各编码（去重，空格分隔），prodNameSearch 先取商品名，
 * 分词步骤再把它换成分好的词。
 */
public class ProdSearchWordProcessor implements Processor {

    @Override
    public String getName() {
        return ProdSearchWordProcessor.class.getSimpleName();
    }

    @Override
    public void process(ProcessorContext processorContext) throws Exception {
        for (DataRecord<BusinessProd> dataRecord : processorContext.getDataRecords()) {
            BusinessProd businessProd = dataRecord.getV();
            Set<String> words = new LinkedHashSet<>();
            // Order is title, English name, subtitle, product code, third code. Blank values are
            // skipped and the rest trimmed, so " Tea" and "Tea" merge into one word.
            for (String word : new String[]{businessProd.getTitle(), businessProd.getEnglish_name(), businessProd.getSubtitle(),
                    businessProd.getProductCode(), businessProd.getThirdCode()}) {
                if (StringUtils.isNotBlank(word)) {
                    words.add(word.trim());
                }
            }
            // Sub codes follow the other words, are not trimmed or blank-checked, and duplicates
            // of earlier words are dropped. The set must not be null, since addAll on null throws.
            // Example: title "Tea", subtitle "Tea", code "T1" gives "Tea T1".
            words.addAll(businessProd.getSubCodeSet());
            businessProd.setTag_words(StringUtils.join(words, " "));
            // The title is copied untrimmed and may be null.
            businessProd.setProdNameSearch(businessProd.getTitle());
        }
    }
}
