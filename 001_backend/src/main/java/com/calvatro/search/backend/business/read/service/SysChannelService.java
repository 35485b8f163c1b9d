/*
 * Looks up a company's channels through SystemChannelMapper and indexes them by channel code.
 * Every public method runs a fresh query through reloadChannel and nothing is cached between
 * calls, so even a single-code lookup loads the company's full channel list.
 */
package com.calvatro.search.backend.business.read.service;

import com.calvatro.search.backend.business.mapper.search.SystemChannelMapper;
import com.calvatro.search.backend.model.SysChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sysChannelService")
public class SysChannelService {
	private static Logger log = LoggerFactory.getLogger(SysChannelService.class);
	@Autowired
	private SystemChannelMapper systemChannelMapper;

	/**
	 * Builds a code-to-channel map, and with duplicate codes the later row wins. Any exception is
	 * logged and the map built so far, possibly empty, is returned, so callers get an empty or
	 * partial map rather than an error.
	 */
	public Map<String, SysChannel> reloadChannel(Long companyId) {
		Map<String, SysChannel> sysChannelMap = new HashMap<String, SysChannel>();
		try {
			List<SysChannel> sysChannelList = systemChannelMapper.getAllSysChannel(companyId);
			for (SysChannel sysChannel : sysChannelList) {
				sysChannelMap.put(sysChannel.getChannelCode(), sysChannel);
			}
		} catch (Exception e) {
			log.error("获取渠道异常", e);
		}
		return sysChannelMap;
	}

	public SysChannel getChannelNameByChannelCode(String channelCode, Long companyId) {
		Map<String, SysChannel> sysChannelMap = this.reloadChannel(companyId);
		return sysChannelMap.get(channelCode);
	}

	public List<SysChannel> getAllChannel(Long companyId) {
		List<SysChannel> resultList = new ArrayList<SysChannel>();
		Map<String, SysChannel> sysChannelMap = reloadChannel(companyId);
		if (sysChannelMap != null) {
			resultList = new ArrayList<SysChannel>(sysChannelMap.values());
		}
		return resultList;

	}
}
