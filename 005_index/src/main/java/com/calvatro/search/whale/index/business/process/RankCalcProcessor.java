/*
 * Computes ranking scores for a batch of products. calcRank first loads sales volumes for each
 * time window. If every window comes back empty, it falls back to historical totals kept under a
 * single "all" key. It then runs the new-product, promotion, rating, picture, stock and sales
 * factors on each product. Every factor goes through calcRankScore, which looks up rank configs
 * and scores the value either by a decay function or by matching rules. The result is merged into
 * the product's rank map under group_company_merchant keys, and convert then collapses each group
 * into one weighted total that becomes the final rank.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.common.util.rank.RankScoreMode;
import com.calvatro.search.whale.common.util.rank.RankScoreUtil;
import com.calvatro.search.whale.data.common.ServiceConstants;
import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.MerchantProductVolume4Sale;
import com.calvatro.search.whale.data.model.RangeRankRule;
import com.calvatro.search.whale.data.model.RankConfig;
import com.calvatro.search.whale.data.model.Volume4Sale;
import com.calvatro.search.whale.data.service.ConfigService;
import com.calvatro.search.whale.data.service.RankConfigService;
import com.calvatro.search.whale.data.service.Volume4SaleService;
import com.calvatro.search.whale.index.business.process.base.BaseRankProcessor;
import com.calvatro.search.whale.index.common.ProcessorApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RankCalcProcessor extends BaseRankProcessor {

    static Logger log = LoggerFactory.getLogger(RankCalcProcessor.class);

    Volume4SaleService volume4SaleService;

    RankConfigService  rankConfigService;

    ConfigService      configService;

    /**
     * Pattern that calcIsNew uses to parse first_shelf_time; a string in another layout makes
     * DateTime.parse throw.
     */
    DateTimeFormatter  format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");

    public RankCalcProcessor() {
        super();
        // Services are fetched by bean name from ProcessorApplication rather than injected; a cast
        // fails if a bean of another type is registered under that name.
        volume4SaleService = (Volume4SaleService) ProcessorApplication.getBean("volume4SaleService");
        rankConfigService = (RankConfigService) ProcessorApplication.getBean("rankConfigService");
        configService = (ConfigService) ProcessorApplication.getBean("configService");
    }

    @Override
    public void calcRank(Map<Long, BusinessProduct> map, Long companyId, String indexName) throws Exception {
        // The key set is copied into a list because both volume lookups take a list of ids.
        List<Long> mpIds = new ArrayList<>(map.keySet());
        Map<String, Map<Long, MerchantProductVolume4Sale>> rangeVolume4Sale = queryRangeVolume4Sale(mpIds, companyId);
        // The fallback replaces the map only when every window map is null or empty. The new map
        // then has exactly one "all" entry, which calcVolume4Sale detects by its size of 1 and
        // gives full weight.
        if (isEmptyVolume4Sale(rangeVolume4Sale)) {
            // 历史销量兜底 不区分商户和门店ID
            rangeVolume4Sale = new HashMap<>();
            fillRangeVolumeWithHistoryVolume4Sale(rangeVolume4Sale, mpIds, companyId);
        }
        // Every factor must run before convert, which reads the rank map they fill; finalRank is
        // then set to the collapsed totals.
        for (Entry<Long, BusinessProduct> entry : map.entrySet()) {
            BusinessProduct businessProduct = entry.getValue();
            calcIsNew(businessProduct);
            calcHasPromotion(businessProduct);
            calcRate(businessProduct);
            calcHasPicture(businessProduct);
            calcHasStock(businessProduct);
            calcVolume4Sale(businessProduct, rangeVolume4Sale);
            Map<String, Double> rank = convert(businessProduct);
            businessProduct.setFinalRank(rank);
        }
    }

    /**
     * True for a null or empty outer map, and also when each inner map is null or empty, so a
     * result with keys but no data still triggers the fallback.
     */
    private boolean isEmptyVolume4Sale(Map<String, Map<Long, MerchantProductVolume4Sale>> rangeVolume4Sale) {
        boolean flag = true;
        if (rangeVolume4Sale != null && rangeVolume4Sale.size() != 0) {
            for (Entry<String, Map<Long, MerchantProductVolume4Sale>> entry : rangeVolume4Sale.entrySet()) {
                Map<Long, MerchantProductVolume4Sale> value = entry.getValue();
                if (value != null && value.size() > 0) {
                    flag = false;
                    break;
                }
            }
            return flag;
        } else {
            return flag;
        }
    }

    /**
     * Loads per-product totals that are not split by merchant or store and wraps each one in an
     * "all" map. Products without a total get no entry, so calcVolume4Sale falls back to the
     * product's own volume for them.
     */
    private void fillRangeVolumeWithHistoryVolume4Sale(Map<String, Map<Long, MerchantProductVolume4Sale>> rangeVolume4Sale, List<Long> mpIds, Long companyId)
            throws Exception {
        Map<Long, Volume4Sale> volume4SaleMap = volume4SaleService.getMerchantVolume4SaleDetailByIds(mpIds, companyId);
        if (rangeVolume4Sale == null) {
            rangeVolume4Sale = new HashMap<>();
        }
        Map<Long, MerchantProductVolume4Sale> map = new HashMap<>();
        // The "all" entry is put even when the lookup returns nothing, so the caller's fresh map
        // always ends up with this single key.
        rangeVolume4Sale.put("all", map);
        if (volume4SaleMap != null && volume4SaleMap.size() > 0) {
            for (Entry<Long, Volume4Sale> entry : volume4SaleMap.entrySet()) {
                Long mpId = entry.getKey();
                Volume4Sale volume4Sale = entry.getValue();
                MerchantProductVolume4Sale merchantProductVolume4Sale = new MerchantProductVolume4Sale();
                merchantProductVolume4Sale.setMerchant_product_id(mpId);
                // getSale is narrowed with intValue to fit the int volume field.
                merchantProductVolume4Sale.setVolume4sales(volume4Sale.getSale().intValue());
                map.put(mpId, merchantProductVolume4Sale);
            }
        }

    }

    /**
     * Builds two maps per volume key. The plain key holds sales in a band from this window's start
     * to the previous window's start; custom_key holds sales from this window's start up to now.
     * Because end takes the previous start, keys 7 then 30 give the bands now-7d..now and
     * now-30d..now-7d, while custom_30 spans now-30d..now. For "all", start becomes null and end
     * is the previous window's start.
     */
    private Map<String, Map<Long, MerchantProductVolume4Sale>> queryRangeVolume4Sale(List<Long> mpIds, Long companyId) throws Exception {

        Map<String, Map<Long, MerchantProductVolume4Sale>> result = new HashMap<>();
        Date end = new Date();
        Date start = end;
        for (String key : ServiceConstants.volumeKeys) {
            end = start;
            if ("all".equals(key)) {
                start = null;
            } else {
                start = DateTime.now().minusDays(Integer.valueOf(key)).toDate();
            }
            fillRangeVolumeByTime(start, end, key, result, mpIds, companyId);
            // Uses new Date() rather than end, so the custom range always reaches the present.
            fillRangeVolumeByTime(start, new Date(), "custom_" + key, result, mpIds, companyId);
        }
        return result;
    }

    private void fillRangeVolumeByTime(Date start, Date end, String key, Map<String, Map<Long, MerchantProductVolume4Sale>> result, List<Long> mpIds, Long companyId)
            throws Exception {
        // The service result is stored as returned, so a key may map to null; calcVolume4Sale
        // skips such keys.
        Map<Long, MerchantProductVolume4Sale> rangVolume = volume4SaleService.getRangeVolume4SaleByIds(mpIds, companyId, start, end);
        result.put(key, rangVolume);

    }

    /**
     * 
     * @Description: 按各时间区间计算商品销量得分，区间内没有销量记录的商品取商品自身对应时间段的销量，没有则为0
     */
    private void calcVolume4Sale(BusinessProduct businessProduct, Map<String, Map<Long, MerchantProductVolume4Sale>> rangeVolume4Sale) {
        Long mpId = businessProduct.getId();
        for (String key : ServiceConstants.volumeKeys) {
            // Windows with no map at all are skipped; a product missing from a present map gets
            // the fallback below instead.
            Map<Long, MerchantProductVolume4Sale> value = rangeVolume4Sale.get(key);
            if (value == null) {
                continue;
            }
            Map<Long, MerchantProductVolume4Sale> customValue = rangeVolume4Sale.get("custom_" + key);
            MerchantProductVolume4Sale mpVolume4Sale = value.get(mpId);
            if (null == mpVolume4Sale) {
                mpVolume4Sale = new MerchantProductVolume4Sale();
                mpVolume4Sale.setMerchant_product_id(businessProduct.getId());
                mpVolume4Sale.setProduct_id(businessProduct.getProductId());
                // Keys 60 and 90 both fall back to the season volume, and any key not listed gets
                // 0.
                switch (key) {
                    case "7":
                        Long weekVolume4sale = businessProduct.getWeekVolume4sale();
                        mpVolume4Sale.setVolume4sales(weekVolume4sale == null ? 0 : weekVolume4sale.intValue());
                        break;
                    case "30":
                        Long monthVolume4sale = businessProduct.getMonthVolume4sale();
                        mpVolume4Sale.setVolume4sales(monthVolume4sale == null ? 0 : monthVolume4sale.intValue());
                        break;
                    case "60":
                    case "90":
                        Long seasonVolume4sale = businessProduct.getSeasonVolume4sale();
                        mpVolume4Sale.setVolume4sales(seasonVolume4sale == null ? 0 : seasonVolume4sale.intValue());
                        break;
                    case "all":
                        Long volume4sale = businessProduct.getVolume4sale();
                        mpVolume4Sale.setVolume4sales(volume4sale == null ? 0 : volume4sale.intValue());
                        break;
                    default:
                        mpVolume4Sale.setVolume4sales(0);
                        break;
                }

            }
            if (mpVolume4Sale != null && mpVolume4Sale.getVolume4sales() != null) {
                // This company's max for the window sets origin, and scale is half of it; for
                // example, a max of 200 gives origin 200 and scale 100.
                Integer max = volume4SaleService.getMaxRangeVolume4Sale(businessProduct.getCompanyId(), key);
                double origin = max.doubleValue();
                double scale = origin / 2;
                // Window weight starts at 0.1. For a dated window it rises to the GaussDecay value
                // for the window's day count when that value is larger.
                double boost = 0.1d;
                if (!"all".equals(key)) {
                    double boostTmp = RankScoreUtil.getInstance().evaluate("GaussDecay", Integer.valueOf(key), scale, 7.0d);
                    if (boostTmp > boost) {
                        boost = boostTmp;
                    }
                } else {
                    // A single entry means the history fallback built the map, so its only "all"
                    // window gets weight 1 instead of 0.1.
                    if (rangeVolume4Sale.size() == 1) {
                        boost = 1.0d;
                    }
                }
                Integer volume4sales = mpVolume4Sale.getVolume4sales();
                // Volumes above the max are clamped so the decay input never exceeds origin; for
                // example, 350 with a max of 200 scores as 200.
                if (volume4sales.intValue() > max.intValue()) {
                    volume4sales = max;
                }
                // The cumulative custom_ volume, when present, is what range rules compare
                // against; the decay still uses the clamped band volume.
                Double customVolume4sales = null;
                if (customValue != null) {
                    MerchantProductVolume4Sale customMpVolume4Sale = customValue.get(mpId);
                    if (customMpVolume4Sale != null && customMpVolume4Sale.getVolume4sales() != null) {
                        customVolume4sales = customMpVolume4Sale.getVolume4sales().doubleValue();
                    }
                }
                // SUM mode adds each window's weighted score into one "sales" entry per rank
                // group.
                calcRankScore(businessProduct, "sales", key, volume4sales.doubleValue(), customVolume4sales, origin, scale, 0d, false, RankScoreMode.SUM, boost);
            }
        }

    }

    private void calcRate(BusinessProduct businessProduct) {
        // 好评率
        String suffix = "";
        double origin = 1;
        // The rate is divided by 100, so 95 becomes 0.95. A null rate skips the factor, leaving no
        // praise_rate entry.
        Double positiveRate = businessProduct.getPositiveRate() == null ? null : (double) businessProduct.getPositiveRate() * 1.0 / 100d;
        if (positiveRate == null) {
            return;
        }
        double scale = origin / 2;
        // Origin is 1 and scale 0.5, and the empty suffix makes rules match on plain praise_rate.
        calcRankScore(businessProduct, "praise_rate", suffix, positiveRate, origin, scale, 0);
    }

    private void calcHasPicture(BusinessProduct businessProduct) {
        double origin = 2d;
        Integer hasPic = businessProduct.getHasPic();
        if (null == hasPic) {
            return;
        }
        // Only 2 counts as having a picture. The suffix makes rules match on picture_true or
        // picture_false. Origin is 2 and scale is 1 here.
        String suffix = hasPic == 2 ? "true" : "false";
        double scale = origin / 2;
        calcRankScore(businessProduct, "picture", suffix, (double) hasPic, origin, scale, 0);
    }

    private void calcHasStock(BusinessProduct businessProduct) {
        // 有库存
        double origin = 1;
        Integer stock = businessProduct.getStock();
        if (null == stock) {
            return;
        }
        // Only a stock value of 1 maps to stock_true; any other number, such as 0 or 5, uses
        // stock_false.
        String suffix = stock == 1 ? "true" : "false";
        double scale = origin / 2;
        calcRankScore(businessProduct, "stock", suffix, (double) stock, origin, scale, 0);

    }

    private void calcIsTop(BusinessProduct businessProduct) {

    }

    private void calcHasPromotion(BusinessProduct businessProduct) {
        String suffix = "true";
        // 促销score 按当前时间与促销开始、结束时间的小时差计算
        double origin = 0;
        String promotionIdSearch = businessProduct.getPromotionId_search();
        if (StringUtils.isBlank(promotionIdSearch)) {
            return;
        }
        // The configured gap in hours, with a default, is the decay offset and half of it is the
        // scale; for example, 48 gives a scale of 24.
        double offset = configService.getInt("promotion_gap", ServiceConstants.PROMOTION_GAP_HOURS, businessProduct.getCompanyId()).intValue();
        double scale = offset / 2;
        DateTime now = DateTime.now();
        List<Date> startList = businessProduct.getPromotionStart();
        List<Date> endList = businessProduct.getPromotionEnd();
        if (CollectionUtils.isNotEmpty(startList)) {
        	// Scores the hours since each start that is already past; a future start gives a
        	// non-positive gap and is skipped.
        	for (Date date : startList) {
				DateTime start = new DateTime(date);
	            int hourGap = Hours.hoursBetween(start, now).getHours();
	            if (hourGap > 0) {
	                calcRankScore(businessProduct, "promotions", suffix, hourGap, origin, scale, offset);
	            }
			}
        }
        if (CollectionUtils.isNotEmpty(endList)) {
        	for (Date date : endList) {
	            DateTime end = new DateTime(date);
	            // Scores the hours left until each future end the same way. Both loops use the MAX
	            // overload, so the product keeps its best promotion score across all starts and
	            // ends.
	            int hourGap = Hours.hoursBetween(now, end).getHours();
	            if (hourGap > 0) {
	                calcRankScore(businessProduct, "promotions", suffix, hourGap, origin, scale, offset);
	            }
			}
        }

    }

    private void calcIsNew(BusinessProduct businessProduct) {
        // 距离首次上架的天数
        String suffix = "";
        double origin = 0;
        String firstShelfTimeStr = businessProduct.getFirst_shelf_time();
        if (StringUtils.isBlank(firstShelfTimeStr)) {
            return;
        }
        DateTime firstShelfTime = DateTime.parse(firstShelfTimeStr, format);
        // Counts whole days since first shelving, negative if that time lies in the future. Origin
        // is 0 and the configured day count is the offset; for example, 30 gives a scale of 15.
        int dateGap = Days.daysBetween(firstShelfTime, DateTime.now()).getDays();
        double offset = configService.getInt("is_new_day", ServiceConstants.IS_NEW_DAY_NUM, businessProduct.getCompanyId()).intValue();
        double scale = offset / 2;
        calcRankScore(businessProduct, "new_product", suffix, (double) dateGap, origin, scale, offset);
    }

    /**
     * Short form used by most factors: no custom value, no reversal, MAX merging and weight 1.
     */
    private void calcRankScore(BusinessProduct businessProduct, String k, String suffix, double value, double origin, double scale, double offset) {
        calcRankScore(businessProduct, k, suffix, value, null, origin, scale, offset, false, RankScoreMode.MAX, 1d);
    }

    private void calcRankScore(BusinessProduct businessProduct, String k, String suffix, double value, double origin, double scale, double offset, double boost) {
        calcRankScore(businessProduct, k, suffix, value, null, origin, scale, offset, false, RankScoreMode.MAX, boost);
    }

    private void calcRankScore(BusinessProduct businessProduct, String k, String suffix, double value, double origin, double scale, double offset, RankScoreMode mode) {
        calcRankScore(businessProduct, k, suffix, value, null, origin, scale, offset, false, mode, 1d);
    }

    private void calcRankScore(BusinessProduct businessProduct, String k, String suffix, double value, double origin, double scale, double offset, RankScoreMode mode, double boost) {
        calcRankScore(businessProduct, k, suffix, value, null, origin, scale, offset, false, mode, boost);
    }

    /**
     * Scores one factor for each rank config that applies to the product and merges the score into
     * the product's rank map. Default configs score the value by GaussDecay. Other configs take
     * the score of the first rule whose key (plus ext, if set) equals the factor name with suffix
     * and, for a range rule, whose range holds the compared value. If no rule matches, the score
     * stays 0.
     */
    private void calcRankScore(BusinessProduct businessProduct, String k, String suffix, double value, Double customValue, double origin, double scale, double offset, boolean reverse,
            RankScoreMode mode, Double boost) {
        List<RankConfig> configList = rankConfigService.getWithDefault(k, businessProduct.getCompanyId(), businessProduct.getMerchantId(), businessProduct.getChannelCode());
        Map<String, Map<String, Double>> rank = businessProduct.getRank();

        if (CollectionUtils.isEmpty(configList)) {
            // When no config is found, a placeholder is added for merchant -1 in group
            // defaultGroup, with isDefault 0 and no rules set here.
            RankConfig rankConfig = new RankConfig();
            rankConfig.setCompanyId(businessProduct.getCompanyId());
            rankConfig.setIsDefault(0);
            rankConfig.setMerchantId(-1L);
            rankConfig.setRankGroupCode("defaultGroup");
            configList.add(rankConfig);
        }
        // 配置不能为空，无论如何都有商户的配置
        // 设计 多个值的时候，只以第一个为准
        String compareK = k;
        if (StringUtils.isNotBlank(suffix)) {
            compareK = k + "_" + suffix;
        }
        for (RankConfig config : configList) {
            Long companyId = config.getCompanyId();
            Long merchantId = config.getMerchantId();
            String groupCode = config.getRankGroupCode();
            String key = genKey(groupCode, merchantId, companyId);

            Map<String, Double> rankConfigMap = rank.get(key);
            if (rankConfigMap == null) {
                rankConfigMap = new HashMap<>();
                rank.put(key, rankConfigMap);
            }
            Double score = 0d;
            // Default configs use the given boost as their weight.
            double weight = boost;
            List<RangeRankRule> list = config.getRuleValueList();
            // 默认配置
            if (ServiceConstants.DEFAULT_RANK_CONFIG.equals(config.getIsDefault())) {
                score = RankScoreUtil.getInstance().evaluate("GaussDecay", value, scale, origin, offset);
                if (reverse) {
                    score = 1 - score;
                }
            } else {
                // 非默认配置不加权
                weight = 1d;
                // Only this config's weight is reset, so default configs later in the same list
                // keep the given boost.
                if (CollectionUtils.isNotEmpty(list)) {
                    // A custom value, when given, replaces value only for rule range checks.
                    double compareValue = value;
                    if (customValue != null) {
                        compareValue = customValue.doubleValue();
                    }
                    for (RangeRankRule rule : list) {
                        String ruleKey = rule.getKey();
                        String tempK = ruleKey;
                        if (StringUtils.isBlank(tempK)) {
                            continue;
                        }
                        if (rule.getExt() != null) {
                            tempK = tempK + "_" + rule.getExt().toString();
                        }
                        // A range rule needs both its range to hold the value and its key to
                        // match; the first full match wins and ends the search.
                        if (rule.getRange()) {
                            if (rule.inRange(compareValue)) {
                                if (tempK.equals(compareK)) {
                                    score = rule.getScore();
                                    break;
                                }
                            }
                        } else {
                            if (tempK.equals(compareK)) {
                                score = rule.getScore();
                                break;
                            }
                        }
                    }
                }
            }
            // An existing score under the same group key comes from an earlier call, such as
            // another sales window or promotion date. For example, 0.3 then 0.5 stores 0.8 under
            // SUM and 0.5 under MAX. Any other mode keeps the first score.
            Double oldScore = rankConfigMap.get(k);
            score = score * weight;
            if (oldScore == null) {
                rankConfigMap.put(k, score);
            } else {
                switch (mode) {
                    case MAX:
                        rankConfigMap.put(k, Math.max(oldScore, score));
                        break;
                    case SUM:
                        rankConfigMap.put(k, oldScore + score);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Builds keys in the form group_company_merchant; for example, the placeholder config of
     * company 5 gives defaultGroup_5_-1.
     */
    private String genKey(String groupCode, Long merchantId, Long companyId) {
        StringBuilder key = new StringBuilder();
        key.append(groupCode).append("_").append(companyId).append("_").append(merchantId);
        return key.toString();
    }

    // 汇总各分组得分，默认商户的得分同时冗余到当前商品商户的key
    private Map<String, Double> convert(BusinessProduct businessProduct) {
        Map<String, Double> temp = new HashMap<>();
        Map<String, Double> ret = new HashMap<>();
        Map<String, Map<String, Double>> rank = businessProduct.getRank();
        if (rank != null && rank.size() > 0) {
            for (Entry<String, Map<String, Double>> entry : rank.entrySet()) {
                Map<String, Double> rankValues = entry.getValue();
                Double rankScore = 0d;
                // Each factor score is multiplied by a per-company config value named after the
                // factor (default 1) and summed; for example, sales 0.8 with boost 2 plus stock 1
                // gives 2.6.
                for (Entry<String, Double> innerEntry : entry.getValue().entrySet()) {
                    String key = innerEntry.getKey();
                    Double boost = configService.getDouble(key, 1d, businessProduct.getCompanyId());
                    rankScore = rankScore + boost * innerEntry.getValue();
                }
                temp.put(entry.getKey(), rankScore);
            }
            String suffix = ServiceConstants.DEFAULT_MERCHANT_ID.toString();
            Long merchantId = businessProduct.getMerchantId();
            for (Entry<String, Double> entry : temp.entrySet()) {
                String key = entry.getKey();
                // Entries whose key ends with the default merchant id are also copied under the
                // product's merchant id. The copy is skipped if that key is already set, and the
                // merchant's own entry is always put, so its own score wins whatever order the map
                // yields.
                if (key.endsWith(suffix)) {
                    String newKey = key.replace(suffix, merchantId.toString());
                    if (!ret.containsKey(newKey)) {
                        ret.put(newKey, entry.getValue());
                    }
                }
                ret.put(key, entry.getValue());
                continue;
            }
        }
        return ret;
    }

}
