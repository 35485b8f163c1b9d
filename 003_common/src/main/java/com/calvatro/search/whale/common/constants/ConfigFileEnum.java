/*
 * Names config file paths under the ROOT directory. Each path after ROOT is built by prefixing
 * ROOT's path, for example CONFIG becomes
 * "frontier-global/frontier-global-core/config.properties".
 */
package com.calvatro.search.whale.common.constants;

public enum ConfigFileEnum {
    ROOT("frontier-global"),
    CONFIG(ROOT.getFilePath() + "/frontier-global-core/config.properties"),
    CONFIG_CUSTOM(ROOT.getFilePath() + "/frontier-global-core/config_custom.properties"),
    /**
     * Holds a %s placeholder to be filled by a format call before the path is usable.
     */
    CONFIG_INIT(ROOT.getFilePath() + "/frontier-global-business/%s-init.json"),
    @Deprecated
    FRONT_INIT(ROOT.getFilePath() + "/frontier-global-business/front-init.json"),
    ;
    private String filePath;

    ConfigFileEnum(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
