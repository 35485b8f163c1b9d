/*
 * Queries organisation records scoped by company id. They cover a paged listing with a count, and
 * lookups by id, id batch, merchant or shop name. They also return business times, channels and
 * status values for one organisation, plus the list of company ids.
 */
package com.calvatro.search.whale.data.service;

import com.calvatro.search.whale.data.model.OrgInfo;
import com.calvatro.search.whale.data.model.geo.BusinessTime;
import com.calvatro.search.whale.data.model.geo.OrgChannel;

import java.util.List;
import java.util.Map;

public interface OrgInfoService {

    /**
     * Paging uses offset and maxRow. getOrgInfoCount takes no company id, so its total is not
     * scoped the way this page query is.
     */
    List<OrgInfo> queryOrgInfoWithPage(int offset, int maxRow, Long companyId) throws Exception;

    Long getOrgInfoCount() throws Exception;

    List<Long> getStoreIdsByMerchantId(Long merchantId, Long companyId) throws Exception;

    OrgInfo getOrgInfoById(Long id, Long companyId) throws Exception;

    /**
     * The parameter order here is companyId then orgId, the reverse of getOrgChannelsByOrgId.
     * Swapping the two Long arguments would still compile.
     */
    List<BusinessTime> getOrgBusinessTimes(Long companyId, Long orgId) throws Exception;

    Map<Long, OrgInfo> getOrgInfoByIds(List<Long> storeIds, Long companyId) throws Exception;

    OrgInfo getOrgInfoByShopName(String shopNameSearch, Long companyId) throws Exception;

    List<OrgChannel> getOrgChannelsByOrgId(Long orgId,Long companyId) throws Exception;

    List<Long> queryOrgCompanyIds() throws Exception;

    /**
     * Unlike most methods here, it declares no checked exception.
     */
    Integer getStoreStatusByStoreId(Long storeId,Long companyId);

    Integer queryOrgInfoPointPriceStatus(Long orgInfoId, Long companyId) throws Exception;

}
