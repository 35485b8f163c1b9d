/*
 * Checks that SegmentManager splits a product name into tag words and that a word written to the
 * main dictionary file is found after the segmenter factory reloads. global.config.path is pointed
 * at a fresh temporary directory before any test. The dictionary file written by the second test
 * therefore lands there.
 */
package com.calvatro.search.whale.data.manager;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvatro.search.whale.analysis.Constants;
import com.calvatro.search.whale.analysis.ik.AutoReloadableISegmentFactory;
import com.calvatro.search.whale.data.model.BusinessProduct;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SegmentManagerTest {

    @BeforeAll
    static void env() throws Exception {
        Path env = Files.createTempDirectory("search-env");
        // Set in @BeforeAll so the property is already in place before either test first touches
        // SegmentManager.
        System.setProperty("global.config.path", env.toString());
    }

    @Test
    void productNameIsSegmentedIntoTagWords() throws Exception {
        SegmentManager segmentManager = SegmentManager.getInstance();
        BusinessProduct bp = new BusinessProduct();
        bp.setChinese_name("华为手机保护壳");
        bp.addToNeedSegmentTagWordsSet(bp.getChinese_name());
        segmentManager.process(bp, true);

        // IK's own dictionary knows 手机, the project's ext.dic knows 保护壳
        assertTrue(bp.getTagWordsSet().containsAll(Arrays.asList("华为", "手机", "保护壳")), bp.getTagWordsSet().toString());
        // Single characters must appear as tag words too.
        assertTrue(bp.getTagWordsSet().contains("壳"), "single characters with is_single_name");
    }

    @Test
    void wordsExportedByTheBackendAreLoaded() throws Exception {
        SegmentManager segmentManager = SegmentManager.getInstance();
        // Before the dictionary file exists, the whole string must not come back as one word.
        assertFalse(words(segmentManager.doProcess("量子咖啡杯")).contains("量子咖啡杯"));

        File mainDict = new File(Constants.getMainPath());
        // The temporary directory starts empty, so the dictionary's parent folders are created
        // first.
        mainDict.getParentFile().mkdirs();
        Files.write(mainDict.toPath(), "量子咖啡杯\n".getBytes(StandardCharsets.UTF_8));
        // The assertion that follows depends on this reload picking up the file.
        AutoReloadableISegmentFactory.getInstance().reload();

        assertTrue(words(segmentManager.doProcess("量子咖啡杯")).contains("量子咖啡杯"));
    }

    private static List<String> words(String text) {
        // doProcess returns its words separated by single spaces, which this split turns back into
        // a list.
        return Arrays.asList(text.split(" "));
    }
}
