/*
 * Scores a value by how far it lies from an origin, using one of three decay curves chosen by
 * name. evaluate turns value, origin and offset into a distance. It then has the named function
 * convert the user scale and decay, and applies the curve. getNormalizeDistance maps a
 * non-negative value into (0, 1] through its square root.
 */
package com.calvatro.search.whale.common.util.rank;

import java.util.HashMap;
import java.util.Map;

/**
 * 排序分算法
 *
 */
public class RankScoreUtil {

    public static final String LINEAR_DECAY = "LinearDecay";
    public static final String EXPONENTIAL_DECAY = "ExponentialDecay";
    public static final String GAUSS_DECAY = "GaussDecay";
    public static final double DEFAULT_DECAY = 0.5;
    public static final double DEFAULT_OFFSET = 0.0;

    private static RankScoreUtil rankScoreUtil = new RankScoreUtil();
    /**
     * Keyed by the three name constants; evaluate with any other name returns 0.
     */
    private static Map<String, RankScoreFunction> functionMap = new HashMap<String, RankScoreFunction>() {{
        put(LINEAR_DECAY, new LinearDecayScoreFunction());
        put(EXPONENTIAL_DECAY, new ExponentialDecayScoreFunction());
        put(GAUSS_DECAY, new GaussScoreFunction());
    }};

    public static RankScoreUtil getInstance() {
        return rankScoreUtil;
    }

    public double evaluate(String function, double value, double userSuppiedScale, double origin) {
        return evaluate(function, value, userSuppiedScale, origin, DEFAULT_OFFSET, DEFAULT_DECAY);
    }

    public double evaluate(String function, double value, double userSuppiedScale, double origin, double offset) {
        return evaluate(function, value, userSuppiedScale, origin, offset, DEFAULT_DECAY);
    }

    public double evaluate(String function, double value, double userSuppiedScale, double origin, double offset, double decay) {
        RankScoreFunction rankScoreFunction = functionMap.get(function);
        if (rankScoreFunction == null) {
            return 0;
        }
        // The scale must be converted before the curve is applied, because each function expects
        // its own processed parameter.
        double scale = rankScoreFunction.processScale(userSuppiedScale, decay);
        // Distances inside the offset count as 0. For example, value 80, origin 100 and offset 10
        // give distance 10.
        value = Math.max(0.0, Math.abs(value - origin) - offset);
        double score = rankScoreFunction.evaluate(value, scale);
        return score;
    }

    /**
     * Prints the three curves for the same inputs, with distance 10, scale 20 and the default
     * decay 0.5; the exponential line is about 0.707.
     */
    public static void main(String[] args) {
        double value = 80.0;
        double userSuppiedScale = 20.0;
        double decay = 0.5;
        double origin = 100;
        double offset = 10;
        System.out.println(rankScoreUtil.evaluate(RankScoreUtil.GAUSS_DECAY, value, userSuppiedScale, origin, offset));
        System.out.println(rankScoreUtil.evaluate(RankScoreUtil.EXPONENTIAL_DECAY, value, userSuppiedScale, origin, offset));
        System.out.println(rankScoreUtil.evaluate(RankScoreUtil.LINEAR_DECAY, value, userSuppiedScale, origin, offset));
    }

    public static double getNormalizeDistance(double value) {
        // Value 0 gives 1, and value 9 gives 1/(3+1) = 0.25; larger values approach 0.
        return 1 / (getDistance(value) + 1);
    }

    public static double getDistance(double value) {
        // A power of 0.5 is the square root, so a negative value yields NaN.
        double coefficient = 0.5;
        double result = Math.pow(value, coefficient);
        return result;
    }
}
