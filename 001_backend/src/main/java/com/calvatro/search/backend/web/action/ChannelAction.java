/*
 * Exposes one endpoint that returns every channel of the company found in the current
 * SystemContext. When no company is set, it answers with a failure object and an empty payload.
 */
package com.calvatro.search.backend.web.action;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.search.backend.business.read.service.SysChannelService;
import com.calvatro.search.backend.web.util.BaseAction;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/channel")
public class ChannelAction extends BaseAction {
    @Autowired
    private SysChannelService sysChannelService;

    @RequestMapping(value = "/getChannelList.do")
    @ResponseBody
    public Object getChannelList() throws Exception {
        Long companyId = SystemContext.getCompanyId();
        // The check comes before the service call, so getAllChannel never receives a null company
        // id.
        if(companyId == null){
            return failReturnObject(null);
        }
        return successReturnObject(sysChannelService.getAllChannel(companyId));
    }

}
