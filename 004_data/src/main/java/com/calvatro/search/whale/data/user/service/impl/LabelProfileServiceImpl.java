/*
 * Answers label and profile lookups for users, products (mp ids) and stores, per company. A
 * per-company in-memory cache holds manual labels by id and label classifications by code;
 * tryReload rebuilds it whole and swaps it into a static concurrent map. Lookups that read the
 * cache return empty or null for a company until a reload has run for it. Profile queries read a
 * table whose name is a prefix plus a configured date suffix, then key or group the rows by user
 * id. Manual-label queries merge direct and combined relations from the database, resolve their
 * label ids to labels, and group them by the referenced entity id.
 */
package com.calvatro.search.whale.data.user.service.impl;

import com.google.common.collect.Sets;
import com.calvatro.search.whale.common.constants.LabelRelevanceObjectEnumMapping;
import com.calvatro.search.whale.common.util.ConfigUtil;
import com.calvatro.search.whale.common.util.DateUtil;
import com.calvatro.search.whale.data.dao.bi.BIUserMPMapper;
import com.calvatro.search.whale.data.dao.bi.LabelMapper;
import com.calvatro.search.whale.data.dao.bi.UserProfileMapper;
import com.calvatro.search.whale.data.dao.ouser.BaseUserMapper;
import com.calvatro.search.whale.data.model.crm.BiLabel;
import com.calvatro.search.whale.data.model.crm.BiLabelRelation;
import com.calvatro.search.whale.data.model.user.UserMPInfo;
import com.calvatro.search.whale.data.model.user.UserProfile;
import com.calvatro.search.whale.data.service.AbstractCompanyDBService;
import com.calvatro.search.whale.data.user.service.LabelProfileService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("labelProfileService")
public class LabelProfileServiceImpl extends AbstractCompanyDBService implements LabelProfileService {
    /**
     * Each of these three prefixes is joined to the date suffix read under KEY to name the profile
     * table a query reads.
     */
    private static final String TABLE_NAME_PRE = "bi.user_profile_";//标签-相关人群
    private static final String TABLE_NAME_SYS_PRE = "bi.user_profile_system_";//标签-系统商标签
    private static final String TABLE_NAME_CHANNEL_PRE = "bi.user_profile_channel_";//标签-渠道标签
    /**
     * Config key whose value, read through ConfigUtil.get with today's yyyyMMdd date as the second
     * argument, becomes the table suffix, giving names like bi.user_profile_ followed by an
     * eight-digit date.
     */
    private static final String KEY = "label_user_data_dt";
    private static final String yyyyMMdd = "yyyyMMdd";
    private static Logger log = LoggerFactory.getLogger(LabelProfileServiceImpl.class);

    @Autowired
    BaseUserMapper baseUserMapper;

    @Autowired
    UserProfileMapper userProfileMapper;

    @Autowired
    BIUserMPMapper biUserMPMapper;

    @Autowired
    LabelMapper labelMapper;

    /**
     * Static, so every instance of the service shares it; it holds one context per company id, and
     * each reload replaces a company's whole context.
     */
    private static Map<Long, ManualLabelCacheContext> manualLabelCacheContexts = new ConcurrentHashMap<>();

    /**
     * Builds a fresh context and publishes it with put only after both loads finish, so readers
     * see either the old context or a fully filled new one. If either load throws, put is skipped
     * and the previous context stays in place.
     */
    @Override
    protected void tryReload(Long companyId) throws Exception {
        ManualLabelCacheContext manualLabelCacheContext = new ManualLabelCacheContext();
        reloadManualLabel(manualLabelCacheContext, companyId);
        reloadAllLabelClassify(manualLabelCacheContext, companyId);
        manualLabelCacheContexts.put(companyId, manualLabelCacheContext);
    }

