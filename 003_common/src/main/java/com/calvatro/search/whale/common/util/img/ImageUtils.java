package com.calvatro.search.whale.common.util.img;

import com.calvatro.architecture.caddy.SystemContext;

import org.apache.commons.lang3.StringUtils;

public class ImageUtils {

    /**
     * Gives an http(s) or protocol-relative url the scheme of the current request (SystemContext
     * "requestScheme"), or makes it protocol-relative when no request scheme is known.
     */
    public static String updateProtocol(String imgUrl) {
        if (StringUtils.isBlank(imgUrl)) {
            return imgUrl;
        }
        String rest;
        if (imgUrl.startsWith("//")) {
            rest = imgUrl;
        } else if (imgUrl.startsWith("http://")) {
            rest = imgUrl.substring("http:".length());
        } else if (imgUrl.startsWith("https://")) {
            rest = imgUrl.substring("https:".length());
        } else {
            return imgUrl;
        }
        Object scheme = SystemContext.getContextMap() == null ? null : SystemContext.getContextMap().get("requestScheme");
        return scheme == null ? rest : scheme + ":" + rest;
    }
}
