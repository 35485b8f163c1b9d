/*
 * Exposes HTTP GET endpoints that trigger user profile indexing. A full rebuild is queued only
 * when a named distributed lock is obtained. It then runs on a background thread, driving the flow
 * object through init, process, an optional done, then afterDone and checkRollBack. Incremental
 * indexing parses the id list into longs and hands it synchronously to the incremental indexer
 * with a fixed alias and the type name "user". An indexing flag, guarded by the class monitor, is
 * cleared at the end of every full run.
 */
package com.calvatro.search.whale.index.user.server;

import com.calvatro.search.whale.common.util.DistributeLockUtil;
import com.calvatro.search.whale.index.api.common.UserProfileIndexConstants;
import com.calvatro.search.whale.index.user.impl.UserProfileIndexFlowImpl;
import com.calvatro.search.whale.index.user.realtime.UserProfileIncIndex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class RestUserIndexService {
    private static Logger      log               = LoggerFactory.getLogger(RestUserIndexService.class);
    private              boolean     indexing          = false;
    @Autowired
    UserProfileIndexFlowImpl userProfileIndexFlowImpl;
    @Autowired
    UserProfileIncIndex userProfileIncIndex;
    /**
     * A single-thread executor runs submitted full runs one after another, so two never overlap in
     * this JVM even if the lock is granted twice.
     */
    private static final ExecutorService singleES        = Executors.newSingleThreadExecutor();

    @ResponseBody
    @RequestMapping(method = RequestMethod.GET, value = "/user-fullindex")
    public String fullIndex(@RequestParam(value = "isValidation", required = false, defaultValue = "true") boolean isValidation, @RequestParam(value = "isSendIndexRequest", required = false, defaultValue = "true") boolean isSendIndexRequest) throws Exception {
        // When getLock returns false nothing is submitted, but the response below is the same.
        if (DistributeLockUtil.getLock("user-fullindex", 120)) {
            singleES.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        dofullindex(isValidation, isSendIndexRequest);
                    } catch (Throwable e) {
                        log.error(e.getMessage(), e);
                    }

                }
            });

        }

        // Returned at once, before the background run finishes or even starts.
        return "{'operate':'successful'}";
    }

    private void dofullindex(boolean isValidation, boolean isSendIndexRequest) throws Exception {
        try {
            userProfileIndexFlowImpl.init();

            boolean processSuccess = userProfileIndexFlowImpl.process();
            log.info("user profile processSuccess : {}", processSuccess);
            // done runs only when process reports success and the caller asked for the request to
            // be sent; isValidation is passed through to it.
            if (processSuccess) {
                if (isSendIndexRequest) {
                    log.info(">>>Send user profile index request<<<");
                    userProfileIndexFlowImpl.done(isValidation);
                }
            }
        } catch (Exception e) {
            userProfileIndexFlowImpl.cleanUp();
            String msg = "";
            // Logs the cause's message when there is a cause, otherwise the exception's toString.
            Throwable cause = e.getCause();
            if (cause != null) {
                msg = cause.getMessage();
            } else {
                msg = e.toString();
            }
            log.error(" fullindex error : {}", msg);
            log.error(" fullindex error : {}", e);
        } finally {
            // afterDone and checkRollBack run after both success and failure; their own errors are
            // caught so the flag reset below still happens.
            try {
                userProfileIndexFlowImpl.afterDone();
                userProfileIndexFlowImpl.checkRollBack();
            } catch (Exception e) {
                log.error(e.getMessage(), e);
            }
            synchronized (RestUserIndexService.class) {
                indexing = false;
            }
        }
    }

    /**
     * Test-and-set under the class monitor: returns true if a run is already marked; otherwise it
     * marks one and returns false, so the caller that gets false holds the flag until dofullindex
     * clears it.
     */
    public boolean indexing() {
        synchronized (RestUserIndexService.class) {
            if (indexing) {
                return true;
            } else {
                indexing = true;
                return false;
            }
        }
    }

    //接收多个userid，逗号分隔
    @ResponseBody
    @RequestMapping(method = RequestMethod.GET, value = "/user-incindex")
    public String incindex(@RequestParam(value = "id", required = true) String ids,
                           @RequestParam(value = "isSendIndexRequest", required = false, defaultValue = "false") boolean isSendIndexRequest,
                           @RequestParam(value = "companyId", required = true) Long companyId) throws Exception {
        // For example, "12,34" becomes [12, 34], while "12,,34" makes Long.parseLong throw
        // NumberFormatException, failing the request before any indexing.
        List<String> idsStrings = Arrays.asList(ids.split(","));
        List<Long> userIdList = new ArrayList<>();
        for (String idsString : idsStrings) {
            userIdList.add(Long.parseLong(idsString));
        }
        return userProfileIncIndex.process(userIdList, isSendIndexRequest, UserProfileIndexConstants.index_alias, "user", companyId);
    }
}