    /**
     * When the mapper returns nothing, labelMap keeps the empty map the context was created with.
     */
    private void reloadManualLabel(ManualLabelCacheContext manualLabelCacheContext, Long companyId) {
        List<BiLabel> labels = labelMapper.getAllManualLabel(companyId);
        if (CollectionUtils.isNotEmpty(labels)) {
            // Keyed by label id; if two rows share an id, the later one wins.
            Map<Long, BiLabel> labelMap = labels.stream().collect(Collectors.toMap(BiLabel::getId, Function.identity(), (key1, key2) -> key2));
            manualLabelCacheContext.labelMap = labelMap;
        }
    }

    /**
     * Fills the code-to-label map that the parent-chain and deputy-type lookups read; an empty
     * result leaves the initial empty map.
     */
    private void reloadAllLabelClassify(ManualLabelCacheContext manualLabelCacheContext, Long companyId) {
        List<BiLabel> labels = labelMapper.getAllLabelClassify(companyId);
        if (CollectionUtils.isNotEmpty(labels)) {
            // Keyed by label code rather than id; the later row wins on a duplicate code.
            Map<String, BiLabel> allLabelClassifyMap = labels.stream().collect(Collectors.toMap(BiLabel::getLabelCode, Function.identity(), (key1, key2) -> key2));
            manualLabelCacheContext.allLabelClassifyMap = allLabelClassifyMap;
        }
    }

    @Override
    public Map<Long, UserProfile> queryLabelUserProfile(List<Long> userIds, Long companyId) {
        HashMap<Long, UserProfile> map = new HashMap<>();
        try {
            String today = DateUtil.getCurrentDateString(yyyyMMdd);
            String recentTableName = TABLE_NAME_PRE + ConfigUtil.get(KEY, today);
            List<UserProfile> userProfileList = userProfileMapper.queryLabelUserProfile(userIds, companyId, recentTableName);
            if (CollectionUtils.isNotEmpty(userProfileList)) {
                log.info("queryLabelUserProfile tableName: {}", recentTableName);
                for (UserProfile userProfile : userProfileList) {
                    // Null rows from the mapper are skipped rather than stored.
                    if (null == userProfile) {
                        continue;
                    }
                    // If two rows share a user id, the later row replaces the earlier.
                    map.put(userProfile.getUser_id(), userProfile);
                }
            }
        } catch (Exception e) {
            // Only the exception message is logged, not its stack trace.
            log.error("获取标签用户数据错误: {}", e.getMessage());
        }
        return map;
    }

    @Override
    public Map<Long, List<UserProfile>> querySysList(List<Long> userIds, Long companyId) {
        Map<Long, List<UserProfile>> listMap = new HashMap<>();
        try {
            String today = DateUtil.getCurrentDateString(yyyyMMdd);
            String recentTableName = TABLE_NAME_SYS_PRE + ConfigUtil.get(KEY, today);
            List<UserProfile> userProfileList = userProfileMapper.querySysList(userIds, companyId, recentTableName);
            if (CollectionUtils.isNotEmpty(userProfileList)) {
                log.info("queryLabelUserProfile tableName: {}", recentTableName);
                // A row with a null user id makes groupingBy throw; the catch below turns that
                // into an empty map.
                listMap = userProfileList.stream().collect(Collectors.groupingBy(UserProfile::getUser_id));
            }
        } catch (Exception e) {
            log.error("获取标签用户数据错误: {}", e.getMessage());
        }
        return listMap;
    }

    @Override
    public Map<Long, List<UserProfile>> queryChannelList(List<Long> userIds, Long companyId) {
        Map<Long, List<UserProfile>> listMap = new HashMap<>();
        try {
            String today = DateUtil.getCurrentDateString(yyyyMMdd);
            String recentTableName = TABLE_NAME_CHANNEL_PRE + ConfigUtil.get(KEY, today);
            List<UserProfile> userProfileList = userProfileMapper.queryChannelList(userIds, companyId, recentTableName);
            if (CollectionUtils.isNotEmpty(userProfileList)) {
                log.info("queryLabelUserProfile tableName: {}", recentTableName);
                listMap = userProfileList.stream().collect(Collectors.groupingBy(UserProfile::getUser_id));
            }
        } catch (Exception e) {
            log.error("获取标签用户数据错误: {}", e.getMessage());
        }
        return listMap;
    }

