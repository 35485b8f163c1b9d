/*
 * Builds a complete user-profile search index under a new timestamped name, then either puts it
 * behind the alias or discards it. init refreshes the company list and per-company caches, creates
 * the new index and registers it as the target for incremental updates. process pages each
 * company's profiles into the shared scheduler. done validates the result before switching.
 * afterDone unregisters the incremental target, and cleanUp deletes the new index. Every later
 * step rebuilds the index name from index_start_time, so init must run first.
 */
package com.calvatro.search.whale.index.user.impl;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.search.whale.common.util.MappingFileUtil;
import com.calvatro.search.whale.data.dao.bi.OBIMapper;
import com.calvatro.search.whale.data.manager.CompanyDBCacheManager;
import com.calvatro.search.whale.data.model.user.UserProfile;
import com.calvatro.search.whale.data.service.OrgInfoService;
import com.calvatro.search.whale.data.user.service.BaseUserProfileService;
import com.calvatro.search.whale.es.api.ESClient;
import com.calvatro.search.whale.es.api.ESService;
import com.calvatro.search.whale.index.api.common.UserProfileIndexConstants;
import com.calvatro.search.whale.index.user.build.UserProfileFullIndexProcessorBuilder;
import com.calvatro.search.whale.index.user.build.UserProfileIncIndexProcessorBuilder;
import com.calvatro.search.whale.index.user.realtime.UserProfileIndexSwitcher;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.IndexFlow;
import com.calvatro.search.whale.processor.ProcessScheduler;
import com.calvatro.search.whale.processor.Processor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class UserProfileIndexFlowImpl implements IndexFlow {
	
	/**
	 * Formats the run's start time into the new index's name suffix; SimpleDateFormat is not
	 * thread-safe, and this shared instance is used only in init.
	 */
	SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
	String index_start_time;
	private static Logger log = LoggerFactory.getLogger(UserProfileIndexFlowImpl.class);
	ProcessScheduler processScheduler;
	static int INDEX_NUM = 3;
	static int MAX_FAIL_COUNT = 3;
	/**
	 * Counts failed page queries across all companies in one run; it is reset only in init.
	 */
	private int failCount = 0;

	private static final String TABLE_NAME_PRE = "user_profile_";
	private static final String KEY = "label_user_data_dt";
	private static final String yyyyMMdd = "yyyyMMdd";
	private List<Long> companyIds;
	@Autowired
	OrgInfoService orgInfoService;
	@Autowired
	BaseUserProfileService baseUserProfileService;
	@Autowired
	UserProfileIndexSwitcher switcher;
	@Autowired
	OBIMapper obiMapper;

	@Override
	public void init() throws Exception {
		failCount = 0;
		reloadCache();
		index_start_time = simpleDateFormat.format(new Date());
		initProcessScheduler();
		processScheduler.setIndexName(UserProfileIndexConstants.indexName_pre + "_" + index_start_time);
		processScheduler.setIndexType("user");
		//获取映射文件
		JSONObject mappingJson = MappingFileUtil.readMappingJsonFileFromFolder("user_profile_mapping.json","user");
		//创建索引
		switcher.createIndex(index_start_time, UserProfileIndexConstants.indexName_pre, mappingJson);
		//注册增量索引目标
		UserProfileIncIndexProcessorBuilder.registe(processScheduler.getIndexName(), processScheduler.getIndexType());
	}

	/**
	 * 初始化processor
	 * @throws Exception 
	 */
	private void initProcessScheduler() throws Exception {
		// The scheduler and its processors are built once and reused by later runs; init only
		// changes the index name and type on it.
		if(null == processScheduler){
			List<Processor> processors = (new UserProfileFullIndexProcessorBuilder()).build();
			processScheduler = new ProcessScheduler(processors,200);
		}
	}

	private void reloadCache() throws Exception {
		companyIds = orgInfoService.queryOrgCompanyIds();
		CompanyDBCacheManager.instance.setCompanyIds(companyIds);
		// If the company list is null or empty, no cache is reloaded and process indexes nothing.
		if(CollectionUtils.isNotEmpty(companyIds)){
			for (Long id : companyIds) {
				CompanyDBCacheManager.instance.reload("com.calvatro.search.whale.data.user.service.impl.BaseUserProfileServiceImpl", id);
			}
		}
	}



	@Override
	public boolean process() throws Exception {
		int pageSize = 500;
		if(CollectionUtils.isNotEmpty(companyIds)){
			for (Long companyId : companyIds) {
				boolean hasNext = true;
				processScheduler.setCompanyId(companyId);
		        // maxId is a paging cursor: each page is requested after the last user id of the
		        // previous page, starting from -1.
		        long maxId = -1l;
		        while (hasNext) {
					List<UserProfile> userList = new ArrayList<>();
					try {
						userList = baseUserProfileService.queryUserProfileWithPage(maxId,pageSize,companyId);
					} catch (Exception e) {
						log.error(">>>>>>查询base用户信息错误:{}<<<<<<", e.getMessage());
						// The post-increment tests the old value, so with MAX_FAIL_COUNT 3 the
						// fifth failure (old value 4 > 3) rethrows. The count is shared by every
						// company in the run.
						if(failCount++ > MAX_FAIL_COUNT) {
							log.error(">>>>>>查询base用户信息错误次数达到最大次数:{}, 索引失败<<<<<<", MAX_FAIL_COUNT);
							throw e;
						}
						//查询失败时跳过该页，从该页的最大用户id继续
						maxId = baseUserProfileService.getMaxUserIdWithPage(maxId, pageSize, companyId);
						continue;
					}
					if (CollectionUtils.isEmpty(userList)) {
						hasNext = false;
						continue;
		        	}
					// The next cursor is the last element's user id, so pages must come back in
					// ascending id order or users could be skipped or repeated.
					maxId = userList.get(userList.size() - 1).getUser_id();
					for(UserProfile userProfile : userList){
						processScheduler.put(new DataRecord(userProfile));
					}
					userList.clear();
		        }
				// Called once per company after all of that company's pages have been put; the
				// same scheduler is then reused for the next company.
				processScheduler.close();
			}
		}
		return true;
	}

	@Override
	public void done(boolean needValidation) throws Exception {

		// With validation on, a failed check against the total from queryUserCount deletes the new
		// index and returns without switching. With validation off, the switch goes ahead
		// directly.
		if (needValidation && !switcher.validate(ESClient.getClient(),
				UserProfileIndexConstants.indexName, "user", index_start_time, baseUserProfileService.queryUserCount())) {
			ESService.deleteIndex(UserProfileIndexConstants.indexName_pre + "_" + index_start_time);
			return;
		}
		switcher.switchIndex(index_start_time, UserProfileIndexConstants.indexName_pre, "/es/user_profile_mapping.json", UserProfileIndexConstants.index_alias, needValidation, companyIds, INDEX_NUM);
	}



	@Override
	public void afterDone() {
		// Undoes the registration made in init, so incremental updates stop targeting this run's
		// index.
		UserProfileIncIndexProcessorBuilder.remove(processScheduler.getIndexName(), processScheduler.getIndexType());
	}

	@Override
	public void cleanUp() throws Exception {
		// Rebuilds the name of the index created by init and deletes it.
		ESService.deleteIndex(UserProfileIndexConstants.indexName_pre + "_" + index_start_time);
	}

	@Override
	public void checkRollBack() throws Exception {
		switcher.checkRollBack(UserProfileIndexConstants.index_alias, UserProfileIndexConstants.indexName_pre);
	}

}
