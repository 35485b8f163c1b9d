package com.calvatro.search.whale.common.util.rank;

/**
 * 计算排名分公式
 * SUM：term得分相加
 * MAX：term得分取最大值
 *
 */
public enum RankScoreMode {
    /**
     * These constants carry no data or behaviour of their own.
     */
    SUM(), MAX();
}