    @Override
    public Map<Long, String> queryUserAddCartMPInfo(List<Long> userIds, Long companyId) throws Exception {
        List<UserMPInfo> userMPInfos = biUserMPMapper.queryUserAddCartMPInfo(userIds, companyId);
        Map<Long, String> map = userMPInfos.stream()
                .collect(Collectors.toMap(UserMPInfo::getUserId, p -> p.getMpIdListStr()));
        return map;
    }

    @Override
    public Map<Long, Set<Long>> queryUserAddFavoriteMPInfo(List<Long> userIds, Long companyId) throws Exception {
        List<UserMPInfo> userMPInfos = baseUserMapper.queryUserAddFavoriteMPInfo(userIds, companyId);
        // Each row starts a one-element set, and the merge function unions sets for repeated
        // users: rows (u1, 5) and (u1, 7) give u1 -> {5, 7}.
        Map<Long, Set<Long>> map = userMPInfos.stream()
                .collect(Collectors.toMap(p -> p.getUserId(),
                        p -> Sets.newHashSet(p.getMpId()),
                        (newValueList, oldValueList) -> {
                            oldValueList.addAll(newValueList);
                            return oldValueList;
                        }));
        return map;
    }

    @Override
    public Map<Long, List<BiLabel>> queryUserManualLabel(List<Long> userIds, Long companyId) {
        Map<Long, List<BiLabel>> map = new HashMap<>();
        ManualLabelCacheContext manualLabelCacheContext = manualLabelCacheContexts.get(companyId);
        // Returns an empty map for empty input, or when no reload has yet run for this company.
        if (CollectionUtils.isEmpty(userIds)
                || manualLabelCacheContext == null
                || manualLabelCacheContext.labelMap == null) {
            return map;
        }
        List<BiLabelRelation> labelRelations = new ArrayList<>();
        // Direct and combined relations are concatenated; if both return the same label for a
        // user, that label appears twice in the user's list.
        List<BiLabelRelation> manualLabelRelations = labelMapper.queryUserManualLabel(userIds, companyId);
        labelRelations.addAll(manualLabelRelations);
        List<BiLabelRelation> combineLabelRelations = labelMapper.queryUserCombineManualLabel(userIds, companyId);
        labelRelations.addAll(combineLabelRelations);
        if (CollectionUtils.isEmpty(labelRelations)) {
            return map;
        }
        // The id list may hold duplicates and is passed to the mapper as is.
        List<Long> labelIds = labelRelations.stream().map(p -> p.getLabelId())
                .collect(Collectors.toList());
        // The third argument restricts the labels to user-related ones; relations whose label is
        // not returned are dropped at the null check below.
        List<BiLabel> labels = labelMapper.getManualLabelByLabelIds(labelIds, companyId, LabelRelevanceObjectEnumMapping.user.key());
        Map<Long, BiLabel> labelMap = labels.stream().collect(Collectors.toMap(BiLabel::getId, Function.identity(), (key1, key2) -> key2));
        if (CollectionUtils.isNotEmpty(labelRelations)) {
            // Groups by refId, which here is the user id; a user whose relations all fail to
            // resolve still gets an empty list entry.
            Map<Long, List<BiLabelRelation>> relationMap = labelRelations.stream().collect(Collectors.groupingBy(BiLabelRelation::getRefId));
            for (Map.Entry<Long, List<BiLabelRelation>> relationEntry : relationMap.entrySet()) {
                Long userId = relationEntry.getKey();
                List<BiLabel> labelList = new ArrayList<>();
                List<BiLabelRelation> relations = relationEntry.getValue();
                for (BiLabelRelation relation : relations) {
                    BiLabel biLabel = labelMap.get(relation.getLabelId());
                    if (biLabel != null) {
                        labelList.add(biLabel);
                    }
                }
                map.put(userId, labelList);
            }
        }
        return map;
    }

