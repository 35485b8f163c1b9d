package com.calvatro.search.whale.api.service;

import com.calvatro.search.whale.api.common.SearchException;
import com.calvatro.search.whale.api.model.Merchant;
import com.calvatro.search.whale.api.model.geo.Point;
import com.calvatro.search.whale.api.model.req.ShopListSearchRequest;
import com.calvatro.search.whale.api.model.resp.ShopSearchResponse;

import java.util.List;
import java.util.Map;

/**
 * Store and merchant lookup. Both child-merchant methods take parent merchant ids and a point; one
 * returns children grouped in a map, the other a single list sorted by distance.
 */
public interface ShopService {

	/**
	 * 查询门店或商家
	 *
	 * @param request
	 * @return
	 * @throws SearchException
	 */
	ShopSearchResponse search(ShopListSearchRequest request) throws SearchException;

	/**
	 * 获取商家旗下门店
	 * @param merchantId
	 * @param point
	 * @param companyId
	 * @return
	 * @throws Exception
	 */
	Map<Long,List<Merchant>> getChildMerchantByPoint(List<Long> merchantId, Point point ,Long companyId) throws Exception;

	/**
	 * 获取商家旗下门店(按距离排序)
	 * @param merchantId
	 * @param point
	 * @param companyId
	 * @return
	 * @throws Exception
	 */
	List<Merchant> getChildMerchantSortedByDistance(List<Long> merchantId, Point point , Long companyId) throws Exception;
}
