/*
 * Writes a JSON string as the body of a servlet response, encoded as UTF-8.
 */
package com.calvatro.search.whale.common.util;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResponseUtils {

    private static final Logger logger = LoggerFactory.getLogger(ResponseUtils.class);

    public static void writeJson(HttpServletResponse response, String json) {
        // The charset must be set before getWriter is first called, or the writer keeps the
        // default encoding.
        response.setContentType("application/json;charset=UTF-8");
        try {
            response.getWriter().write(json);
            response.getWriter().flush();
        } catch (IOException e) {
            // Write failures, such as a closed client connection, are logged and not rethrown.
            logger.error("error writing json response", e);
        }
    }
}
