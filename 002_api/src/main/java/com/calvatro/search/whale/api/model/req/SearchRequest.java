/*
 * Holds every criterion of one product search as a mutable, serializable bean. This covers the
 * keyword, category, brand, merchant, store and attribute filters, price and point ranges,
 * exclusion lists, paging values, caller identity and a set of boolean switches. Many fields start
 * with defaults at construction, including companyId, which is read from SystemContext when each
 * instance is created. The add methods append to list fields and first create an empty list when
 * the field is null. The single-value merchant and store getters read only the first list entry.
 * Getters hand out the stored references, so lists and maps are shared with the caller, not
 * copied.
 */
package com.calvatro.search.whale.api.model.req;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.search.whale.api.model.CanSale;
import com.calvatro.search.whale.api.model.FieldRange;
import com.calvatro.search.whale.api.model.PointNumRange;
import com.calvatro.search.whale.api.model.PriceRange;
import com.calvatro.search.whale.api.model.geo.Point;
import com.calvatro.search.whale.api.model.selectionproduct.TypeOfProductFilter;
import com.calvatro.search.whale.api.recommend.RecommendScene;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public class SearchRequest implements Serializable {
    /**
     * Fixed at 1L so standard Java serialization still accepts streams written before fields were
     * added or removed; changing it makes such older streams fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * groupCode starts with this value and keeps it unless setGroupCode replaces it, and that
     * setter accepts null as well.
     */
    public static final String DEFAULT_GROUP = "defaultGroup";

    private String groupCode = DEFAULT_GROUP;

    private String keyword;

    private List<Long> categoryIds;

    private List<Long> navCategoryIds;

    private List<Long> merchantCategoryIds;

    private Map<Long, List<String>> attrItemValuesMap;

    private List<Long> brandIds;

    /**
     * Starts as an empty list, but setSortTypeList accepts null, which is why addSortType checks
     * for null again before adding; entries keep the order in which they were added.
     */
    private List<SortType> sortTypeList = new ArrayList<>();

    /**
     * Unlike sortTypeList this starts null, so getFilterTypes returns null until addFilterType or
     * setFilterTypes is called and readers must handle that.
     */
    private List<FilterType> filterTypes;

    /**
     * Starts empty; getMerchantId treats only index 0 as the single merchant, so for a list of [7,
     * 9] it returns 7.
     */
    private List<Long> merchantIdList = new ArrayList<>();

    private PriceRange priceRange;

    private PointNumRange pointNumRange;

    private PriceRange originalPriceRange;

    /**
     * Defaults to CanSale.ON_SHELF, so a request that never calls setCanSale still carries that
     * value.
     */
    private CanSale canSale = CanSale.ON_SHELF;

    private List<Integer> types = new ArrayList<>();

    private List<Long> topMerchantProductIdList = new ArrayList<>();

    private List<Long> saleAreaCodes;

    private List<Long> promotionIdList;

    private List<Integer> promotionTypeList;

    private List<String> eanNos;

    /**
     * Boxed Boolean left null, giving three states: true, false, or not set; getDistributionMp
     * returns null in the third case.
     */
    private Boolean isDistributionMp = null;

    private Point point;

    private List<Long> couponThemeIdList;

    /**
     * Created per instance, so getTypeOfProductFilter never returns null unless
     * setTypeOfProductFilter was given null.
     */
    private TypeOfProductFilter typeOfProductFilter = new TypeOfProductFilter();


    /**
     * start defaults to 0 and count to 10; their setters accept any int with no range check, so
     * zero or negative values pass through as given.
     */
    private int start = 0;

    private int count = 10;

    /**
     * Has no initializer, so it reads 0 until setCostTime is called.
     */
    private long costTime;

    private int requestType = 0;

    private String userId;

    private String guid;

    private List<Long> excludeMpIds;

    private List<Long> excludeMerchantIds;

    private List<Long> excludeNavCategoryIds;

    private List<Long> excludeCategoryIds;

    private List<Long> excludeBrandIds;

    private List<Integer> excludeTypes;

    /**
     * These three switches are primitives defaulting to true, so they can never be null and must
     * be turned off explicitly through their setters.
     */
    private boolean isAggregation = true;

    private boolean isZeroResponseHandler = true;

    private boolean isRecommendWordsHandler = true;

    //渠道号
    private String channelCode;

    //cms模块ID
    private Long cmsModuleId;

    private List<Long> storeIdList;


    private boolean isPassValidation = true;

    /**
     * Evaluated once when the object is constructed; later changes seen by SystemContext do not
     * reach an existing instance, and setCompanyId overrides the value, including with null.
     */
    private Long companyId = SystemContext.getCompanyId();

    /**
     * A fresh instance per request, so getClientInfo returns a usable object without any setup
     * call.
     */
    private ClientRequestInfo clientInfo = new ClientRequestInfo();

    /**
     * useType starts at 1, isCombineType at true and isNew at false; these fields are boxed, so
     * their setters also accept null.
     */
    private Integer useType = 1;

    private Boolean isCombineType = true;

    /**
     * 是否上新
     */
    private Boolean isNew = false;

    private RecommendScene recommendScene;

    private String locale;

    /**
     * Integer defaulting to 0; the underscore names here and in backPromotionType_search carry
     * through to the accessors getIs_point_mp and getBackPromotionType_search.
     */
    private Integer is_point_mp = 0;

    private List<Long> mpIds;

    private Integer backPromotionType_search;

    /**
     * This and the next two custom-field members stay null until set; nothing in this class fills
     * or checks them.
     */
    private Map<String, String> queryCustomFields;

    private List<FieldRange> customFieldCompares;

    private List<String> returnCustomFields;

    public PointNumRange getPointNumRange() {
        return pointNumRange;
    }

    public void setPointNumRange(PointNumRange pointNumRange) {
        this.pointNumRange = pointNumRange;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public List<Long> getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(List<Long> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public List<Long> getNavCategoryIds() {
        return navCategoryIds;
    }

    public void setNavCategoryIds(List<Long> navCategoryIds) {
        this.navCategoryIds = navCategoryIds;
    }

    public Map<Long, List<String>> getAttrItemValuesMap() {
        return attrItemValuesMap;
    }

    public void setAttrItemValuesMap(Map<Long, List<String>> attrItemValuesMap) {
        this.attrItemValuesMap = attrItemValuesMap;
    }

    public List<Long> getBrandIds() {
        return brandIds;
    }

    public void setBrandIds(List<Long> brandIds) {
        this.brandIds = brandIds;
    }

    /**
     * Appends even when sortType is null or already present, with no duplicate check; the list is
     * recreated only if a setter left it null.
     */
    public void addSortType(SortType sortType) {
        if (sortTypeList == null) {
            sortTypeList = new ArrayList<>();
        }
        sortTypeList.add(sortType);
    }

    /**
     * Returns the live list, so adding to the result changes this request's sort entries directly.
     */
    public List<SortType> getSortTypeList() {
        return sortTypeList;
    }

    public void setSortTypeList(List<SortType> sortTypeList) {
        this.sortTypeList = sortTypeList;
    }

    /**
     * Same lazy creation as addSortType, but because filterTypes starts null, the first call here
     * is normally what creates the list.
     */
    public void addFilterType(FilterType filterType) {
        if (filterTypes == null) {
            filterTypes = new ArrayList<>();
        }
        filterTypes.add(filterType);
    }

    public List<FilterType> getFilterTypes() {
        return filterTypes;
    }

    public void setFilterTypes(List<FilterType> filterTypes) {
        this.filterTypes = filterTypes;
    }

    public List<Long> getMerchantIdList() {
        return merchantIdList;
    }

    public void setMerchantIdList(List<Long> merchantIdList) {
        this.merchantIdList = merchantIdList;
    }

    /**
     * Recreates the list only if setMerchantIdList set it to null; a repeated id is appended
     * again.
     */
    public void addMerchantId(Long merchantId) {
        if (merchantIdList == null) {
            merchantIdList = new ArrayList<>();
        }
        merchantIdList.add(merchantId);
    }

    /**
     * CollectionUtils.isNotEmpty is false for both null and empty lists, so this returns null in
     * either case instead of throwing; otherwise it returns element 0, which can itself be null if
     * a null was added.
     */
    public Long getMerchantId() {
        if (CollectionUtils.isNotEmpty(merchantIdList)) {
            return merchantIdList.get(0);
        }
        return null;
    }

    public List<Long> getStoreIdList() {
        return storeIdList;
    }

    public void setStoreIdList(List<Long> storeIdList) {
        this.storeIdList = storeIdList;
    }

    /**
     * storeIdList starts null, so the first call creates it; later calls append in order.
     */
    public void addStoreId(Long storeId) {
        if (storeIdList == null) {
            storeIdList = new ArrayList<>();
        }
        storeIdList.add(storeId);
    }

    /**
     * Mirrors getMerchantId: null for a null or empty list, else element 0, so [3, 5] gives 3.
     */
    public Long getStoreId() {
        if (CollectionUtils.isNotEmpty(storeIdList)) {
            return storeIdList.get(0);
        }
        return null;
    }


    public PriceRange getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(PriceRange priceRange) {
        this.priceRange = priceRange;
    }

    public PriceRange getOriginalPriceRange() {
        return originalPriceRange;
    }

    public void setOriginalPriceRange(PriceRange originalPriceRange) {
        this.originalPriceRange = originalPriceRange;
    }


    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getCostTime() {
        return costTime;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<Long> getExcludeMpIds() {
        return excludeMpIds;
    }

    public void setExcludeMpIds(List<Long> excludeMpIds) {
        this.excludeMpIds = excludeMpIds;
    }

    public List<Long> getExcludeMerchantIds() {
        return excludeMerchantIds;
    }

    public void setExcludeMerchantIds(List<Long> excludeMerchantIds) {
        this.excludeMerchantIds = excludeMerchantIds;
    }

    public List<Long> getExcludeNavCategoryIds() {
        return excludeNavCategoryIds;
    }

    public void setExcludeNavCategoryIds(List<Long> excludeNavCategoryIds) {
        this.excludeNavCategoryIds = excludeNavCategoryIds;
    }

    public List<Long> getExcludeCategoryIds() {
        return excludeCategoryIds;
    }

    public void setExcludeCategoryIds(List<Long> excludeCategoryIds) {
        this.excludeCategoryIds = excludeCategoryIds;
    }

    public List<Long> getExcludeBrandIds() {
        return excludeBrandIds;
    }

    public void setExcludeBrandIds(List<Long> excludeBrandIds) {
        this.excludeBrandIds = excludeBrandIds;
    }

    public List<Integer> getExcludeTypes() {
        return excludeTypes;
    }

    public void setExcludeTypes(List<Integer> excludeTypes) {
        this.excludeTypes = excludeTypes;
    }

    public boolean isAggregation() {
        return isAggregation;
    }

    /**
     * Named setAggregation rather than setIsAggregation, so JavaBeans tools see a property called
     * aggregation backed by isAggregation; the other boolean switches follow the same pattern.
     */
    public void setAggregation(boolean aggregation) {
        isAggregation = aggregation;
    }

    public boolean isZeroResponseHandler() {
        return isZeroResponseHandler;
    }

    public void setZeroResponseHandler(boolean zeroResponseHandler) {
        isZeroResponseHandler = zeroResponseHandler;
    }

    public boolean isRecommendWordsHandler() {
        return isRecommendWordsHandler;
    }

    public void setRecommendWordsHandler(boolean recommendWordsHandler) {
        isRecommendWordsHandler = recommendWordsHandler;
    }


    public CanSale getCanSale() {
        return canSale;
    }

    public void setCanSale(CanSale canSale) {
        this.canSale = canSale;
    }

    public List<Integer> getTypes() {
        return types;
    }

    public void setTypes(List<Integer> types) {
        this.types = types;
    }

    public List<Long> getTopMerchantProductIdList() {
        return topMerchantProductIdList;
    }

    public void setTopMerchantProductIdList(List<Long> topMerchantProductIdList) {
        this.topMerchantProductIdList = topMerchantProductIdList;
    }

    public List<Long> getPromotionIdList() {
        return promotionIdList;
    }

    public void setPromotionIdList(List<Long> promotionIdList) {
        this.promotionIdList = promotionIdList;
    }

    public List<Integer> getPromotionTypeList() {
        return promotionTypeList;
    }

    public void setPromotionTypeList(List<Integer> promotionTypeList) {
        this.promotionTypeList = promotionTypeList;
    }

    public List<String> getEanNos() {
        return eanNos;
    }

    public void setEanNos(List<String> eanNos) {
        this.eanNos = eanNos;
    }

    /**
     * Uses the get prefix because the field is a boxed Boolean, exposing a bean property named
     * distributionMp.
     */
    public Boolean getDistributionMp() {
        return isDistributionMp;
    }

    public void setDistributionMp(Boolean distributionMp) {
        isDistributionMp = distributionMp;
    }

    public Point getPoint() {
        return point;
    }

    public void setPoint(Point point) {
        this.point = point;
    }

    public List<Long> getCouponThemeIdList() {
        return couponThemeIdList;
    }

    public void setCouponThemeIdList(List<Long> couponThemeIdList) {
        this.couponThemeIdList = couponThemeIdList;
    }

    public TypeOfProductFilter getTypeOfProductFilter() {
        return typeOfProductFilter;
    }

    public void setTypeOfProductFilter(TypeOfProductFilter typeOfProductFilter) {
        this.typeOfProductFilter = typeOfProductFilter;
    }

    public ClientRequestInfo getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(ClientRequestInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public List<Long> getSaleAreaCodes() {
        return saleAreaCodes;
    }

    public void setSaleAreaCodes(List<Long> saleAreaCodes) {
        this.saleAreaCodes = saleAreaCodes;
    }

    public List<Long> getMerchantCategoryIds() {
        return merchantCategoryIds;
    }

    public void setMerchantCategoryIds(List<Long> merchantCategoryIds) {
        this.merchantCategoryIds = merchantCategoryIds;
    }

    public Long getCmsModuleId() {
        return cmsModuleId;
    }

    public void setCmsModuleId(Long cmsModuleId) {
        this.cmsModuleId = cmsModuleId;
    }

    public boolean isPassValidation() {
        return isPassValidation;
    }

    public void setPassValidation(boolean passValidation) {
        isPassValidation = passValidation;
    }

    public Integer getUseType() {
        return useType;
    }

    public void setUseType(Integer useType) {
        this.useType = useType;
    }

    public Boolean getCombineType() {
        return isCombineType;
    }

    public void setCombineType(Boolean combineType) {
        isCombineType = combineType;
    }

    /**
     * getNew and setNew expose the isNew field as a bean property named new.
     */
    public Boolean getNew() {
        return isNew;
    }

    public void setNew(Boolean aNew) {
        isNew = aNew;
    }

    public RecommendScene getRecommendScene() {
        return recommendScene;
    }

    public void setRecommendScene(RecommendScene recommendScene) {
        this.recommendScene = recommendScene;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

	public Integer getIs_point_mp() {
		return is_point_mp;
	}

	public void setIs_point_mp(Integer is_point_mp) {
		this.is_point_mp = is_point_mp;
	}

	public void setMpIds(List<Long> mpIds) {
		this.mpIds = mpIds;
	}

	public List<Long> getMpIds() {
		return mpIds;
	}
	
	public void setBackPromotionType_search(Integer backPromotionType_search) {
		this.backPromotionType_search = backPromotionType_search;
	}

	public Integer getBackPromotionType_search() {
		return backPromotionType_search;
	}

    public Map<String, String> getQueryCustomFields() {
        return queryCustomFields;
    }

    public void setQueryCustomFields(Map<String, String> queryCustomFields) {
        this.queryCustomFields = queryCustomFields;
    }

    public List<String> getReturnCustomFields() {
        return returnCustomFields;
    }

    public void setReturnCustomFields(List<String> returnCustomFields) {
        this.returnCustomFields = returnCustomFields;
    }

    /**
     * Builds one string by concatenation; string fields are wrapped in single quotes, null fields
     * print as null, and collections and nested objects print through their own toString.
     */
    @Override
    public String toString() {
        return "SearchRequest{" +
                "groupCode='" + groupCode + '\'' +
                ", keyword='" + keyword + '\'' +
                ", categoryIds=" + categoryIds +
                ", navCategoryIds=" + navCategoryIds +
                ", merchantCategoryIds=" + merchantCategoryIds +
                ", attrItemValuesMap=" + attrItemValuesMap +
                ", brandIds=" + brandIds +
                ", sortTypeList=" + sortTypeList +
                ", filterTypes=" + filterTypes +
                ", merchantIdList=" + merchantIdList +
                ", priceRange=" + priceRange +
                ", pointNumRange=" + pointNumRange +
                ", originalPriceRange=" + originalPriceRange +
                ", canSale=" + canSale +
                ", types=" + types +
                ", topMerchantProductIdList=" + topMerchantProductIdList +
                ", saleAreaCodes=" + saleAreaCodes +
                ", promotionIdList=" + promotionIdList +
                ", promotionTypeList=" + promotionTypeList +
                ", eanNos=" + eanNos +
                ", isDistributionMp=" + isDistributionMp +
                ", point=" + point +
                ", couponThemeIdList=" + couponThemeIdList +
                ", typeOfProductFilter=" + typeOfProductFilter +
                ", start=" + start +
                ", count=" + count +
                ", costTime=" + costTime +
                ", requestType=" + requestType +
                ", userId='" + userId + '\'' +
                ", guid='" + guid + '\'' +
                ", excludeMpIds=" + excludeMpIds +
                ", excludeMerchantIds=" + excludeMerchantIds +
                ", excludeNavCategoryIds=" + excludeNavCategoryIds +
                ", excludeCategoryIds=" + excludeCategoryIds +
                ", excludeBrandIds=" + excludeBrandIds +
                ", excludeTypes=" + excludeTypes +
                ", isAggregation=" + isAggregation +
                ", isZeroResponseHandler=" + isZeroResponseHandler +
                ", isRecommendWordsHandler=" + isRecommendWordsHandler +
                ", channelCode='" + channelCode + '\'' +
                ", cmsModuleId=" + cmsModuleId +
                ", storeIdList=" + storeIdList +
                ", isPassValidation=" + isPassValidation +
                ", companyId=" + companyId +
                ", clientInfo=" + clientInfo +
                ", useType=" + useType +
                ", isCombineType=" + isCombineType +
                ", isNew=" + isNew +
                ", recommendScene=" + recommendScene +
                ", locale='" + locale + '\'' +
                ", is_point_mp=" + is_point_mp +
                ", mpIds=" + mpIds +
                ", backPromotionType_search=" + backPromotionType_search +
                ", queryCustomFields=" + queryCustomFields +
                ", returnCustomFields=" + returnCustomFields +
                '}';
    }

    /**
     * Returns the stored list itself, which is null until setCustomFieldCompares is called.
     */
    public List<FieldRange> getCustomFieldCompares() {
        return customFieldCompares;
    }

    public void setCustomFieldCompares(List<FieldRange> customFieldCompares) {
        this.customFieldCompares = customFieldCompares;
    }
}
