/*
 * Hands out ISegment functions that split text into words with IK, over the dictionaries Constants
 * names. The first create runs init. init starts IK's shared Dictionary, loads the main dictionary
 * exported to disk, and schedules reload every minute on a daemon thread. reload adds words only
 * when the file's timestamp differs from the last one loaded. The returned segmenters hold no
 * state of their own and share the one IK dictionary.
 */
package com.calvatro.search.whale.analysis.ik;

import com.calvatro.search.whale.analysis.Constants;
import com.calvatro.search.whale.analysis.ISegment;

import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.wltea.analyzer.cfg.Configuration;
import org.wltea.analyzer.core.IKSegmenter;
import org.wltea.analyzer.core.Lexeme;
import org.wltea.analyzer.dic.Dictionary;

/**
 * Creates IK segmenters over the dictionaries Constants names. The main dictionary the backend
 * exports to disk is added to IK at the first create and again whenever the file changes (checked
 * every minute).
 */
public class AutoReloadableISegmentFactory {

    private static Logger log = LoggerFactory.getLogger(AutoReloadableISegmentFactory.class);

    private static final AutoReloadableISegmentFactory instance = new AutoReloadableISegmentFactory();

    /**
     * Read and set only inside the synchronized init, so concurrent first calls initialise once.
     */
    private boolean inited = false;

    /**
     * Starts at -1, which never equals a real timestamp, so the first reload reads any existing
     * file.
     */
    private long mainDictModified = -1L;

    private ScheduledExecutorService scheduler;

    public static AutoReloadableISegmentFactory getInstance() {
        return instance;
    }

    /**
     * Each call runs init, which returns at once after the first time. The smart flag selects IK's
     * smart mode for this segmenter only.
     */
    public ISegment create(final boolean smart) {
        init();
        return text -> {
            List<String> words = new ArrayList<>();
            // Blank or null text gives an empty list without touching IK.
            if (StringUtils.isBlank(text)) {
                return words;
            }
            // A fresh IKSegmenter per text, so one ISegment can be called from several threads;
            // the dictionary behind it is the shared singleton.
            IKSegmenter segmenter = new IKSegmenter(new StringReader(text), new IKConfiguration(smart));
            Lexeme lexeme;
            while ((lexeme = segmenter.next()) != null) {
                words.add(lexeme.getLexemeText());
            }
            return words;
        };
    }

    private synchronized void init() {
        if (inited) {
            return;
        }
        // The dictionary must be started before reload calls addWords on it. The dictionary paths
        // are the same whatever the smart flag, so false is enough here.
        Dictionary.initial(new IKConfiguration(false));
        reload();
        // Daemon thread, so the schedule does not keep the JVM alive.
        scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "ik-dict-reload");
            t.setDaemon(true);
            return t;
        });
        // The first check comes a minute after init. With a fixed delay, checks never overlap, and
        // being synchronized, reload also waits for init.
        scheduler.scheduleWithFixedDelay(this::reload, 1, 1, TimeUnit.MINUTES);
        inited = true;
    }

    /**
     * Adds the words of the exported main dictionary to IK when the file is new or changed.
     */
    public synchronized void reload() {
        File file = new File(Constants.getMainPath());
        // A missing file, or one with an unchanged timestamp, is skipped. Nothing is ever removed
        // from IK here; words are only added.
        if (!file.isFile() || file.lastModified() == mainDictModified) {
            return;
        }
        try {
            List<String> words = new ArrayList<>();
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                if (StringUtils.isNotBlank(line)) {
                    // Blank lines are skipped, and words are trimmed and lower-cased, so " Foo "
                    // becomes "foo".
                    words.add(line.trim().toLowerCase());
                }
            }
            Dictionary.getSingleton().addWords(words);
            // The timestamp is recorded only after the words were added, so a failed read is
            // retried on the next check.
            mainDictModified = file.lastModified();
            log.info("loaded {} words from {}", words.size(), file.getPath());
        } catch (Exception e) {
            log.error("load main dictionary {} failed", file.getPath(), e);
        }
    }

    /**
     * Fixed dictionary paths from Constants; only the smart flag differs between instances.
     */
    private static class IKConfiguration implements Configuration {

        private boolean useSmart;

        IKConfiguration(boolean useSmart) {
            this.useSmart = useSmart;
        }

        @Override
        public boolean useSmart() {
            return useSmart;
        }

        @Override
        public void setUseSmart(boolean useSmart) {
            this.useSmart = useSmart;
        }

        @Override
        public String getMainDictionary() {
            return Constants.IK_MAIN_DICT;
        }

        @Override
        public String getQuantifierDicionary() {
            return Constants.IK_QUANTIFIER_DICT;
        }

        @Override
        public List<String> getExtDictionarys() {
            return Arrays.asList(Constants.IK_EXT_DICT);
        }

        @Override
        public List<String> getExtStopWordDictionarys() {
            return Arrays.asList(Constants.IK_STOPWORD_DICT);
        }
    }
}
