/*
 * Changes one key in a properties file found through OccPropertiesLoaderUtils, then reloads
 * ConfigUtil's copy of that file so later config reads see the new value. main runs the same path
 * by writing today's date.
 */
package com.calvatro.search.whale.index.user.common;

import com.calvatro.common.DateUtil;
import com.calvatro.search.whale.common.util.ConfigUtil;
import com.calvatro.swift.occ.client.spring.OccPropertiesLoaderUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileUtil {

    static final Logger log = LoggerFactory.getLogger(FileUtil.class);


    /**
     * A static synchronized method locks on the class, so writers in this JVM cannot interleave
     * the read-then-rewrite of the file.
     */
    public static synchronized void writeKeyValue(String key, String value, String fileName) {
        try {
            File file = OccPropertiesLoaderUtils.getFile("search", "/search/common/" + fileName);

            if (!file.exists()) { //文件不存在的话,新建并写入
                file.createNewFile();
            }

            Properties properties = new Properties();

            InputStream iStream = new FileInputStream(file);

            properties.load(iStream);
            iStream.close();

            // Opening the output stream truncates the file. That is why the existing entries are
            // loaded and the input is closed first; otherwise every other key would be lost.
            FileOutputStream out = new FileOutputStream(file);

            properties.setProperty(key, value);

            // Properties.store writes a timestamp header and does not keep the file's earlier
            // comments or key order.
            properties.store(out, null);
            out.close();

            log.info("Update " + key + " name to " + value + "value");
            // 更新完清空 ConfigUtil 的缓存
            ConfigUtil.loadPropertiesFile(fileName);

        } catch (IOException e) {
            // IO failures are only logged. The caller gets no exception, and ConfigUtil is not
            // reloaded.
            log.error("whale-index-user : FileUtil.class writeKeyValue failed , caused by {}", e.getMessage());
        }
    }

    /**
     * 测试更新配置文件中 dt 数据
     */
    public static void main(String[] args) {
        System.setProperty("global.config.path", "/Users/devuser/config/env/dev");
        String today = DateUtil.getCurrentDateString("yyyyMMdd");
        FileUtil.writeKeyValue("label_user_data_dt", today, "user_index.properties1");
    }
}
