/*
 * Looks up a SysChannel record by channel code within a company.
 */
package com.calvatro.search.whale.data.service;

import com.calvatro.search.whale.data.model.SysChannel;

public interface SysChannelService {
   SysChannel getChannelNameByChannelCode(String channelCode,Long companyId);

}
