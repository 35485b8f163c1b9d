/*
 * Checks ConfigUtil and OccConfig against property files that each test writes into a temporary
 * folder named by global.config.path. The write helper creates nested folders and files there, and
 * the tests reload them. clearContext empties the SystemContext map after each test, so the
 * company id one test sets cannot reach another. The order of calls matters: values are read once,
 * kept, and only refreshed when a test explicitly asks for a reload.
 */
package com.calvatro.search.whale.common.util;

import com.calvatro.architecture.caddy.SystemContext;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * ConfigUtil and OccConfig read settings from the classpath and the folder named by global.config.path.
 */
class ConfigTest {

    @TempDir
    Path folder;

    @AfterEach
    void clearContext() {
        // Removes the company id set in the OCC test, which would otherwise select
        // company-specific keys in later tests.
        SystemContext.getContextMap().clear();
    }

    private void write(String path, String content) throws IOException {
        Path file = folder.resolve(path);
        // Creates the parent folders first, so nested paths such as search/common/es.properties or
        // occtest/core/config.properties can be written.
        Files.createDirectories(file.getParent());
        Files.write(file, content.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void configUtilReadsClasspathThenConfigFolder() throws IOException {
        // Points the config folder at the temporary directory, so the files write puts there are
        // the ones the config classes find.
        System.setProperty("global.config.path", folder.toString());
        // es.properties on the test classpath
        assertEquals("unit", ConfigUtil.getEnv());
        // The classpath es.properties sets inc.send.index to false, so the default true passed
        // here is not used.
        assertFalse(ConfigUtil.getBool("inc.send.index", true));
        assertTrue(ConfigUtil.getBool("no.such.key", true));
        assertEquals("d", ConfigUtil.get("no.such.key", "d"));
        assertNull(ConfigUtil.get("soa.domainName"));

        // a file the code names, from the config folder, re-read on loadPropertiesFile
        write("search/common/service.properties", "soa.domainName=first\n");
        ConfigUtil.loadPropertiesFile("service.properties");
        assertEquals("first", ConfigUtil.get("soa.domainName"));
        // Rewriting the file alone changes nothing; the value stays "first" until the next
        // loadPropertiesFile call picks up "second".
        write("search/common/service.properties", "soa.domainName=second\n");
        assertEquals("first", ConfigUtil.get("soa.domainName"));
        ConfigUtil.loadPropertiesFile("service.properties");
        assertEquals("second", ConfigUtil.get("soa.domainName"));

        // the config folder's file overrides the classpath one
        write("search/common/es.properties", "inc.send.index=true\n");
        // After reloading, the folder copy wins for inc.send.index. env still reads "unit"
        // although the folder file lacks it, so the test expects missing keys to keep their
        // classpath values.
        ConfigUtil.loadPropertiesFile("es.properties");
        assertTrue(ConfigUtil.getBool("inc.send.index", false));
        assertEquals("unit", ConfigUtil.getEnv());
    }

    @Test
    void occConfigReadsCompanyOverridesAndReloads() throws IOException {
        System.setProperty("global.config.path", folder.toString());
        String path = "occtest/core/config.properties";
        write(path, "k=plain\nk.7=company7\nn=12\nbad=x\nlist=a,b\n");
        assertEquals("plain", OccConfig.getConfigValue(path, "k"));
        // With company 7 in the context, the key k.7 is read in place of k; clearing the map goes
        // back to plain keys.
        SystemContext.setCompanyId(7L);
        assertEquals("company7", OccConfig.getConfigValue(path, "k"));
        SystemContext.getContextMap().clear();
        assertEquals(Integer.valueOf(12), OccConfig.getIntegerConfigValue(path, "n"));
        // "x" is not a number, so the integer getter is expected to return null rather than throw.
        assertNull(OccConfig.getIntegerConfigValue(path, "bad"));
        assertEquals(2, OccConfig.getArrayConfigValue(path, "list", ",").length);

        // cached until asked to reload
        write(path, "k=changed\n");
        assertEquals("plain", OccConfig.getConfigValue(path, "k"));
        // The third argument true forces a re-read, so the rewritten file's "changed" replaces the
        // kept "plain".
        assertEquals("changed", OccConfig.getConfigValue(path, "k", true));

        // a missing file gives empty settings; a path without two segments is refused
        assertNull(OccConfig.getConfigValue("occtest/none.properties", "k"));
        assertThrows(RuntimeException.class, () -> OccConfig.getConfigValue("flat", "k"));

        write("occtest/a.txt", "content");
        // The whole file is returned as text; a missing file gives null.
        assertEquals("content", OccConfig.getConfigFileContent("occtest", "occtest/a.txt"));
        assertNull(OccConfig.getConfigFileContent("occtest", "occtest/none.txt"));
    }
}
