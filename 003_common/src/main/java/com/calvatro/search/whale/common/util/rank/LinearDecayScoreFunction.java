package com.calvatro.search.whale.common.util.rank;

public class LinearDecayScoreFunction implements RankScoreFunction {
    @Override
    public double evaluate(double value, double scale) {
        return Math.max(0.0, (scale - value) / scale);
    }

    @Override
    public double processScale(double scale, double decay) {
        // With decay 0.5 and scale 20 this is 40, so the score halves at distance 20.
        return scale / (1.0 - decay);
    }
}
