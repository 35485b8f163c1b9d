package com.calvatro.user.client.api;

import com.calvatro.user.client.model.dto.UserInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the maker's sign-in client: a user ticket (ut) per thread, resolved against tickets
 * registered with {@link #register(String, UserInfo)} (the sign-in side is another system).
 */
public class UserContainer {

    private static final Map<String, UserInfo> TICKETS = new ConcurrentHashMap<>();
    private static final ThreadLocal<String> UT = new ThreadLocal<>();

    public static void register(String ut, UserInfo userInfo) {
        TICKETS.put(ut, userInfo);
    }

    public static void setUt(String ut) {
        UT.set(ut);
    }

    public static boolean isLogin() {
        String ut = UT.get();
        return ut != null && TICKETS.containsKey(ut);
    }

    public static UserInfo getUserInfo() {
        String ut = UT.get();
        return ut == null ? null : TICKETS.get(ut);
    }
}
