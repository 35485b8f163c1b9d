package com.calvatro.search.whale.common.util.rank;

public class GaussScoreFunction implements RankScoreFunction {
    @Override
    public double evaluate(double value, double scale) {
        return Math.exp(0.5 * Math.pow(value, 2.0) / scale);
    }

    @Override
    public double processScale(double scale, double decay) {
        // Negative, so the score is decay at distance scale.
        return 0.5 * Math.pow(scale, 2.0) / Math.log(decay);
    }
}
