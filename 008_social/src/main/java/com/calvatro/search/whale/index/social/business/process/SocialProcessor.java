/*
 * Supplies the first conversion stage of the social post pipeline: each source post is turned into
 * a business post by a plain property copy, and BaseSocialProcessor.process handles iteration and
 * record replacement.
 */
package com.calvatro.search.whale.index.social.business.process;

import com.calvatro.search.whale.common.util.CopyUtils;
import com.calvatro.search.whale.data.model.social.BusinessPost;
import com.calvatro.search.whale.data.model.social.Post;
import com.calvatro.search.whale.data.social.service.BaseSocialPostService;
import com.calvatro.search.whale.index.social.business.process.base.BaseSocialProcessor;
import com.calvatro.search.whale.index.social.business.process.common.ProcessorApplication;

public class SocialProcessor extends BaseSocialProcessor {
	/**
	 * Looked up by bean name from ProcessorApplication each time a processor is constructed,
	 * rather than injected.
	 */
	BaseSocialPostService baseSocialPostService = (BaseSocialPostService) ProcessorApplication.getBean("baseSocialPostService");

	@Override
	public BusinessPost convert(Post post) throws Exception {

		// A null post yields null, which BaseSocialProcessor.process drops instead of forwarding.
		if(null == post){
			return null;
		}

		BusinessPost businessPost = new BusinessPost();
		CopyUtils.copyProperties(post, businessPost);

		return businessPost;
	}
}
