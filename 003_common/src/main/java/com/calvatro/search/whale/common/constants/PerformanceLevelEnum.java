/*
 * Ranks performance tiers with the fixed numbers 2 to 6, from CORE up to OTHER, read through
 * getLevel.
 */
package com.calvatro.search.whale.common.constants;

public enum PerformanceLevelEnum {
    CORE(2),
    MAIN(3),
    RECOMMEND(4),
    OPTIONAL(5),
    OTHER(6)
    ;
    private int level;

    PerformanceLevelEnum(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
