package com.calvatro.architecture.caddy;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the tenant and sign-in context of the maker's framework: a context map per thread.
 * The company id falls back to the system property default.company.id; the locale to zh_CN.
 */
public class SystemContext {

    private static final ThreadLocal<Map<String, Object>> CONTEXT = ThreadLocal.withInitial(HashMap::new);

    public static Map<String, Object> getContextMap() {
        return CONTEXT.get();
    }

    public static void put(String key, Object value) {
        CONTEXT.get().put(key, value);
    }

    public static Long getCompanyId() {
        Long companyId = (Long) CONTEXT.get().get("companyId");
        return companyId != null ? companyId : Long.getLong("default.company.id");
    }

    public static void setCompanyId(Long companyId) {
        put("companyId", companyId);
    }

    public static void setUserId(Long userId) {
        put("userId_", userId);
    }

    public static void setUserName(String userName) {
        put("userName_", userName);
    }

    public static String getLocale() {
        Object locale = CONTEXT.get().get("locale");
        return locale != null ? locale.toString() : "zh_CN";
    }
}
