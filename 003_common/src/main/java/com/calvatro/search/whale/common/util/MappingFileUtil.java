/*
 * Loads an index mapping as JSON from the classpath, trying the folder-specific file first and
 * then the shared one.
 */
package com.calvatro.search.whale.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;

/**
 * 读取 classpath 下的索引 mapping：先 /es/{folder}/{fileName}，再 /es/{fileName}
 */
public class MappingFileUtil {

    public static JSONObject readMappingJsonFileFromFolder(String fileName, String folder) throws IOException {
        InputStream in = MappingFileUtil.class.getResourceAsStream("/es/" + folder + "/" + fileName);
        if (in == null) {
            in = MappingFileUtil.class.getResourceAsStream("/es/" + fileName);
        }
        // Neither path exists, so the missing name is reported rather than a null stream being
        // handed to the parser.
        if (in == null) {
            throw new IOException("mapping file not found: " + fileName);
        }
        // try-with-resources closes the stream whichever of the two lookups opened it.
        try (InputStream stream = in) {
            return JSON.parseObject(IOUtils.toString(stream, StandardCharsets.UTF_8));
        }
    }
}
