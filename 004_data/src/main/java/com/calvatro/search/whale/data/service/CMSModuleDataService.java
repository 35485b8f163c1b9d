/*
 * Declares per-company CMS module reads: merchant product ids from a default id list, and a module
 * id for a module code with or without a merchant id. It also returns module data for one or many
 * mpIds, grouped by string key.
 */
package com.calvatro.search.whale.data.service;

import com.calvatro.search.whale.data.model.CMSModuleData;

import java.util.List;
import java.util.Map;

public interface CMSModuleDataService {

    public List<Long> getCMSMerchantProductIds(List<Long> defaultMpIds, Long companyId);

    public String getCMSModuleIdWithCache(String moduleCode, Long companyId);

    public String getCMSModuleId(Long companyId, String moduleCode, Long merchantId);

    public Map<String, List<CMSModuleData>> getCmsModuleDataByMpId(Long mpId, Long companyId);

    public Map<String, List<CMSModuleData>> getCmsModuleDataByMpIds(List<Long> mpIds, Long companyId);
}
