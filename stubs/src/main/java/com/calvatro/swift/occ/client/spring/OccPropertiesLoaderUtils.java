package com.calvatro.swift.occ.client.spring;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

/**
 * Stand-in for the maker's config-centre (OCC) client: a file "path" of any pool is read from the
 * local config folder named by the system property global.config.path (default: java.io.tmpdir/global-config).
 */
public class OccPropertiesLoaderUtils {

    public static File getFile(String pool, String path) {
        File file = new File(System.getProperty("global.config.path",
                new File(System.getProperty("java.io.tmpdir"), "global-config").getPath()), path);
        file.getParentFile().mkdirs();
        return file;
    }

    /**
     * Null when the file is absent or unreadable.
     */
    public static Properties getProperties(String pool, String path) {
        File file = getFile(pool, path);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = Files.newInputStream(file.toPath());
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Properties properties = new Properties();
            properties.load(reader);
            return properties;
        } catch (IOException e) {
            return null;
        }
    }
}
