/*
 * Holds each company's config key/value rows in memory. tryReload swaps in a fresh map per
 * company, and the getters read only that map, trim the text and parse it into the requested type.
 * Each typed getter without a default returns null for an absent, blank or unparsable value. The
 * overload with a default returns the default in those cases instead.
 */
package com.calvatro.search.whale.data.service.impl;

import com.calvatro.search.whale.data.dao.search.MerchantProductSearchMapper;
import com.calvatro.search.whale.data.model.Config;
import com.calvatro.search.whale.data.service.AbstractCompanyDBService;
import com.calvatro.search.whale.data.service.ConfigService;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The search settings of each company (table search_config), reloaded every minute. A key that is
 * missing or does not parse gives the default (or null).
 */
@Service("configService")
public class ConfigServiceImpl extends AbstractCompanyDBService implements ConfigService {

    @Autowired
    MerchantProductSearchMapper merchantProductSearchMapper;

    /**
     * The outer key is companyId; a company not yet reloaded has no entry, so every getter falls
     * back to null or to the default.
     */
    private final Map<Long, Map<String, String>> configs = new ConcurrentHashMap<>();

    @Override
    protected void tryReload(Long companyId) throws Exception {
        // Filled before the put, so readers never see a half-built map; a key repeated across rows
        // keeps its last value.
        Map<String, String> map = new HashMap<>();
        for (Config config : merchantProductSearchMapper.queryAllConfigData(Collections.singletonList(companyId))) {
            map.put(config.getConfigKey(), config.getConfigValue());
        }
        configs.put(companyId, map);
    }

    @Override
    public int getInterval() {
        return 1;
    }

    @Override
    public String get(String key, Long companyId) {
        Map<String, String> map = configs.get(companyId);
        // trimToNull turns an empty or all-space value into null, so " 5 " reads as "5" and "  "
        // counts as missing.
        return map == null ? null : StringUtils.trimToNull(map.get(key));
    }

    @Override
    public String get(String key, String defaultValue, Long companyId) {
        String value = get(key, companyId);
        return value == null ? defaultValue : value;
    }

    @Override
    public Double getDouble(String key, Long companyId) {
        try {
            String value = get(key, companyId);
            // A value such as "abc" throws NumberFormatException, which the catch below turns into
            // null.
            return value == null ? null : Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public Double getDouble(String key, double def, Long companyId) {
        Double value = getDouble(key, companyId);
        return value == null ? def : value;
    }

    @Override
    public Long getLong(String key, Long companyId) {
        try {
            String value = get(key, companyId);
            return value == null ? null : Long.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public Long getLong(String key, long def, Long companyId) {
        Long value = getLong(key, companyId);
        return value == null ? def : value;
    }

    @Override
    public Integer getInt(String key, Long companyId) {
        try {
            String value = get(key, companyId);
            // Integer.valueOf rejects decimals, so "3.5" gives null here and therefore the default
            // in getInt(key, def, companyId).
            return value == null ? null : Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public Integer getInt(String key, int def, Long companyId) {
        Integer value = getInt(key, companyId);
        return value == null ? def : value;
    }

    @Override
    public Boolean getBool(String key, Long companyId) {
        String value = get(key, companyId);
        // Boolean.valueOf gives true only for "true" in any letter case; any other present value,
        // such as "yes" or "1", gives false rather than null, so the default is not used.
        return value == null ? null : Boolean.valueOf(value);
    }

    @Override
    public Boolean getBool(String key, boolean def, Long companyId) {
        Boolean value = getBool(key, companyId);
        return value == null ? def : value;
    }
}
