package com.calvatro.user.client.api;

/**
 * Stand-in for the maker's sign-in domain container: the admin's company id per thread.
 * The company id falls back to the system property default.company.id.
 */
public class DomainContainer {

    private static final ThreadLocal<Long> COMPANY_ID = new ThreadLocal<>();

    public static Long getCompanyId() {
        Long companyId = COMPANY_ID.get();
        return companyId != null ? companyId : Long.getLong("default.company.id");
    }

    public static void setCompanyId(Long companyId) {
        COMPANY_ID.set(companyId);
    }
}
