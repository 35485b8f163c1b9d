/*
 * Turns each business post into a search document: properties are copied first, then the id, a
 * composite index id and the update time are set explicitly, so these three overwrite whatever the
 * copy produced.
 */
package com.calvatro.search.whale.index.social.business.process;

import com.calvatro.search.whale.common.util.CopyUtils;
import com.calvatro.search.whale.data.model.social.BusinessPost;
import com.calvatro.search.whale.data.model.social.PostSearch;
import com.calvatro.search.whale.index.social.business.process.base.BaseSocialPostSearchProcessor;

public class SocialPostSearchProcessor extends BaseSocialPostSearchProcessor{
	
	@Override
	public PostSearch convert(BusinessPost businessPost, String updateTime) throws Exception {
		
		PostSearch postSearch = new PostSearch();
		CopyUtils.copyProperties(businessPost, postSearch);
		postSearch.setId(businessPost.getId());
		// The index id joins the literal "post", the channel code and the id with no separator
		// between them.
		postSearch.setIndexId("post" + businessPost.getChannelCode() + businessPost.getId());
		postSearch.setUpdateTime(businessPost.getUpdateTime());
		
		return postSearch;
	}

}
