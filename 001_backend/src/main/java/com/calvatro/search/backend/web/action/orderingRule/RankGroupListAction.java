/*
 * Controller under /rankGroup that pages through ranking factor groups, looks one up by id,
 * changes a group's status and saves a group, always for the company from DomainContainer. When
 * the write manager reports a problem, it returns a String naming the channel in conflict, and the
 * handler turns that into a failure answer. Any other result is returned as success. No handler
 * catches exceptions; each declares throws Exception, so errors from the managers leave the
 * controller unhandled.
 */
package com.calvatro.search.backend.web.action.orderingRule;

import com.calvatro.search.backend.business.read.manage.OrderingRuleReadManage;
import com.calvatro.search.backend.business.write.manage.OrderingRuleWriteManage;
import com.calvatro.search.backend.model.rank.OrderingRuleEditInputDTO;
import com.calvatro.search.backend.model.vo.RankGroupVO;
import com.calvatro.search.backend.web.util.BaseAction;
import com.calvatro.user.client.api.DomainContainer;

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

/**
 * 排序管理入口
 */
@Controller
@RequestMapping("/rankGroup")
public class RankGroupListAction extends BaseAction {
	private static Logger log = LoggerFactory.getLogger(RankGroupListAction.class);

	@Resource
	private OrderingRuleReadManage orderingRuleReadManage;
	@Resource
	private OrderingRuleWriteManage orderingRuleWriteManage;

	/**
	 * 分页查询排序
	 */
	@RequestMapping(value = "/getRankGroupList.do")
	@ResponseBody
	public Object getOrderingRuleList(@RequestBody OrderingRuleEditInputDTO inputDTO) throws Exception {
		Map<String,Object> resultMap = new HashMap<>();
		Long companyId = DomainContainer.getCompanyId();
		if(companyId == null){
			// The failure payload is the empty map rather than a message.
			return failReturnObject(resultMap);
		}
		inputDTO.setCompanyId(companyId);
		// The offset is derived only when both paging values are present: pageNo 3 with pageSize
		// 20 gives pageStart 40. Otherwise pageStart stays as the client sent it.
		if(inputDTO.getPageNo() != null && inputDTO.getPageSize() != null){
			inputDTO.setPageStart((inputDTO.getPageNo() -1 ) * inputDTO.getPageSize());
		}
		// The count and the page are fetched in separate calls with the same DTO, so both use the
		// same filters.
		Integer totalNum = orderingRuleReadManage.getOrderingRuleGroupTotalNum(inputDTO);

		List<RankGroupVO> rankGroupList= orderingRuleReadManage.queryOrderingRankGroupList(inputDTO);

		resultMap.put("totalNum",totalNum);
		resultMap.put("dataList",rankGroupList);
		return successReturnObject(resultMap);
	}

	/**
	 * 修改排序因子组的状态。
	 */
	@RequestMapping(value = "/changeGroupStatus.do")
	@ResponseBody
	public Object changeGroupStatus(@RequestBody OrderingRuleEditInputDTO inputDTO) throws Exception {
		Long companyId = DomainContainer.getCompanyId();
		if(inputDTO == null ||inputDTO.getId() == null || companyId == null){
			return failReturnObject("排序因子组id为空！");
		}
		// The result is either the updated data or a String naming the channel that clashes with
		// another group.
		Object object = orderingRuleWriteManage.changeGroupStatus(inputDTO.getId(),companyId);
		// The String result is placed into the conflict message as the channel name.
		if(object instanceof  String){
			return failReturnObject("当前规则的" + object + "渠道与其它规则冲突!");
		}
		return successReturnObject(object);
	}

	/**
	 * 根据组id查询排序因子组规则信息。
	 */
	@RequestMapping(value = "/getRankGroupById.do")
	@ResponseBody
	public Object getRankGroupById(@RequestBody OrderingRuleEditInputDTO inputDTO) throws Exception {
		Long companyId = DomainContainer.getCompanyId();
		// Unlike the other handlers, a null company id is not rejected here and is passed on to
		// the read manager.
		if(inputDTO == null ||inputDTO.getId() == null){
			return failReturnObject("排序因子组id为空！");
		}
		RankGroupVO rankGroupVO = orderingRuleReadManage.getRankGroupById(inputDTO.getId(),companyId);
		return successReturnObject(rankGroupVO);
	}

	/**
	 * 保存或修改排序因子组。
	 */
	@RequestMapping(value = "/saveRankGroup.do")
	@ResponseBody
	public Object saveRankGroup(@RequestBody RankGroupVO rankGroupVO) throws Exception {
		Long companyId = DomainContainer.getCompanyId();
		if(companyId == null){
			return failReturnObject("参数错误!");
		}
		// The company id from the login context overwrites any value in the body before saving.
		rankGroupVO.setCompanyId(companyId);
		Object object = orderingRuleWriteManage.saveRankGroup(rankGroupVO);
		// The same String-means-conflict rule as changeGroupStatus applies to the save result.
		if(object instanceof  String){
			return failReturnObject("当前规则的" + object + "渠道与其它规则冲突!");
		}
		return successReturnObject(object);
	}
}