    @Override
    public Map<Long, List<BiLabel>> queryMPManualLabel(List<Long> mpIds, Long companyId) {
        Map<Long, List<BiLabel>> map = new HashMap<>();
        ManualLabelCacheContext manualLabelCacheContext = manualLabelCacheContexts.get(companyId);
        if (CollectionUtils.isEmpty(mpIds)
                || manualLabelCacheContext == null
                || manualLabelCacheContext.labelMap == null) {
            return map;
        }
        List<BiLabelRelation> labelRelations = new ArrayList<>();
        List<BiLabelRelation> manualLabelRelations = labelMapper.queryMPManualLabel(mpIds, companyId);
        labelRelations.addAll(manualLabelRelations);
        List<BiLabelRelation> combineLabelRelations = labelMapper.queryMPCombineManualLabel(mpIds, companyId);
        labelRelations.addAll(combineLabelRelations);
        if (CollectionUtils.isEmpty(labelRelations)) {
            return map;
        }
        List<Long> labelIds = labelRelations.stream().map(p -> p.getLabelId())
                .collect(Collectors.toList());
        // Only labels related to products are returned, so relations to other kinds of label drop
        // out.
        List<BiLabel> labels = labelMapper.getManualLabelByLabelIds(labelIds, companyId, LabelRelevanceObjectEnumMapping.mp.key());
        Map<Long, BiLabel> labelMap = labels.stream().collect(Collectors.toMap(BiLabel::getId, Function.identity(), (key1, key2) -> key2));
        if (CollectionUtils.isNotEmpty(labelRelations)) {
            Map<Long, List<BiLabelRelation>> relationMap = labelRelations.stream().collect(Collectors.groupingBy(BiLabelRelation::getRefId));
            for (Map.Entry<Long, List<BiLabelRelation>> relationEntry : relationMap.entrySet()) {
                Long mpId = relationEntry.getKey();
                List<BiLabel> labelList = new ArrayList<>();
                List<BiLabelRelation> relations = relationEntry.getValue();
                for (BiLabelRelation relation : relations) {
                    BiLabel biLabel = labelMap.get(relation.getLabelId());
                    if (biLabel != null) {
                        labelList.add(biLabel);
                    }
                }
                map.put(mpId, labelList);
            }
        }
        return map;
    }

    @Override
    public Map<Long, List<BiLabel>> queryStoreManualLabel(List<Long> orgInfoIds, Long companyId) {
        Map<Long, List<BiLabel>> map = new HashMap<>();
        ManualLabelCacheContext manualLabelCacheContext = manualLabelCacheContexts.get(companyId);
        if (CollectionUtils.isEmpty(orgInfoIds)
                || manualLabelCacheContext == null
                || manualLabelCacheContext.labelMap == null) {
            return map;
        }
        List<BiLabelRelation> labelRelations = new ArrayList<>();
        List<BiLabelRelation> manualLabelRelations = labelMapper.queryStoreManualLabel(orgInfoIds, companyId);
        labelRelations.addAll(manualLabelRelations);
        List<BiLabelRelation> combineLabelRelations = labelMapper.queryStoreCombineManualLabel(orgInfoIds, companyId);
        labelRelations.addAll(combineLabelRelations);
        if (CollectionUtils.isEmpty(labelRelations)) {
            return map;
        }
        List<Long> labelIds = labelRelations.stream().map(p -> p.getLabelId())
                .collect(Collectors.toList());
        // Only labels related to stores are returned; unresolved relations are left out of each
        // store's list.
        List<BiLabel> labels = labelMapper.getManualLabelByLabelIds(labelIds, companyId, LabelRelevanceObjectEnumMapping.store.key());
        Map<Long, BiLabel> labelMap = labels.stream().collect(Collectors.toMap(BiLabel::getId, Function.identity(), (key1, key2) -> key2));
        if (CollectionUtils.isNotEmpty(labelRelations)) {
            Map<Long, List<BiLabelRelation>> relationMap = labelRelations.stream().collect(Collectors.groupingBy(BiLabelRelation::getRefId));
            for (Map.Entry<Long, List<BiLabelRelation>> relationEntry : relationMap.entrySet()) {
                Long storeId = relationEntry.getKey();
                List<BiLabel> labelList = new ArrayList<>();
                List<BiLabelRelation> relations = relationEntry.getValue();
                for (BiLabelRelation relation : relations) {
                    BiLabel biLabel = labelMap.get(relation.getLabelId());
                    if (biLabel != null) {
                        labelList.add(biLabel);
                    }
                }
                map.put(storeId, labelList);
            }
        }
        return map;
    }

