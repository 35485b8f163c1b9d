/*
 * Resolves a channel code within a company to a category root node id.
 */
package com.calvatro.search.whale.data.service;

public interface PageConfigService {
    Long getCategoryRootNodeByChannelCode(String channelCode, Long companyId,Integer limitSize);
}
