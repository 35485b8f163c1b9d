/*
 * Controller under /orderingRule that lists ordering rules for the current company and reshapes
 * each rule for display. Each rule's rankValueStr, a JSON array, is parsed into a list of
 * RangeRankRule, and the rule gets a style code that tells which kind of range it holds.
 * Fractional ranges are scaled to percentages along the way. The listing runs a count query and
 * then the list query, and the group lookup reuses the same reshaping step. The static Gson
 * instance is shared by all requests.
 */
package com.calvatro.search.backend.web.action.orderingRule;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.search.backend.business.read.manage.OrderingRuleReadManage;
import com.calvatro.search.backend.business.write.manage.OrderingRuleWriteManage;
import com.calvatro.search.backend.model.rank.OrderingRule;
import com.calvatro.search.backend.model.rank.RangeRankRule;
import com.calvatro.search.backend.web.util.BaseAction;
import com.calvatro.user.client.api.DomainContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/orderingRule")
public class OrderingRuleAction extends BaseAction {
	private static Logger logger = LoggerFactory.getLogger(OrderingRuleAction.class);
	/**
	 * Style codes set by buildOrderingRule: 1 when a range lacks from or to, 2 for plain numeric
	 * ranges, 3 for fractional ranges shown as percentages, 4 when ext is also present.
	 */
	private static final Integer pageType1 = 1;
	private static final Integer pageType2 = 2;
	private static final Integer pageType3 = 3;
    private static final Integer pageType4 = 4;
	static Gson gson = new Gson();

	@Resource
	private OrderingRuleReadManage orderingRuleReadManage;
	@Resource
	private OrderingRuleWriteManage orderingRuleWriteManage;


	@RequestMapping(value = "/getOrderingRuleList.do")
	@ResponseBody
	public Object getOrderingRuleList(@RequestBody OrderingRule orderingRule) {
		// The company id always comes from the login context and overwrites any companyId the
		// client sent.
		Long companyId = DomainContainer.getCompanyId();
		Map<String, Object> res = new HashMap<>();
		orderingRule.setCompanyId(companyId);
		try {
			Integer totalItem = orderingRuleReadManage.countOrderingRuleNum(orderingRule);

			// The count query runs first so an empty result skips the list query. This early
			// answer has no dataList and carries the total under both "totalItem" and
			// "totalItems", while the filled answer uses "totalItems".
			if (null == totalItem || totalItem == 0) {
				res.put("totalItem", totalItem);
				res.put("totalItems", totalItem);
				return successReturnObject(res);
			}

			List<OrderingRule> listOrderingRule = orderingRuleReadManage.getOrderingRuleList(orderingRule);

			// buildOrderingRule changes each rule in place, so the listed objects carry
			// ruleValueList and style in the response.
			for (OrderingRule orderingRuleRead : listOrderingRule) {
				buildOrderingRule(orderingRuleRead);
			}

			res.put("dataList", listOrderingRule);
			res.put("totalItems", totalItem);
			return successReturnObject(res);
		} catch (Exception e) {
			// A rule whose rankValueStr is not a JSON array also ends up here, so one bad rule
			// fails the whole page.
			logger.error(e.getMessage(),e);
			return failReturnObject("数据库连接异常");
		}
	}

	/**
	 * 使ruleValue显示更友好
	 *
	 * @param orderingRule
	 */
	private void buildOrderingRule(OrderingRule orderingRule) {
		//json值是一个列表，直接返回给前端
		String rankValueStr = orderingRule.getRankValueStr();
		// A missing value or one that is not a JSON array makes parsing or getAsJsonArray throw,
		// and that exception leaves this method.
		JsonParser parser=new JsonParser();
		JsonArray jsonArray=parser.parse(rankValueStr).getAsJsonArray();

		List<RangeRankRule> ruleValueList = new ArrayList<>();
		RangeRankRule rangeRankRule;
		for (JsonElement json : jsonArray) {
			// Gson maps each element onto RangeRankRule by field name; keys it does not know are
			// ignored.
			rangeRankRule = gson.fromJson(json, RangeRankRule.class);
			ruleValueList.add(rangeRankRule);
		}
		orderingRule.setRuleValueList(ruleValueList);

		//写入style
		for (RangeRankRule rRankRule : ruleValueList) {
			if (null != rRankRule.getFrom() && null != rRankRule.getTo() && null == rRankRule.getExt()) {
				Double rFrom = rRankRule.getFrom();
				Double rTo = rRankRule.getTo();
				// intValue truncates, so from 0.2 to 0.5 gives style 3, shown as 20 and 50. A
				// bound of 1.9 also truncates to 1 and is scaled to 190. Only the response objects
				// are scaled; rankValueStr keeps the original numbers.
				if(rFrom.intValue()<=1&&rTo.intValue()<=1){
					orderingRule.setStyle(pageType3);
					rRankRule.setFrom(rFrom*100);
					rRankRule.setTo(rTo*100);
				}else{
					// From 5 to 10 gives style 2, and the values are sent unchanged.
					orderingRule.setStyle(pageType2);
				}
			}else if (null != rRankRule.getFrom() && null != rRankRule.getTo() && null != rRankRule.getExt()){
                // A range with both bounds and an ext value gets style 4 with no percentage
                // scaling.
                orderingRule.setStyle(pageType4);
            } else {
				// Also reached when ext is set but from or to is missing.
				orderingRule.setStyle(pageType1);
			}
		}
	}

	@RequestMapping(value = "/updateOrderingRule.do", consumes = "application/json")
	@ResponseBody
	public Object updateOrderingRule(@RequestBody OrderingRule orderingRule) {
		if (orderingRule == null)
			return failReturnObject("参数错误");
		// This handler takes the company id from SystemContext, while the other handlers use
		// DomainContainer.
		orderingRule.setCompanyId(SystemContext.getCompanyId());
		try {
			orderingRule.getIsDefault();
            return successReturnObject("修改排序因子成功");
		} catch (Exception e) {
			logger.error(e.getMessage());
			return failReturnObject("数据库连接异常");
		}

	}

	/**
	 * 通过组id获取子规则
	 */
	@RequestMapping(value = "/getOrderingRuleByGroupId.do", consumes = "application/json")
	@ResponseBody
	public Object getOrderingRuleByGroupId(@RequestBody OrderingRule orderingRule) throws Exception {
		Long companyId = DomainContainer.getCompanyId();
		// A missing group id or company id is rejected before any query runs.
		if (orderingRule == null || orderingRule.getRankGroupId()==null || companyId==null)
			return failReturnObject("参数错误！");

		// There is no try/catch here, so a query or parse failure leaves the handler as an
		// exception instead of a failure answer.
		List<OrderingRule> orderingRuleList = orderingRuleReadManage.getOrderingRuleByGroupId(orderingRule.getRankGroupId(),companyId);
		for (OrderingRule orderingRuleRead : orderingRuleList) {
			buildOrderingRule(orderingRuleRead);
		}
		return successReturnObject(orderingRuleList);
	}
}
