/*
 * Runs a full rebuild of the social post index. init must come first: it loads the company ids,
 * stamps a new index name, builds the processor scheduler once, creates the index and registers
 * its name and type with the incremental builder. process pages each company's posts into the
 * scheduler, done either switches the alias to the new index or deletes it depending on
 * validation, and afterDone and cleanUp undo the registration and the index.
 */
package com.calvatro.search.whale.index.social.full;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.search.whale.data.manager.CompanyDBCacheManager;
import com.calvatro.search.whale.data.model.social.Post;
import com.calvatro.search.whale.data.service.OrgInfoService;
import com.calvatro.search.whale.data.social.service.BaseSocialPostService;
import com.calvatro.search.whale.es.api.ESClient;
import com.calvatro.search.whale.es.api.ESService;
import com.calvatro.search.whale.index.api.common.IndexConstants;
import com.calvatro.search.whale.index.social.business.process.build.SocialPostFullIndexProcessorBuilder;
import com.calvatro.search.whale.index.social.business.process.build.SocialPostIncIndexProcessorBuilder;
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
public class SocialPostIndexFlowImpl implements IndexFlow {

	/**
	 * Instance formatter producing the 19-character stamp that BaseSocialPostSearchProcessor reads
	 * back from the end of the index name.
	 */
	SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");

	/**
	 * Set once per init and reused by done and cleanUp, so those methods act on the index created
	 * by the most recent init.
	 */
	String index_start_time;
	private static Logger log = LoggerFactory.getLogger(SocialPostIndexFlowImpl.class);
	ProcessScheduler processScheduler;
	static int INDEX_NUM = 3;
	static int MAX_FAIL_COUNT = 3;
	/**
	 * Counts query failures across every company and page of one run; only init resets it.
	 */
	private int failCount = 0;
	private List<Long> companyIds;

	@Autowired
	OrgInfoService orgInfoService;

	@Autowired
	BaseSocialPostService baseSocialPostService;

	@Autowired
	SocialIndexSwitcher switcher;

	@Override
	public void init() throws Exception {
		failCount = 0;
		reloadCache();
		// Taken once, so the index name, created index, validation and deletion all share one
		// timestamp.
		index_start_time = simpleDateFormat.format(new Date());
		initProcessScheduler();
		processScheduler.setIndexName(IndexConstants.SOCIAL_INDEX_NAME_PRE + "_" + index_start_time);
		processScheduler.setIndexType("social");
		switcher.createIndex(index_start_time,IndexConstants.SOCIAL_INDEX_NAME_PRE, "/es/social_post_mapping.json");
		// afterDone removes this same name and type pair.
		SocialPostIncIndexProcessorBuilder.registe(processScheduler.getIndexName(), processScheduler.getIndexType());

	}

	private void initProcessScheduler() throws Exception{
		// The scheduler is built only on the first init and reused by later runs; only its index
		// name and type are reset.
		if (null == processScheduler) {
			List<Processor> processors = new SocialPostFullIndexProcessorBuilder().build();
			processScheduler = new ProcessScheduler(processors,200);
		}
	}

	/**
	 * 重新加载缓存
	 */
	private void reloadCache() throws Exception{
		// The ids are kept both on this flow, where they drive process, and on the cache manager,
		// and the cache is reloaded for each company.
		companyIds = orgInfoService.queryOrgCompanyIds();
		CompanyDBCacheManager.instance.setCompanyIds(companyIds);
		if (CollectionUtils.isNotEmpty(companyIds)) {
			for(Long id : companyIds) {
				CompanyDBCacheManager.instance.reload("com.calvatro.search.whale.data.social.service.impl.BaseSocialPostServiceImpl", id);
			}
		}
	}

	@Override
	public boolean process() throws Exception {

		int pageSize = 500;
		// A null or empty company list indexes nothing but still reports success.
		if (CollectionUtils.isNotEmpty(companyIds)) {
			for (Long companyId : companyIds) {

				int pageNo = 1;
				boolean hasNext = true;
				processScheduler.setCompanyId(companyId);

				while (hasNext) {

					List<Post> postList  = new ArrayList<>();
					try {
						postList = baseSocialPostService.querySocialPostWithPage(pageNo, pageSize, companyId);
					} catch (Exception e) {
						log.error(">>>>>>查询base社区帖子信息错误:{}<<<<<<", e.getMessage());
						// The count is compared before incrementing: failures one to four see 0 to
						// 3 and retry, and the fifth sees 4 and aborts with error 180001.
						if (failCount++ > MAX_FAIL_COUNT) {
							log.error(">>>>>>查询base社区帖子信息错误次数达到最大次数:{}, 索引失败<<<<<<", MAX_FAIL_COUNT);
							throw OdyExceptionFactory.businessException("180001", e);
						}
						continue;
					}

					// An empty page ends paging for the current company. A failed query retries
					// the same page.
					if(CollectionUtils.isEmpty(postList)){
						hasNext = false;
					}else{
						for(Post post:postList){
							processScheduler.put(new DataRecord(post));
						}
						postList.clear();
					}

					pageNo++;
				}
				// Closed once per company, after that company's last page has been queued.
				processScheduler.close();
			}
		}
		return true;
	}


	@Override
	public void done(boolean needValidation) throws Exception {
		// querySocialPostCount runs only when validation is requested; the alias switches when
		// validation is off or passes, and otherwise the new index is deleted.
		if(!(needValidation && !switcher.validate(ESClient.getClient(),IndexConstants.SOCIAL_INDEX_NAME_PRE, "social", index_start_time, baseSocialPostService.querySocialPostCount()))) {
			switcher.switchIndex(index_start_time, IndexConstants.SOCIAL_INDEX_NAME_PRE, "/es/social_post_mapping.json", IndexConstants.SOCIAL_INDEX_ALIAS, needValidation, companyIds, INDEX_NUM);
		}else{
			ESService.deleteIndex(IndexConstants.SOCIAL_INDEX_NAME_PRE + "_" + index_start_time);
		}
	}

	public void afterDone() {
		// Relies on init having created processScheduler; calling it first throws
		// NullPointerException.
		SocialPostIncIndexProcessorBuilder.remove(processScheduler.getIndexName(), processScheduler.getIndexType());
	}

	@Override
	public void cleanUp() throws Exception {
		// Deletes the index of the latest init, whether or not it was switched in.
		ESService.deleteIndex(IndexConstants.SOCIAL_INDEX_NAME_PRE + "_" + index_start_time);
	}

	@Override
	public void checkRollBack() throws Exception {
		switcher.checkRollBack(IndexConstants.SOCIAL_INDEX_ALIAS, IndexConstants.SOCIAL_INDEX_NAME_PRE);
	}
}
