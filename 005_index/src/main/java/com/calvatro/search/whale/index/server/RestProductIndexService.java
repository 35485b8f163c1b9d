/*
 * Exposes two GET endpoints that queue a full index build, one for the platform product index and
 * one for the merchant-product rank index. Both run on a single static worker thread, so builds
 * run in submission order and never overlap. Each reply is sent on submission and says successful
 * whatever the build later does.
 */
package com.calvatro.search.whale.index.server;

import com.calvatro.search.whale.index.full.MerchantProductRankFlowImpl;
import com.calvatro.search.whale.index.full.ProductIndexFlowImpl;
import com.calvatro.search.whale.processor.IndexFlow;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Starts the full builds of the platform product index and of the merchant-product rank index. The
 * reply is sent before the build runs; builds run one at a time.
 */
@Controller
public class RestProductIndexService {
    private static Logger log = LoggerFactory.getLogger(RestProductIndexService.class);

    private static final ExecutorService singleES = Executors.newSingleThreadExecutor();

    @Autowired
    ProductIndexFlowImpl productIndexFlowImpl;

    @Autowired
    MerchantProductRankFlowImpl merchantProductRankFlowImpl;

    @Value("${product.index.name}")
    String productIndexName;

    @ResponseBody
    @RequestMapping(method = RequestMethod.GET, value = "/product-fullindex")
    public String productFullIndex() {
        // Sets the name on the shared flow bean when the request arrives, before the build is
        // queued.
        productIndexFlowImpl.setIndexName(productIndexName);
        singleES.submit(() -> run(productIndexFlowImpl, true));
        return "{'operate':'successful'}";
    }

    @ResponseBody
    @RequestMapping(method = RequestMethod.GET, value = "/rank-fullindex")
    public String rankFullIndex(@RequestParam(value = "isValidation", required = false, defaultValue = "true") boolean isValidation) {
        singleES.submit(() -> run(merchantProductRankFlowImpl, isValidation));
        return "{'operate':'successful'}";
    }

    private void run(IndexFlow flow, boolean isValidation) {
        try {
            flow.init();
            // done runs only when process returns true; a false result skips it with nothing
            // logged.
            if (flow.process()) {
                flow.done(isValidation);
            }
        } catch (Throwable e) {
            log.error(" fullindex error : {}", e.toString(), e);
            try {
                // Any Throwable, errors included, triggers cleanUp; a failing cleanUp is logged
                // and does not stop the finally steps.
                flow.cleanUp();
            } catch (Exception ex) {
                log.error(ex.getMessage(), ex);
            }
        } finally {
            // afterDone and checkRollBack run after every build, failed or not; if afterDone
            // throws, checkRollBack is skipped.
            try {
                flow.afterDone();
                flow.checkRollBack();
            } catch (Exception e) {
                log.error(e.getMessage(), e);
            }
        }
    }
}
