/*
 * Forwards custom index-field setting for business users to one delegate held in a static field,
 * shared by every instance. When no delegate is set, the call does nothing.
 */
package com.calvatro.search.whale.index.user.processor;

import com.calvatro.search.whale.data.model.user.BusinessUser;
import com.calvatro.search.whale.index.user.processor.base.BaseCustomUserProcessor;

import java.util.List;

/**
 * 自定义业务用户索引的代理类
 */
public class ProxyCustomUserProcessor extends BaseCustomUserProcessor{
	private static BaseCustomUserProcessor _baseCustomUserProcessor;
	
	@Override
	public void setCustomIndexField(List<BusinessUser> businessUserList) {
		if (null != _baseCustomUserProcessor) _baseCustomUserProcessor.setCustomIndexField(businessUserList);
	}


	public static BaseCustomUserProcessor get_baseCustomUserProcessor() {
		return _baseCustomUserProcessor;
	}


	/**
	 * Replaces the delegate for all instances, including ones already created.
	 */
	public static void setBaseCustomUserProcessor(BaseCustomUserProcessor baseCustomUserProcessor) {
		_baseCustomUserProcessor = baseCustomUserProcessor;
	}

}