    @Override
    public List<String> queryParentLabelCodes(String labelCode, Long companyId) {
        List<String> parentLabelCodes = new ArrayList<>();
        if (manualLabelCacheContexts.get(companyId) != null && manualLabelCacheContexts.get(companyId).allLabelClassifyMap != null) {
            BiLabel biLabel = manualLabelCacheContexts.get(companyId).allLabelClassifyMap.get(labelCode);
            if (null != biLabel) {
                String curLabelCode = biLabel.getLabelCode();
                // For A (parent B), B (parent C) and C (no parent): A adds B, B adds C, C adds
                // nothing and sets the current code blank, which ends the loop with [B, C].
                while (StringUtils.isNotBlank(curLabelCode)) {
                    BiLabel parentLabel = manualLabelCacheContexts.get(companyId).allLabelClassifyMap.get(curLabelCode);
                    // A parent code missing from the map ends the walk; that code was already
                    // added on the step before.
                    if (null == parentLabel) {
                        break;
                    }
                    String parentLabelCode = parentLabel.getParentLabelCode();
                    if (StringUtils.isNotBlank(parentLabelCode)) {
                        parentLabelCodes.add(parentLabelCode);
                    }
                    curLabelCode = parentLabelCode;
                }
            }
            return parentLabelCodes;
        }
        return null;
    }

    @Override
    public BiLabel getBiLabelByLabelId(Long labelId, Long companyId) {
        if (manualLabelCacheContexts.get(companyId) != null && manualLabelCacheContexts.get(companyId).labelMap != null) {
            return manualLabelCacheContexts.get(companyId).labelMap.get(labelId);
        }
        return null;
    }

    @Override
    public List<Long> getManualLabelUserIdsByLabelIds(List<Long> labelIds, Long companyId) {
        return labelMapper.getManualLabelUserIdsByLabelIds(labelIds, companyId);
    }

    @Override
    public List<Long> getManualLabelMPIdsByLabelIds(List<Long> labelIds, Long companyId) {
        return labelMapper.getManualLabelMPIdsByLabelIds(labelIds, companyId);
    }

    @Override
    public List<Long> getManualLabelStoreIdsByLabelIds(List<Long> labelIds, Long companyId) {
        return labelMapper.getManualLabelStoreIdsByLabelIds(labelIds, companyId);
    }

    @Override
    public Integer queryLabelClassifyDeputyTypeByCode(String labelCode, Long companyId) {
        if (manualLabelCacheContexts.get(companyId) != null && manualLabelCacheContexts.get(companyId).allLabelClassifyMap != null) {
            BiLabel biLabel = manualLabelCacheContexts.get(companyId).allLabelClassifyMap.get(labelCode);
            if (null != biLabel) {
                return biLabel.getLabelClassifyDeputyType();
            }
            return null;
        }
        return null;
    }

    /**
     * Per-company snapshot; both maps start empty, so a company with no labels gets empty maps
     * rather than nulls.
     */
    private static class ManualLabelCacheContext {
        Map<Long, BiLabel> labelMap = new HashMap<>();
        Map<String, BiLabel> allLabelClassifyMap = new HashMap<>();
    }
}
