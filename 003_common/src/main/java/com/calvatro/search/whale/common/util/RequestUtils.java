/*
 * Servlet request helpers: read a cookie by name, tell an XMLHttpRequest from a page request by
 * its header, and build a guest user.
 */
package com.calvatro.search.whale.common.util;

import com.calvatro.user.client.model.dto.UserInfo;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

public class RequestUtils {

    public static String getCookieValue(HttpServletRequest request, String name) {
        // getCookies returns null when the request has no cookies, hence the check; the first
        // cookie with a matching name wins, and no match gives null.
        Cookie[] cookies = request.getCookies();
        if (cookies != null) {
            for (Cookie cookie : cookies) {
                if (name.equals(cookie.getName())) {
                    return cookie.getValue();
                }
            }
        }
        return null;
    }

    public static boolean isAjaxRequest(HttpServletRequest request) {
        // Calling equalsIgnoreCase on the constant also covers a missing header, which gives
        // false.
        return "XMLHttpRequest".equalsIgnoreCase(request.getHeader("X-Requested-With"));
    }

    /**
     * 游客：无用户 id
     */
    public static UserInfo getGuest() {
        return new UserInfo();
    }
}
