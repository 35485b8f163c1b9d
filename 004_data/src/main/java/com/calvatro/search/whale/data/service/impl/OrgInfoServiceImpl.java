/*
 * Answers organisation queries through OrgInfoMapper: the list of company ids, a batch lookup by
 * id, and a store's status built on that lookup. Every other method throws
 * UnsupportedOperationException with its own name as the message, before any database work.
 */
package com.calvatro.search.whale.data.service.impl;

import com.calvatro.search.whale.data.dao.merchant.OrgInfoMapper;
import com.calvatro.search.whale.data.model.OrgInfo;
import com.calvatro.search.whale.data.model.geo.BusinessTime;
import com.calvatro.search.whale.data.model.geo.OrgChannel;
import com.calvatro.search.whale.data.service.OrgInfoService;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Organisations (stores, merchants) read from the org table. Only what the index jobs call so far
 * is written; the other methods are not implemented yet.
 */
@Service("orgInfoService")
public class OrgInfoServiceImpl implements OrgInfoService {

    @Autowired
    private OrgInfoMapper orgInfoMapper;

    @Override
    public List<Long> queryOrgCompanyIds() throws Exception {
        return orgInfoMapper.queryOrgCompanyIds();
    }

    @Override
    public List<OrgInfo> queryOrgInfoWithPage(int offset, int maxRow, Long companyId) throws Exception {
        // Throws for any arguments, so a caller that reaches it fails at once.
        throw new UnsupportedOperationException("queryOrgInfoWithPage");
    }

    @Override
    public Long getOrgInfoCount() throws Exception {
        throw new UnsupportedOperationException("getOrgInfoCount");
    }

    @Override
    public List<Long> getStoreIdsByMerchantId(Long merchantId, Long companyId) throws Exception {
        throw new UnsupportedOperationException("getStoreIdsByMerchantId");
    }

    @Override
    public OrgInfo getOrgInfoById(Long id, Long companyId) throws Exception {
        throw new UnsupportedOperationException("getOrgInfoById");
    }

    @Override
    public List<BusinessTime> getOrgBusinessTimes(Long companyId, Long orgId) throws Exception {
        throw new UnsupportedOperationException("getOrgBusinessTimes");
    }

    @Override
    public Map<Long, OrgInfo> getOrgInfoByIds(List<Long> storeIds, Long companyId) throws Exception {
        Map<Long, OrgInfo> map = new HashMap<>();
        // The same null-or-empty guard as CollectionUtils.isEmpty, written out; such input returns
        // an empty map without a query.
        if (storeIds != null && !storeIds.isEmpty()) {
            for (OrgInfo orgInfo : orgInfoMapper.getOrgInfoByIds(storeIds, companyId)) {
                // Keyed by org id; a later row with the same id replaces an earlier one, and ids
                // with no row are absent.
                map.put(orgInfo.getId(), orgInfo);
            }
        }
        return map;
    }

    @Override
    public OrgInfo getOrgInfoByShopName(String shopNameSearch, Long companyId) throws Exception {
        throw new UnsupportedOperationException("getOrgInfoByShopName");
    }

    @Override
    public List<OrgChannel> getOrgChannelsByOrgId(Long orgId, Long companyId) throws Exception {
        throw new UnsupportedOperationException("getOrgChannelsByOrgId");
    }

    @Override
    public Integer getStoreStatusByStoreId(Long storeId, Long companyId) {
        // null when the store is unknown or cannot be read
        try {
            // Reuses the batch lookup with a one-element list and reads back the entry under the
            // same id, so a store status costs one org query.
            OrgInfo orgInfo = getOrgInfoByIds(Collections.singletonList(storeId), companyId).get(storeId);
            // A store that is found but has a null status column also yields null.
            return orgInfo == null ? null : orgInfo.getStatus();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Integer queryOrgInfoPointPriceStatus(Long orgInfoId, Long companyId) throws Exception {
        throw new UnsupportedOperationException("queryOrgInfoPointPriceStatus");
    }
}
