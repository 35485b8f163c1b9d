package com.calvatro.search.whale.common.util.rank;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class RankScoreUtilTest {

    private final RankScoreUtil util = RankScoreUtil.getInstance();

    @Test
    void decayFunctionsFollowTheElasticsearchFormulas() {
        for (String fn : new String[]{RankScoreUtil.GAUSS_DECAY, RankScoreUtil.EXPONENTIAL_DECAY, RankScoreUtil.LINEAR_DECAY}) {
            // at the origin the score is 1, at origin +- scale it is the decay
            assertEquals(1.0, util.evaluate(fn, 100, 20, 100), 1e-9, fn);
            assertEquals(0.5, util.evaluate(fn, 120, 20, 100), 1e-9, fn);
            assertEquals(0.5, util.evaluate(fn, 80, 20, 100), 1e-9, fn);
            // the offset is subtracted from the distance
            assertEquals(1.0, util.evaluate(fn, 90, 20, 100, 10), 1e-9, fn);
            assertEquals(0.3, util.evaluate(fn, 130, 20, 100, 10, 0.3), 1e-9, fn);
        }
        // between the points each curve has its own shape
        assertEquals(Math.pow(0.5, 0.25), util.evaluate(RankScoreUtil.GAUSS_DECAY, 110, 20, 100), 1e-9);
        assertEquals(Math.pow(0.5, 0.5), util.evaluate(RankScoreUtil.EXPONENTIAL_DECAY, 110, 20, 100), 1e-9);
        assertEquals(0.75, util.evaluate(RankScoreUtil.LINEAR_DECAY, 110, 20, 100), 1e-9);
        // linear reaches 0 at twice the scale (decay 0.5) and stays there
        assertEquals(0.0, util.evaluate(RankScoreUtil.LINEAR_DECAY, 200, 20, 100), 1e-9);
        assertEquals(0.0, util.evaluate("Unknown", 100, 20, 100), 0.0);
    }
}
