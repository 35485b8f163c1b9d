/*
 * processScale turns a user scale and decay into the parameter that evaluate later receives along
 * with a distance.
 */
package com.calvatro.search.whale.common.util.rank;

public interface RankScoreFunction {

    double evaluate(double value, double scale);

    double processScale(double scale, double decay);

}
