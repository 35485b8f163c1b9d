/*
 * Exponential decay: processScale turns a user scale and decay into the rate ln(decay)/scale, and
 * evaluate returns exp(rate × distance), which equals decay at distance = scale.
 */
package com.calvatro.search.whale.common.util.rank;

public class ExponentialDecayScoreFunction implements RankScoreFunction {
    @Override
    public double evaluate(double value, double scale) {
        return Math.exp(scale * value);
    }

    @Override
    public double processScale(double scale, double decay) {
        // With decay 0.5 and scale 20, the rate is about -0.0347; distance 10 then gives 0.5^0.5 ≈
        // 0.707.
        return Math.log(decay) / scale;
    }
}
