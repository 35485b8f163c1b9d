package com.calvatro.search.whale.data.service;

/**
 * categoryId is a primitive long, so passing a null Long throws NullPointerException.
 */
public interface SeasonCategoryWeightService {

    /***
     * 获取某一品类在某一季节下的权重
     * @param seasonId
     * @param categoryId
     * @return
     */
    int getWeight(Long seasonId, long categoryId);
}
