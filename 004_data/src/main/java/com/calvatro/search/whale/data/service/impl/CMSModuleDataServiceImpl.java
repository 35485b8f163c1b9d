/*
 * Keeps, per company, an in-memory index from a composite key "companyId_channelCode_id" to the
 * set of CMS module ids, rebuilt by tryReload and read by getCMSModuleIdWithCache. The other
 * public methods skip the cache and query CMSModuleDataMapper directly. Module-id sets are turned
 * into one space-separated string by genCMSModuleIdStr. The two getCmsModuleData methods group the
 * mapper's rows into lists keyed by channel code or by "mpId_channelCode".
 */
package com.calvatro.search.whale.data.service.impl;

import com.calvatro.search.whale.data.dao.cms.CMSModuleDataMapper;
import com.calvatro.search.whale.data.model.CMSModuleData;
import com.calvatro.search.whale.data.model.CMSModuleDataInfo;
import com.calvatro.search.whale.data.model.CMSModuleInfo;
import com.calvatro.search.whale.data.service.AbstractCompanyDBService;
import com.calvatro.search.whale.data.service.CMSModuleDataService;
import com.qiniu.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * cms 拓展商品ids
 */
@Service("cmsModuleDataService")
public class CMSModuleDataServiceImpl extends AbstractCompanyDBService
		implements CMSModuleDataService {
	private static Logger log = LoggerFactory.getLogger(CMSModuleDataServiceImpl.class);

	@Autowired
    CMSModuleDataMapper cmsModuleDataMapper;
	
	/**
	 * Each reload puts a newly built context rather than changing the old one, so a reader holds
	 * one complete map at a time.
	 */
	Map<Long,CmsInfoCacheContext> cmsInfoCacheContexts = new HashMap<Long,CmsInfoCacheContext>();

    /**
     * 重新加载数据
     */
	@Override
	protected void tryReload(Long companyId) throws Exception {
		CmsInfoCacheContext cmsInfoCacheContext = new CmsInfoCacheContext();
		reloadCmsModuleIdMap(cmsInfoCacheContext,companyId);
		cmsInfoCacheContexts.put(companyId, cmsInfoCacheContext);
	}

	/**
	 * 加载cms活动数据
	 */
    private void reloadCmsModuleIdMap(CmsInfoCacheContext cmsInfoCacheContext,Long companyId) {
        List<CMSModuleInfo> cmsModuleInfos = cmsModuleDataMapper.getAllCMSModuleInfo(companyId);
        HashMap<String,Set<Long>> map = new HashMap<String, Set<Long>>();
        // Rows that share a key are merged into one set, so repeated module ids are stored once:
        // rows (key "5_A_9", module 3) and (same key, module 3) leave {3}.
        for (CMSModuleInfo cmsModuleInfo : cmsModuleInfos) {
            String key = buildKey(cmsModuleInfo);
            Long value = cmsModuleInfo.getCmsModuleId();
            Set<Long> cmsModuleIds = map.get(key);
            if (cmsModuleIds == null) {
                cmsModuleIds = new HashSet<Long>();
            }
            cmsModuleIds.add(value);
            map.put(key, cmsModuleIds);
        }
        cmsInfoCacheContext.cmsModuleIdMap = map;
    }

    private String buildKey(CMSModuleInfo cmsModuleInfo) {
        // String concatenation turns a null part into the text "null"; the last part is the info
        // row's own id, not its cms module id.
        return cmsModuleInfo.getCompanyId() + "_" + cmsModuleInfo.getChannelCode() + "_" + cmsModuleInfo.getId();
    }

    @Override
    public List<Long> getCMSMerchantProductIds(List<Long> cmsModuleIds, Long companyId) {
        return cmsModuleDataMapper.getCMSMerchantProductIds(cmsModuleIds,companyId);
    }
    
    /**
     * 从缓存中获取CMS活动ID
     */
	@Override
    public String getCMSModuleIdWithCache(String key,Long companyId){
    	StringBuilder cmsModuleId = new StringBuilder();
    	CmsInfoCacheContext cmsInfoCacheContext = cmsInfoCacheContexts.get(companyId);
    	// Callers must build the key in buildKey's format; a company not yet loaded, or a key not
    	// present, both give an empty string.
    	if(cmsInfoCacheContext != null){
    		Map<String,Set<Long>> cmsModuleIdMap = cmsInfoCacheContext.cmsModuleIdMap;
    		Set<Long> cmsModuleIds = cmsModuleIdMap.get(key);
    		String cmsModuleIdStr = genCMSModuleIdStr(cmsModuleIds);
    		cmsModuleId.append(cmsModuleIdStr);
    	}
    	return cmsModuleId.toString();
    }

	/**
	 * 从数据库中获取CMS活动ID
	 */
    @Override
    public String getCMSModuleId(Long companyId, String channelCode, Long mpId) {
        List<Long> cmsModuleId = cmsModuleDataMapper.getCMSModuleId(companyId, channelCode, mpId);
        // The HashSet drops duplicate ids, and the joined string follows the set's iteration
        // order, not the query's order.
        Set<Long> cmsModuleIds = new HashSet<Long>(cmsModuleId);
        String cmsModuleIdStr = genCMSModuleIdStr(cmsModuleIds);
        return cmsModuleIdStr;
    }
    
    /**
     * 通过商品id查询CMS活动
     */
    @Override
    public Map<String, List<CMSModuleData>> getCmsModuleDataByMpId(Long mpId,Long companyId){
    	Map<String, List<CMSModuleData>> resultMap = new HashMap<String, List<CMSModuleData>>();
    	 // Any failure is logged and rethrown, so callers can tell an error
    	 // from "no activities".
    	 try {
    		 List<CMSModuleDataInfo> cmsModuleDataInfoList = cmsModuleDataMapper.getCmsModuleDataByMpId(mpId,companyId);
    		for(CMSModuleDataInfo cmsModuleDataInfo : cmsModuleDataInfoList){
    			String channelCode = cmsModuleDataInfo.getChannelCode();
    			// Rows are grouped by channel code and keep the mapper's order within each
    			// channel.
    			List<CMSModuleData> dataList = resultMap.get(channelCode);
 				if(dataList == null){
 					dataList = new ArrayList<>();
				}
				CMSModuleData cmsModuleData = new CMSModuleData();
				cmsModuleData.setCmsModuleId(cmsModuleDataInfo.getCmsModuleId());
				cmsModuleData.setSortValue(cmsModuleDataInfo.getSortValue());
    			dataList.add(cmsModuleData);
        		resultMap.put(channelCode,dataList);
    		}
    	    return resultMap;
		 } catch (Exception  e) {
		    	log.error("查询CMS活动列表异常",e);
		    	throw new RuntimeException("查询CMS活动列表异常", e);
		 }
    }


	@Override
	public Map<String, List<CMSModuleData>> getCmsModuleDataByMpIds(List<Long> mpIds,Long companyId){
		Map<String, List<CMSModuleData>> resultMap = new HashMap<String, List<CMSModuleData>>();
		try {
			List<CMSModuleDataInfo> cmsModuleDataInfoList = cmsModuleDataMapper.getCmsModuleDataByMpIds(mpIds,companyId);
			for(CMSModuleDataInfo cmsModuleDataInfo : cmsModuleDataInfoList){
				// The composite key keeps the same channel apart for different products: mp 100 on
				// channel "X" goes under "100_X".
				String key = cmsModuleDataInfo.getMpId()+"_"+cmsModuleDataInfo.getChannelCode();
				List<CMSModuleData> dataList = resultMap.get(key);
				if(dataList == null){
					dataList = new ArrayList<>();
				}
				CMSModuleData cmsModuleData = new CMSModuleData();
				cmsModuleData.setCmsModuleId(cmsModuleDataInfo.getCmsModuleId());
				cmsModuleData.setSortValue(cmsModuleDataInfo.getSortValue());
				dataList.add(cmsModuleData);
				resultMap.put(key,dataList);
			}
			return resultMap;
		} catch (Exception  e) {
			log.error("查询CMS活动列表异常",e);
			throw new RuntimeException("查询CMS活动列表异常", e);
		}
	}

    
    /**
	 * 生成CMS活动id可直接索引的串
	 */
    private String genCMSModuleIdStr(Set<Long> cmsModuleIds) {
        StringBuilder sb = new StringBuilder();
        // A null or empty set gives "", otherwise ids are joined by single spaces, so {3, 7}
        // becomes "3 7" in the set's iteration order.
        if (CollectionUtils.isNotEmpty(cmsModuleIds)) {
            sb.append(StringUtils.join(cmsModuleIds, " "));
        }
        return sb.toString();
    }
    
    private static class CmsInfoCacheContext{
    	Map<String,Set<Long>> cmsModuleIdMap = new HashMap<String,Set<Long>>();
    }
}
