/*
 * Every public lookup funnels into find, which loads all rank configs of the company and filters
 * them in memory by merchant, channel, rank group code and rule key, keeping the mapper's order.
 * The single-config overloads take the first config that passes, and the Double overloads then
 * look up one rule's score in it. A null argument to a filter leaves that filter open.
 */
package com.calvatro.search.whale.data.service.impl;

import com.calvatro.search.whale.data.common.ServiceConstants;
import com.calvatro.search.whale.data.dao.search.MerchantProductSearchMapper;
import com.calvatro.search.whale.data.model.RangeRankRule;
import com.calvatro.search.whale.data.model.RankConfig;
import com.calvatro.search.whale.data.service.RankConfigService;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The rank configs of the backend's rank groups, read on every call, so a change shows in the next
 * run. A config serves the rank type ct when one of its rules has the key ct; the merchant -1 is
 * the default merchant, and a config without a channel serves every channel. Lists are new and
 * mutable.
 */
@Service("rankConfigService")
public class RankConfigServiceImpl implements RankConfigService {

    @Autowired
    MerchantProductSearchMapper merchantProductSearchMapper;

    private List<RankConfig> find(String ct, String bt, Long companyId, Long merchantId, boolean withDefault, String channelCode) {
        List<RankConfig> result = new ArrayList<>();
        for (RankConfig config : merchantProductSearchMapper.queryAllRankConfigData(companyId)) {
            // With merchantId null, every config passes; otherwise a config passes when it belongs
            // to that merchant or, with withDefault, to DEFAULT_MERCHANT_ID. With merchantId 5 and
            // withDefault, configs of 5 and of the default merchant are kept and configs of 6 are
            // dropped; without withDefault, only configs of 5 remain.
            if (merchantId != null && !merchantId.equals(config.getMerchantId())
                    && !(withDefault && ServiceConstants.DEFAULT_MERCHANT_ID.equals(config.getMerchantId()))) {
                continue;
            }
            // Passes when either side is null, so channelCode A keeps configs for A and configs
            // with no channel, and drops configs for B.
            if (channelCode != null && config.getChannelCode() != null && !channelCode.equals(config.getChannelCode())) {
                continue;
            }
            // Exact match on the rank group code; a null bt accepts every group.
            if (bt != null && !bt.equals(config.getRankGroupCode())) {
                continue;
            }
            if (hasRule(config, ct)) {
                result.add(config);
            }
        }
        return result;
    }

    /**
     * A null ct accepts every config, even one without rules; otherwise some rule's key must equal
     * ct, and the rule's ext plays no part here, unlike in score.
     */
    private boolean hasRule(RankConfig config, String ct) {
        if (ct == null) {
            return true;
        }
        if (config.getRuleValueList() != null) {
            for (RangeRankRule rule : config.getRuleValueList()) {
                if (ct.equals(rule.getKey())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A merchant's own config is not ranked above the others: whichever match the mapper listed
     * first is returned.
     */
    private RankConfig first(List<RankConfig> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The score of the first rule with the key ac (plus "_" ext when it has one).
     */
    private Double score(RankConfig config, String ac) {
        if (config == null || config.getRuleValueList() == null) {
            return null;
        }
        for (RangeRankRule rule : config.getRuleValueList()) {
            // A rule with key sales and ext high answers only ac "sales_high", while the same key
            // with no ext answers "sales"; the first matching rule wins.
            String key = rule.getExt() == null ? rule.getKey() : rule.getKey() + "_" + rule.getExt();
            if (Objects.equals(key, ac)) {
                return rule.getScore();
            }
        }
        return null;
    }

    @Override
    public RankConfig get(String ct, String bt, Long companyId) {
        // The merchant and channel filters are open, so the first config in the group for any
        // merchant or channel is taken.
        return first(find(ct, bt, companyId, null, false, null));
    }

    @Override
    public RankConfig get(String ct, String bt, Long companyId, Long merchantId) {
        return first(find(ct, bt, companyId, merchantId, false, null));
    }

    @Override
    public RankConfig get(String ct, String bt, Long companyId, Long merchantId, String channelCode) {
        return first(find(ct, bt, companyId, merchantId, false, channelCode));
    }

    @Override
    public List<RankConfig> get(String type, Long companyId) {
        return find(type, null, companyId, null, false, null);
    }

    @Override
    public List<RankConfig> getWithDefault(String type, Long companyId) {
        // With merchantId null, the withDefault flag changes nothing, so this returns the same
        // list as get(type, companyId).
        return find(type, null, companyId, null, true, null);
    }

    @Override
    public List<RankConfig> get(String ct, Long companyId, Long merchantId) {
        return find(ct, null, companyId, merchantId, false, null);
    }

    @Override
    public List<RankConfig> get(String ct, Long companyId, Long merchantId, String channelCode) {
        return find(ct, null, companyId, merchantId, false, channelCode);
    }

    @Override
    public List<RankConfig> getWithDefault(String ct, Long companyId, Long merchantId) {
        return find(ct, null, companyId, merchantId, true, null);
    }

    @Override
    public List<RankConfig> getWithDefault(String ct, Long companyId, Long merchantId, String channelCode) {
        return find(ct, null, companyId, merchantId, true, channelCode);
    }

    @Override
    public Double get(String ct, String bt, String ac, Long companyId) {
        // Null when no config matches or when the chosen config has no rule keyed ac.
        return score(get(ct, bt, companyId), ac);
    }

    @Override
    public Double get(String ct, String bt, String ac, Long companyId, Long merchantId) {
        return score(get(ct, bt, companyId, merchantId), ac);
    }

    @Override
    public Double get(String ct, String bt, String ac, Long companyId, Long merchantId, String channelCode) {
        return score(get(ct, bt, companyId, merchantId, channelCode), ac);
    }
}
