/*
 * Keeps one set of translated messages per locale, loaded from remote properties files under
 * /search/common/. tryReload builds the set for each configured file. The static lookups pick the
 * set matching the current request locale from SystemContext. When no text is found, they fall
 * back to a caller's default or to the key itself.
 */
package com.calvatro.search.whale.data.service.impl;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.swift.occ.client.spring.OccPropertiesLoaderUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("internationalService")
public class InternationalService extends AbstractDBService {

    private static Logger log = LoggerFactory.getLogger(InternationalService.class);

    /**
     * Static, so the static getters can read what the Spring-managed instance loaded. Each reload
     * overwrites the entry for each locale.
     */
    static Map<String, Properties> internationalContexts = new HashMap<>();
    static String[] propertiesFileNames = {"zh_CN.properties", "en_US.properties"};


    @Override
    protected void tryReload() throws Exception {
        for(String propertiesFileName : propertiesFileNames) {
            // The locale key is the file name without its suffix: "zh_CN.properties" becomes
            // "zh_CN".
            String locale = propertiesFileName.substring(0, propertiesFileName.indexOf(".properties"));
            Properties prop = new Properties();

            Properties properties = OccPropertiesLoaderUtils.getProperties("search", "/search/common/" + propertiesFileName);
            if(properties != null) {
                prop.putAll(properties);
            }
            // A locale whose properties could not be fetched still gets an entry, an empty
            // Properties.
            internationalContexts.put(locale, prop);
        }
    }

    @Override
    protected void tryReload(List<Long> ids) throws Exception {

    }

    @Override
	public int getInterval() {
		return 10;
	}

    public static String getI18nValue(String key, String defaultValue) {
        String locale = SystemContext.getLocale();
        if(locale != null) {
            Properties properties = internationalContexts.get(locale);
            if(properties != null && properties.containsKey(key)) {
                return properties.getProperty(key);
            }
        }
        // The default is used when there is no locale, no loaded set for it, or no such key.
        return defaultValue;
    }

    public static String getI18nValue(String key) {
        String locale = SystemContext.getLocale();
        if(locale != null) {
            Properties properties = internationalContexts.get(locale);
            if(properties != null && properties.containsKey(key)) {
                return properties.getProperty(key);
            }
        }
        // Falling back to the key itself lets an untranslated key still show up as text.
        return key;
    }

    public static Properties getI18nProperties(){
        String locale = SystemContext.getLocale();
        if(locale != null) {
            Properties properties = internationalContexts.get(locale);
            // This is null for a locale that has no loaded set, while a missing locale gives an
            // empty Properties.
            return properties;
        }

        return new Properties();
    }
}
