/*
 * Maps period names to day counts and to the names of sales-volume index fields. Lookups ignore
 * case and return null when no name matches.
 */
package com.calvatro.search.whale.data.common;

public enum PeriodConstants {
    YESTERDAY(1, "YESTERDAY"),
    WEEK(7, "WEEK"),
    MONTH(31, "MONTH"),
    SEASON(91, "SEASON"),
    HALF_YEAR(183, "HALF_YEAR"),
    YEAR(365, "YEAR");

    private Integer days;
    private String periodName;

    PeriodConstants() {
    }

    PeriodConstants(Integer days, String periodName) {
        this.days = days;
        this.periodName = periodName;
    }

    public Integer getDays() {
        return days;
    }

    public String getPeriodName() {
        return periodName;
    }

    /**
     * Scans the constants in declaration order and compares names ignoring case, so "week" gives 7
     * and "Half_Year" gives 183. An unknown name gives null, and so does a null argument, because
     * equalsIgnoreCase(null) is false.
     */
    public static Integer getDays(String periodName) {
        for (PeriodConstants periodConstants : PeriodConstants.values()) {
            if (periodConstants.getPeriodName().equalsIgnoreCase(periodName)) {
                return periodConstants.getDays();
            }
        }
        return null;
    }

    /**
     * A null or empty name selects the all-time field volume4sale. Otherwise names are matched
     * ignoring case, so "HALF_YEAR" gives halfYearVolume4sale. Any other name gives null.
     */
    public static String getIndexVolume4SaleField(String periodName, Integer is_point_mp) {
        if (periodName == null || periodName.equalsIgnoreCase("")) {
            return "volume4sale";
        }
        if (periodName.equalsIgnoreCase("yesterday")) {
            return "yesterdayVolume4sale";
        } else if (periodName.equalsIgnoreCase("week")) {
            return "weekVolume4sale";
        } else if (periodName.equalsIgnoreCase("month")) {
            return "monthVolume4sale";
        } else if (periodName.equalsIgnoreCase("season")) {
            return "seasonVolume4sale";
        } else if (periodName.equalsIgnoreCase("half_year")) {
            return "halfYearVolume4sale";
        } else if (periodName.equalsIgnoreCase("year")) {
            return "yearVolume4sale";
        } else {
            return null;
        }
    }
}
