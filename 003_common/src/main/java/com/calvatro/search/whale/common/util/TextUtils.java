/*
 * Turns text into tag-free, HTML-escaped text for display.
 */
package com.calvatro.search.whale.common.util;

import org.springframework.web.util.HtmlUtils;

public class TextUtils {

    /**
     * 去除 html 标签，再转义剩余的 html 特殊字符
     */
    public static String filterXssText(String text) {
        if (text == null) {
            return null;
        }
        // (?s) lets a tag span lines; e.g. '<b>a</b> & c' becomes 'a &amp; c'.
        return HtmlUtils.htmlEscape(text.replaceAll("(?s)<[^>]*>", ""));
    }
}
