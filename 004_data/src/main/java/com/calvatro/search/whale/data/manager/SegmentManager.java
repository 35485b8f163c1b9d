package com.calvatro.search.whale.data.manager;

import com.calvatro.search.whale.analysis.ISegment;
import com.calvatro.search.whale.analysis.ik.AutoReloadableISegmentFactory;
import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.prod.BusinessProd;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Segments product names and tag words into the words the index searches on. getInstance() is
 * null when the segmenter could not be set up; callers then skip segmentation.
 */
public class SegmentManager {

    private static Logger log = LoggerFactory.getLogger(SegmentManager.class);

    private static volatile SegmentManager instance;

    private final ISegment segment;

    private SegmentManager(ISegment segment) {
        this.segment = segment;
    }

    public static SegmentManager getInstance() {
        if (instance == null) {
            synchronized (SegmentManager.class) {
                if (instance == null) {
                    try {
                        instance = new SegmentManager(AutoReloadableISegmentFactory.getInstance().create(false));
                    } catch (Exception e) {
                        log.error("init segment failed", e);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Each word waiting for segmentation adds its words to the tag words. With isSingleName, every
     * single character of the product name is a tag word too.
     */
    public void process(BusinessProduct businessProduct, boolean isSingleName) throws Exception {
        for (String word : businessProduct.getNeedSegmentTagWordsSet()) {
            if (StringUtils.isNotBlank(word)) {
                businessProduct.addAllToTagWordsSet(segment.segment(word));
            }
        }
        String name = businessProduct.getChinese_name();
        if (isSingleName && StringUtils.isNotBlank(name)) {
            for (char c : name.toCharArray()) {
                if (!Character.isWhitespace(c)) {
                    businessProduct.addToTagWordsSet(String.valueOf(c));
                }
            }
        }
    }

    /**
     * The product's title, segmented, is its name search text.
     */
    public void process(BusinessProd businessProd) throws Exception {
        businessProd.setProdNameSearch(doProcess(businessProd.getTitle()));
    }

    /**
     * The words of the text joined by blanks; null for a blank text.
     */
    public String doProcess(String text) throws Exception {
        if (StringUtils.isBlank(text)) {
            return null;
        }
        List<String> words = segment.segment(text);
        return StringUtils.join(words, " ");
    }
}
