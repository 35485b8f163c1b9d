package com.calvatro.user.client.api;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the maker's sign-in client: the current user ticket (ut) sits in the SystemContext
 * (key "UserTicket", cleared per request) and resolves against tickets registered with
 * {@link #register(String, UserInfo)} (signing in is another system's job).
 */
public class UserContainer {

    private static final String UT_KEY = "UserTicket";
    private static final Map<String, UserInfo> TICKETS = new ConcurrentHashMap<>();

    public static void register(String ut, UserInfo userInfo) {
        TICKETS.put(ut, userInfo);
    }

    public static void setUt(String ut) {
        SystemContext.put(UT_KEY, ut);
    }

    public static boolean isLogin() {
        return getUserInfo() != null;
    }

    public static UserInfo getUserInfo() {
        Object ut = SystemContext.getContextMap().get(UT_KEY);
        return ut == null ? null : TICKETS.get(ut.toString());
    }
}
