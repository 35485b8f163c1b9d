/*
 * Computes index-time price, promotion and coupon data for a batch of products. calcProductPrice
 * fetches base prices by merchant and product id and writes them onto each product. It then builds
 * one promotion request per product carrying that price, and calcProductPromotionPrice overlays
 * promotion ids, types, windows and any promotion price. calcProductCoupon separately groups
 * products by channel and store and attaches coupon theme ids and validity windows. External calls
 * are made in batches of BATCH_NUM, and both public methods log and swallow exceptions.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.back.CommonInputDTO;
import com.calvatro.basics.coupon.model.dto.input.CouponMPInputDTO;
import com.calvatro.basics.coupon.model.dto.output.Coupon4SearchIndexOutputDTO;
import com.calvatro.basics.coupon.model.dto.output.CouponMPInfoOutputDTO;
import com.calvatro.basics.docking.search.business.read.CouponSearchPageManage;
import com.calvatro.basics.docking.search.business.read.PromotionSearchPageManage;
import com.calvatro.basics.promotion.docking.read.CouponSearchPageDocking;
import com.calvatro.basics.promotion.docking.read.PromotionSearchPageDocking;
import com.calvatro.basics.promotion.model.dto.input.MPPromotionInputDTO;
import com.calvatro.basics.promotion.model.dto.input.MPPromotionListInputDTO;
import com.calvatro.basics.promotion.model.dto.output.MPPromotionOutputDTO;
import com.calvatro.basics.promotion.model.dto.output.PromotionDTO;
import com.calvatro.search.whale.api.model.PriceLevelEnum;
import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.CouponDTO;
import com.calvatro.search.whale.data.service.MerchantProductPriceService;
import com.calvatro.search.whale.index.common.ProcessorApplication;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RankProductPriceProcessor extends BaseRankProductPriceProcessor {
	static Logger logger = LoggerFactory.getLogger(RankProductPriceProcessor.class);
	MerchantProductPriceService merchantProductPriceService;
	PromotionSearchPageManage dockingManage;
	CouponSearchPageManage couponDockingManage;
	private final int BATCH_NUM = 200;

	/**
	 * If either docking lookup throws, the exception is printed and the docking fields stay null.
	 */
	public RankProductPriceProcessor() {
		merchantProductPriceService = (MerchantProductPriceService) ProcessorApplication.getBean("merchantProductPriceService");
		try {
			dockingManage = PromotionSearchPageDocking.getPromotionSearchPageManage();
			couponDockingManage = CouponSearchPageDocking.getCouponSearchPageManage();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Base prices must be set before the promotion inputs are built, because each input carries
	 * the product's current price.
	 */
	@Override
	public void calcProductPrice(Map<Long, BusinessProduct> map, Long companyId) {
		try {
			// Sets remove duplicate ids, so the price query receives each merchant and product id
			// once.
			Set<Long> merchantIdSet = new HashSet<>();
			Set<Long> productIdSet = new HashSet<>();
			for (Map.Entry<Long, BusinessProduct> entry : map.entrySet()) {
				BusinessProduct bp = entry.getValue();
				merchantIdSet.add(bp.getMerchantId());
				productIdSet.add(bp.getProductId());
			}
			Map<String, BigDecimal> priceMap = merchantProductPriceService
					.getMerchantProductPricesByMerchantIdsProductIds(new ArrayList<Long>(merchantIdSet), new ArrayList<Long>(productIdSet), companyId);
			// With no prices found, nothing is changed and the promotion service is not called.
			if (priceMap == null || priceMap.size() == 0) {
				return;
			}
			// The company id is placed on SystemContext before the promotion calls that follow.
			SystemContext.setCompanyId(companyId);
			//组装促销接口请求的数据
			List<MPPromotionInputDTO> mpPromotionList = new ArrayList<MPPromotionInputDTO>();
			for (Map.Entry<Long, BusinessProduct> entry : map.entrySet()) {
				BusinessProduct businessProduct = entry.getValue();
				setBusinessProductPrice(priceMap, businessProduct);
				MPPromotionInputDTO mp = new MPPromotionInputDTO();
				mp.setMpId(businessProduct.getId());
				mp.setChannelCode(businessProduct.getChannelCode());
				mp.setChannelMode(businessProduct.getChannelMode());
				mp.setStoreMerchantId(businessProduct.getStoreId());
				// Quantity 1 asks for the per-unit promotion price.
				mp.setNum(1);
				mp.setPrice(businessProduct.getPrice());
				mpPromotionList.add(mp);
			}
			calcProductPromotionPrice(map, mpPromotionList);
		} catch (Exception e) {
			logger.error("计算商品价格异常", e);
		}
	}

	/**
	 * 1、计算商品促销属性，必填项促销活动ID、促销活动类型
	 * 2、计算商品促销能产生好的价格，就计算到商品价格
	 *
	 * @param map
	 * @param mpPromotionList
	 * @throws Exception
	 */
	private void calcProductPromotionPrice(Map<Long, BusinessProduct> map, List<MPPromotionInputDTO> mpPromotionList) throws Exception {
		// The result is keyed by mpId_storeId_channelCode, the same form
		// buildProductPromotionPrice rebuilds from each product.
		Map<String, MPPromotionOutputDTO> result = batchRequest(mpPromotionList);
		if (result == null || result.size() == 0) {
			return;
		}
		for (Map.Entry<Long, BusinessProduct> entry : map.entrySet()) {
			BusinessProduct businessProduct = entry.getValue();
			buildProductPromotionPrice(result, businessProduct);
		}
	}

	/**
	 * 封装商品促销属性
	 *
	 * @param result
	 * @param businessProduct
	 */
	private void buildProductPromotionPrice(Map<String, MPPromotionOutputDTO> result, BusinessProduct businessProduct) {
		String key = buildMerchantProductPromotionPriceKey(businessProduct.getId(), businessProduct.getStoreId(),
				businessProduct.getChannelCode());
		MPPromotionOutputDTO dto = result.get(key);
		if (dto == null) {
			return;
		}
		List<PromotionDTO> list = dto.getPromotionList();
		if (CollectionUtils.isEmpty(list)) {
			return;
		}
		StringBuilder promotionIdStr = new StringBuilder();
		StringBuilder promotionTypeStr = new StringBuilder();
		List<Date> startList = new ArrayList<Date>();
		List<Date> endList = new ArrayList<Date>();
		//合并促销ID和类型字段
		for (PromotionDTO promotionDTO : list) {
			Long promotionId = promotionDTO.getPromotionId();
			Integer promotionType = promotionDTO.getFrontPromotionType();
			// Promotions missing an id or front type, or with either equal to 0, are skipped.
			// Their times are not added either, so the start and end lists stay aligned with the
			// id string.
			if (promotionId == null || promotionId == 0 || promotionType == null || promotionType == 0) {
				continue;
			}

			startList.add(promotionDTO.getStartTime());
			endList.add(promotionDTO.getEndTime());

			// Ids and types are space-joined with a trailing space. Example: ids 11 and 12 give
			// "11 12 ".
			promotionIdStr.append(promotionId).append(" ");
			promotionTypeStr.append(promotionType).append(" ");
		}
		// These are written even when every promotion was skipped, which leaves empty strings and
		// empty lists.
		businessProduct.setPromotionId_search(promotionIdStr.toString());
		businessProduct.setPromotionType_search(promotionTypeStr.toString());
		businessProduct.setPromotionStart(startList);
		businessProduct.setPromotionEnd(endList);
		BigDecimal promPrice = dto.getPromPrice();
		// 促销价格优先
		if (promPrice != null) {
			// Only price is replaced; orgPrice keeps the base price set earlier.
			businessProduct.setPrice(promPrice);
		}
	}

	/**
	 * 分批请求促销价格
	 *
	 * @param mpPromotionList
	 * @return
	 */
	private Map<String, MPPromotionOutputDTO> batchRequest(List<MPPromotionInputDTO> mpPromotionList) throws Exception {
		// One input object and one request list are reused for every batch, so the list is cleared
		// after each call.
		CommonInputDTO<MPPromotionListInputDTO> input = new CommonInputDTO<MPPromotionListInputDTO>();
		MPPromotionListInputDTO data = new MPPromotionListInputDTO();
		List<MPPromotionInputDTO> requestList = new ArrayList<MPPromotionInputDTO>();
		data.setMpPromotionListInput(requestList);
		input.setData(data);
		Map<String, MPPromotionOutputDTO> result = new HashMap<String, MPPromotionOutputDTO>();
		for (MPPromotionInputDTO dto : mpPromotionList) {
			requestList.add(dto);
			// Example: 450 inputs are sent as 200, 200 and then 50 in the remainder call below.
			if (requestList.size() == BATCH_NUM) {
				List<MPPromotionOutputDTO> outputDTO = dockingManage.batchGetMpPromotionsBaseInfo(input);
				if (outputDTO != null) {
					for (MPPromotionOutputDTO output : outputDTO) {
						String key = buildMerchantProductPromotionPriceKey(output.getMpId(), output.getStoreMerchantId(),
								output.getChannelCode());
						// Outputs with the same mpId, store and channel overwrite one another.
						result.put(key, output);
					}
				}
				requestList.clear();
			}
		}
		if (requestList.size() > 0) {
			List<MPPromotionOutputDTO> outputDTO = dockingManage.batchGetMpPromotionsBaseInfo(input);
			if (outputDTO != null) {
				for (MPPromotionOutputDTO output : outputDTO) {
					String key = buildMerchantProductPromotionPriceKey(output.getMpId(), output.getStoreMerchantId(), output.getChannelCode());
					result.put(key, output);
				}
			}
		}
		return result;
	}

	/**
	 * 同一渠道的商品，请求领劵主题
	 *
	 * @param map
	 * @param companyId
	 */
	@Override
	public void calcProductCoupon(Map<Long, BusinessProduct> map, Long companyId) {
		try {
			// Coupon requests must share one store and channel, so products are grouped by
			// channelCode_storeId.
			Map<String, List<BusinessProduct>> channelMpMap = new HashMap<>();
			for (Map.Entry<Long, BusinessProduct> entry : map.entrySet()) {
				BusinessProduct businessProduct = entry.getValue();
				String key = businessProduct.getChannelCode() + "_" + businessProduct.getStoreId();
				List<BusinessProduct> mps = channelMpMap.get(key);
				if (mps == null) {
					mps = new ArrayList<>();
				}
				mps.add(businessProduct);
				channelMpMap.put(key, mps);
			}
			for (Map.Entry<String, List<BusinessProduct>> channelEntry : channelMpMap.entrySet()) {
				Map<Long, List<Coupon4SearchIndexOutputDTO>> resultMap = new HashMap<>();
				// The first product in a group supplies channelCode, channelMode and storeId for
				// the whole group, so products that differ only in channelMode share the first
				// one's mode.
				String channelCode = channelEntry.getValue().get(0).getChannelCode();
				String channelMode = channelEntry.getValue().get(0).getChannelMode();
				// A null store id is sent as -1.
				Long storeId = channelEntry.getValue().get(0).getStoreId() == null ? -1 : channelEntry.getValue().get(0).getStoreId();
				//优惠券信息请求对象
				CommonInputDTO<List<CouponMPInputDTO>> inputDTO = new CommonInputDTO<>();
				inputDTO.setCompanyId(companyId);
				inputDTO.setData(new ArrayList<CouponMPInputDTO>());
				for (BusinessProduct businessProduct : channelEntry.getValue()) {
					CouponMPInputDTO couponMPInputDTO = new CouponMPInputDTO();
					couponMPInputDTO.setMpId(businessProduct.getId());
					couponMPInputDTO.setCategoryId(businessProduct.getCategoryId());
					couponMPInputDTO.setBrandId(businessProduct.getBrandId());
					couponMPInputDTO.setMerchantId(businessProduct.getMerchantId());
					inputDTO.getData().add(couponMPInputDTO);
					// The data list is sent at 200 entries and then cleared. Any remainder is sent
					// after the loop.
					if (inputDTO.getData().size() == BATCH_NUM) {
						CouponMPInfoOutputDTO outputDTO = couponDockingManage.batchGetMpCouponThemeInfo(inputDTO, storeId, channelCode, channelMode);
						if (outputDTO != null) {
							resultMap.putAll(outputDTO.getCouponMPInfoMap());
						}
						inputDTO.getData().clear();
					}
				}
				if (inputDTO.getData().size() > 0) {
					CouponMPInfoOutputDTO outputDTO = couponDockingManage.batchGetMpCouponThemeInfo(inputDTO, storeId, channelCode, channelMode);
					if (outputDTO != null) {
						resultMap.putAll(outputDTO.getCouponMPInfoMap());
					}
				}
				for (BusinessProduct businessProduct : channelEntry.getValue()) {
					List<Coupon4SearchIndexOutputDTO> couponOutputList = resultMap.get(businessProduct.getId());
					// Products with no coupon themes keep their existing couponList.
					if (couponOutputList == null || couponOutputList.size() <= 0) {
						continue;
					}
					List<CouponDTO> couponList = new ArrayList<>();
					for (Coupon4SearchIndexOutputDTO couponOutput : couponOutputList) {
						CouponDTO dto = new CouponDTO();
						dto.setCouponThemeId(couponOutput.getId());
						dto.setCouponStartTime(couponOutput.getCouponStartTime());
						dto.setCouponEndTime(couponOutput.getCouponEndTime());
						couponList.add(dto);
					}
					businessProduct.setCouponList(couponList);

				}

			}
		} catch (Exception e) {
			logger.error("计算优惠券异常", e);
		}
	}

	/**
	 * Store-level products are priced by their own store and channel. All others use storeId -1
	 * and channel "-1". Example: merchant 5, product 8, non-store level gives key "5_-1_-1_8".
	 */
	private void setBusinessProductPrice(Map<String, BigDecimal> priceMap, BusinessProduct businessProduct) {
		String key;
		if (businessProduct.getPriceLevel().equals(PriceLevelEnum.STORE_MP.getCode())) {
			key = buildMerchantProductPriceKey(businessProduct.getMerchantId(), businessProduct.getStoreId(),
					businessProduct.getChannelCode(),
					businessProduct.getProductId());
		} else {
			key = buildMerchantProductPriceKey(businessProduct.getMerchantId(), -1L, "-1", //merchantId、storeId挂载方、渠道常量字符串固定
					businessProduct.getProductId());
		}
		BigDecimal price = priceMap.get(key);
		// When no price is found, the product's price and orgPrice are left as they were.
		if (price == null) {
			return;
		}
		businessProduct.setPrice(price);
		businessProduct.setOrgPrice(price);
	}

	/**
	 * Null parts are rendered as "null" by string concatenation, so they only match price keys
	 * built the same way.
	 */
	private String buildMerchantProductPriceKey(Long merchantId, Long storeId, String channelCode, Long productId) {
		return merchantId + "_" + storeId + "_" + channelCode + "_" + productId;
	}

	private String buildMerchantProductPromotionPriceKey(Long mpId, Long storeId, String channelCode) {
		return mpId + "_" + storeId + "_" + channelCode;
	}
}
