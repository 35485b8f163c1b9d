/*
 * Overloaded RankConfig lookups that narrow by company, then optionally by merchant and channel
 * code. The ct/bt forms return one RankConfig, the forms without bt return lists, and the forms
 * taking ac return a Double.
 */
package com.calvatro.search.whale.data.service;

import com.calvatro.search.whale.data.model.RankConfig;

import java.util.List;

public interface RankConfigService {
    RankConfig get(String ct, String bt,Long companyId);

    RankConfig get(String ct, String bt,Long companyId,Long merchantId);

    RankConfig get(String ct, String bt,Long companyId,Long merchantId,String channelCode);

    List<RankConfig> get(String type, Long companyId);

    List<RankConfig> getWithDefault(String type, Long companyId);

    /**
     * With a null literal as the second argument, a three-argument call matches both this method
     * and get(String, String, Long), so it fails to compile without a cast.
     */
    List<RankConfig> get(String ct, Long companyId, Long merchantId);

    List<RankConfig> get(String ct, Long companyId, Long merchantId, String channelCode);

    List<RankConfig> getWithDefault(String ct, Long companyId, Long merchantId);

    List<RankConfig> getWithDefault(String ct, Long companyId, Long merchantId, String channelCode);

    Double get(String ct, String bt, String ac, Long companyId);

    Double get(String ct, String bt, String ac, Long companyId, Long merchantId);

    Double get(String ct, String bt, String ac, Long companyId, Long merchantId, String channelCode);
}
