/*
 * Reads per-company config values by key, as a String or converted to Double, Long, Integer or
 * Boolean. Each type comes in a plain form and a form taking a default value.
 */
package com.calvatro.search.whale.data.service;

public interface ConfigService {
    public String get(String key, Long companyId);

    public String get(String key, String defaultValue, Long companyId);

    /**
     * The plain forms return wrapper types, so callers unboxing the result must allow for a null
     * return.
     */
    public Double getDouble(String key, Long companyId);
    public Double getDouble(String key, double def, Long companyId);

    public Long getLong(String key, Long companyId);
    public Long getLong(String key, long def, Long companyId);

    public Integer getInt(String key, Long companyId);
    public Integer getInt(String key, int def, Long companyId);

    public Boolean getBool(String key, Long companyId);
    public Boolean getBool(String key, boolean def, Long companyId);
}
