/*
 * Declares per-company lookups for label data: label-derived profile fields, cart and favourite MP
 * information per user, manual BiLabel assignments for users, MP ids and store ids, and label
 * hierarchy queries by code.
 */
package com.calvatro.search.whale.data.user.service;

import com.calvatro.search.whale.data.model.crm.BiLabel;
import com.calvatro.search.whale.data.model.user.UserProfile;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface LabelProfileService {

    Map<Long, UserProfile> queryLabelUserProfile(List<Long> userIds, Long companyId);

    Map<Long, List<UserProfile>> querySysList(List<Long> userIds, Long companyId);

    Map<Long, List<UserProfile>> queryChannelList(List<Long> userIds, Long companyId);

    Map<Long, String> queryUserAddCartMPInfo(List<Long> userIdList, Long companyId) throws Exception;

    Map<Long, Set<Long>> queryUserAddFavoriteMPInfo(List<Long> userIdList, Long companyId) throws Exception;

    /**
     * The three queryXManualLabel methods map ids to their BiLabel lists; the three
     * getManualLabelXIdsByLabelIds methods below go the reverse way, from label ids back to ids.
     */
    Map<Long, List<BiLabel>> queryUserManualLabel(List<Long> userIdList, Long companyId);

    Map<Long, List<BiLabel>> queryMPManualLabel(List<Long> mpIdList, Long companyId);

    Map<Long, List<BiLabel>> queryStoreManualLabel(List<Long> storeIdList, Long companyId);

    BiLabel getBiLabelByLabelId(Long id, Long companyId);

    List<Long> getManualLabelUserIdsByLabelIds(List<Long> manualLabelIds, Long companyId);

    List<Long> getManualLabelMPIdsByLabelIds(List<Long> manualLabelIds, Long companyId);

    List<Long> getManualLabelStoreIdsByLabelIds(List<Long> manualLabelIds, Long companyId);

    /**
     * Takes a label code string, not a label id as the lookups above do.
     */
    List<String> queryParentLabelCodes(String labelCode, Long companyId);

    Integer queryLabelClassifyDeputyTypeByCode(String labelClassifyCode, Long companyId);
}
