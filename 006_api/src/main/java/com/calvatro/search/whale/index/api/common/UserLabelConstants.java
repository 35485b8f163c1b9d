/*
 * Lists user label field names as String constants on an interface, where each field is implicitly
 * public, static and final. Every value equals its constant's name, so the name and the text can
 * stand for each other.
 */
package com.calvatro.search.whale.index.api.common;

/**
* @Description: 用户标签字段
 */
public interface UserLabelConstants {
        String sex = "sex";
        String ageBracket = "ageBracket";
        String economicAbility = "economicAbility";
        /**
         * province and city share their text with the same-named keys in UserIndexFieldConstants,
         * so entries from the two classes collide in any map or set keyed by these strings.
         */
        String province = "province";
    String city = "city";
        String lifeCycle = "lifeCycle";
        String memberLevel = "memberLevel";
        String newOldCustomer = "newOldCustomer";
        String commonPayment = "commonPayment";
        String commonTerminal = "commonTerminal";
        String brandPreference = "brandPreference";
        String categoryPreference = "categoryPreference";
        String promotionType = "promotionType";
        String promotion = "promotion";
        /**
         * The consumption keys form a grid of four periods (Month, ThreeMonths, SixMonths, Year)
         * by four measures (Frequency, Amount, Pct, Mct). That gives sixteen constants, listed
         * measure by measure.
         */
        String recentMonthConsumptionFrequency = "recentMonthConsumptionFrequency";
        String recentThreeMonthsConsumptionFrequency = "recentThreeMonthsConsumptionFrequency";
        String recentSixMonthsConsumptionFrequency = "recentSixMonthsConsumptionFrequency";
        String recentYearConsumptionFrequency = "recentYearConsumptionFrequency";
        String recentMonthConsumptionAmount = "recentMonthConsumptionAmount";
        String recentThreeMonthsConsumptionAmount = "recentThreeMonthsConsumptionAmount";
        String recentSixMonthsConsumptionAmount = "recentSixMonthsConsumptionAmount";
        String recentYearConsumptionAmount = "recentYearConsumptionAmount";
        String recentMonthConsumptionPct = "recentMonthConsumptionPct";
        String recentThreeMonthsConsumptionPct = "recentThreeMonthsConsumptionPct";
        String recentSixMonthsConsumptionPct = "recentSixMonthsConsumptionPct";
        String recentYearConsumptionPct = "recentYearConsumptionPct";
        String recentMonthConsumptionMct = "recentMonthConsumptionMct";
        String recentThreeMonthsConsumptionMct = "recentThreeMonthsConsumptionMct";
        String recentSixMonthsConsumptionMct = "recentSixMonthsConsumptionMct";
        String recentYearConsumptionMct = "recentYearConsumptionMct";
        String buyBrand = "buyBrand";
        String buyCategory = "buyCategory";
        String afterSaleOrderNumber = "afterSaleOrderNumber";
        String afterSaleAmount = "afterSaleAmount";
        String afterSaleType = "afterSaleType";
        String afterSaleReason = "afterSaleReason";
        /**
         * From here the key text switches to snake_case. user_topic1 to user_topic7 run without
         * gaps, so building "user_topic" + i for i from 1 to 7 yields exactly these seven values.
         */
        String medical_desease = "medical_desease";
        String medical_desease_not_oneself = "medical_desease_not_oneself";
        String user_topic1 = "user_topic1";
        String user_topic2 = "user_topic2";
        String user_topic3 = "user_topic3";
        String user_topic4 = "user_topic4";
        String user_topic5 = "user_topic5";
        String user_topic6 = "user_topic6";
        String user_topic7 = "user_topic7";

}
