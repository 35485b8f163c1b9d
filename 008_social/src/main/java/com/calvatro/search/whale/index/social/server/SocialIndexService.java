/*
 * Exposes two HTTP GET endpoints for the social post index. /social-fullindex runs a full build
 * through SocialPostIndexFlowImpl in the order init, process, then done. It calls done only when
 * process succeeds and sending is enabled, and an indexing flag lets just one such run proceed at
 * a time. /post-incrementindex parses a comma-separated id list and hands it to SocialIncIndex
 * against the social alias with type "social". The flag is read and set under a lock on the class
 * object and cleared in finally, so a failed run does not block later ones.
 */
package com.calvatro.search.whale.index.social.server;

import com.calvatro.search.whale.common.web.ApiBaseController;
import com.calvatro.search.whale.index.api.common.IndexConstants;
import com.calvatro.search.whale.index.social.full.SocialPostIndexFlowImpl;
import com.calvatro.search.whale.index.social.realtime.SocialIncIndex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class SocialIndexService extends ApiBaseController {
    private static Logger log = LoggerFactory.getLogger(SocialIndexService.class);
    /**
     * True while a full build is running. It is only read or written inside
     * synchronized(SocialIndexService.class), shared by indexing() and the reset in fullIndex.
     */
    private boolean indexing = false;

    @Autowired
    SocialPostIndexFlowImpl socialPostIndexFlowImpl;

    @Autowired
    SocialIncIndex socialIncIndex;

    @ResponseBody
    @RequestMapping(method = {RequestMethod.GET}, value = "/social-fullindex")
    public String fullIndex(
            @RequestParam(value = "isValidation", required = false, defaultValue = "true") boolean isValidation,
            @RequestParam(value = "isSendIndexRequest", required = false, defaultValue = "true") boolean isSendIndexRequest
    ) throws Exception {
        // Returns true when another full run already holds the flag; otherwise it claims the
        // flag. Outside the try, so a busy reply leaves the running build alone.
        if (indexing()) {
            return "user profile indexing...";
        }
        try {
            socialPostIndexFlowImpl.init();
            // If process returns false, done is skipped, but finally still runs afterDone and
            // checkRollBack, and the reply still reports success.
            boolean processSuccess = socialPostIndexFlowImpl.process();
            log.info("user profile processSuccess : {}", processSuccess);
            if (processSuccess) {
                if (isSendIndexRequest) {
                    log.info(">>>Send user profile index request<<<");
                    socialPostIndexFlowImpl.done(isValidation);
                }
            }
        } catch (Exception e) {
            // cleanUp runs before logging. The message prefers the cause's message and falls back
            // to e.toString(), and the original exception is rethrown once finally has completed.
            socialPostIndexFlowImpl.cleanUp();
            String msg = "";
            Throwable cause = e.getCause();
            if (cause != null) {
                msg = cause.getMessage();
            } else {
                msg = e.toString();
            }
            log.error(" social fullindex error : {}", msg);
            log.error(" social fullindex error : {}", e);
            throw e;
        } finally {
            // Errors from afterDone or checkRollBack are logged and swallowed. This keeps the flag
            // reset below always reached and stops them from replacing an exception already being
            // rethrown.
            try {
                socialPostIndexFlowImpl.afterDone();
                socialPostIndexFlowImpl.checkRollBack();
            } catch (Exception e1) {
                log.error(e1.getMessage(), e1);
            }
            synchronized (SocialIndexService.class) {
                indexing = false;
            }
        }
        // This body is returned only when the run did not throw; a failed run is rethrown to the
        // caller.
        return "{'operate':'successful'}";
    }

    /**
     * This is a test-and-set done under the class lock. With two concurrent requests, one gets
     * false, owns the flag and runs, while the other gets true and returns the busy message. Any
     * caller that receives false must clear the flag itself.
     */
    public boolean indexing() {
        synchronized (SocialIndexService.class) {
            if (indexing) {
                return true;
            }
            indexing = true;
            return false;
        }
    }

    @ResponseBody
    @RequestMapping(method = {RequestMethod.GET}, value = "/post-incrementindex")
    public String incrementIndex(
            @RequestParam(value = "id", required = true) String ids,
            @RequestParam(value = "isSendIndexRequest", required = false, defaultValue = "false") boolean isSendIndexRequest,
            @RequestParam(value = "companyId", required = true) Long companyId
    ) throws Exception {
        // Splits on commas, so "1,2,3" becomes posts 1, 2 and 3. A blank or non-numeric part makes
        // Long.parseLong throw NumberFormatException before anything is deleted.
        // isSendIndexRequest defaults to false here, so omitting it only returns the JSON of null
        // without touching the index.
        List<String> idsStrings = Arrays.asList(ids.split(","));
        List<Long> postIds = new ArrayList<>();
        for (String idsString : idsStrings) {
            postIds.add(Long.parseLong(idsString));
        }
        String res = socialIncIndex.process(postIds, isSendIndexRequest, IndexConstants.SOCIAL_INDEX_ALIAS, "social",companyId);
        return res;
    }


}
