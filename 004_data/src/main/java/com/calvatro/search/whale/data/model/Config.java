/*
 * Holds one configKey and configValue pair next to a companyId, as a serializable bean whose key
 * and value are plain strings.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class Config implements Serializable {

    private Long companyId;
    private String configKey;
    /**
     * Stored as raw text, so a caller that needs a number must parse it; Integer.parseInt on
     * non-numeric text throws NumberFormatException.
     */
    private String configValue;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }
}
