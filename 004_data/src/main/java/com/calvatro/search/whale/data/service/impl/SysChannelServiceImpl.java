/*
 * Caches each company's sales channels, keyed by channel code, and answers lookups from that
 * cache. tryReload, run through the AbstractCompanyDBService base, fills a per-company
 * SysChannelContext from the mapper. getChannelNameByChannelCode reads only that cache and never
 * queries the database.
 */
package com.calvatro.search.whale.data.service.impl;

import com.calvatro.search.whale.data.dao.ouser.SearchSysChannelMapper;
import com.calvatro.search.whale.data.model.SysChannel;
import com.calvatro.search.whale.data.service.AbstractCompanyDBService;
import com.calvatro.search.whale.data.service.SysChannelService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("searchSysChannelService")
public class SysChannelServiceImpl extends AbstractCompanyDBService implements SysChannelService {

    private static Logger log = LoggerFactory.getLogger(SysChannelServiceImpl.class);

    @Autowired
    private SearchSysChannelMapper searchSysChannelMapper;

    /**
     * Maps a company id to its context. A context is created on the first reload and kept after
     * that, so a company appears here only once tryReload has run for it.
     */
    Map<Long, SysChannelContext> sysChannelContexts = new ConcurrentHashMap<>();

    @Override
    protected void tryReload(Long companyId) throws Exception {
        SysChannelContext context = sysChannelContexts.get(companyId);
        if (context == null) {
            context = new SysChannelContext();
            sysChannelContexts.put(companyId, context);
        }
        // Builds a fresh map and swaps it in at the end, so a lookup sees either the old complete
        // map or the new one. If two rows share a channel code, the later row wins.
        Map<String, SysChannel> sysChannelMap = new HashMap<>();
        try {
            List<SysChannel> sysChannelList = searchSysChannelMapper.getAllSysChannel(companyId);
            for (SysChannel sysChannel : sysChannelList) {
                sysChannelMap.put(sysChannel.getChannelCode(), sysChannel);
            }
        } catch (Exception e) {
            log.error("获取渠道异常", e);
            // On failure the previous map stays. For a company being loaded for the first time,
            // that is the empty map the context started with.
            return;
        }
        context.sysChannelMap = sysChannelMap;
    }

    @Override
    public SysChannel getChannelNameByChannelCode(String channelCode, Long companyId) {
        SysChannelContext context = sysChannelContexts.get(companyId);
        if (context == null) {
            // No reload has run for this company yet.
            return null;
        }
        // Returns the whole SysChannel record, or null when the code is unknown.
        return context.sysChannelMap.get(channelCode);
    }

    private static class SysChannelContext {
        Map<String, SysChannel> sysChannelMap = new HashMap<String, SysChannel>();
    }
}
