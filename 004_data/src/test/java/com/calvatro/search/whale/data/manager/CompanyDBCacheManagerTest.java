/*
 * Integration tests on the real database that seed distribution rows for one test company, drive
 * CompanyDBCacheManager's reloads by service class name, then check what DistributionService
 * answers. @BeforeEach clears the company's rows and pins the manager's company list, so the tests
 * do not depend on their order. The cases are whole against partial reloads, a reload whose mapper
 * throws, and the company list taken from org rows when none is set.
 */
package com.calvatro.search.whale.data.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;

import com.calvatro.search.whale.data.DataTestConfig;
import com.calvatro.search.whale.data.dao.agent.DistributionMapper;
import com.calvatro.search.whale.data.service.DistributionService;
import com.calvatro.search.whale.data.service.impl.DistributionServiceImpl;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.ReflectionTestUtils;

@SpringBootTest(classes = DataTestConfig.class)
class CompanyDBCacheManagerTest {

    static final Long COMPANY = 9601L;
    /**
     * The canonical class name of the implementation is what the tests pass to reload to name the
     * service.
     */
    static final String SERVICE = DistributionServiceImpl.class.getCanonicalName();

    @Autowired
    JdbcTemplate jdbc;

    @Autowired
    DistributionService distributionService;

    @BeforeEach
    void data() {
        // Deleting before inserting lets a rerun after a failed test start from the same two rows.
        jdbc.update("DELETE FROM distribution WHERE company_id = ?", COMPANY);
        jdbc.update("DELETE FROM org_info WHERE company_id = ?", COMPANY);
        // Merchant 7 gets mp 1 with status 1 and mp 2 with status 0.
        jdbc.update("INSERT INTO distribution (merchant_id, mp_id, status, company_id) VALUES (7, 1, 1, ?), (7, 2, 0, ?)", COMPANY, COMPANY);
        // The manager is a static singleton shared by all tests, so this reset keeps the third
        // test's null company list from leaking into the others.
        CompanyDBCacheManager.instance.setCompanyIds(Collections.singletonList(COMPANY));
    }

    @Test
    void serviceLoadsAndReloadsInPartAndInWholeByClassName() {
        CompanyDBCacheManager.instance.reload(SERVICE, COMPANY);
        assertEquals(1, distributionService.queryMpDistributionStatus(1L, COMPANY));
        assertEquals(0, distributionService.queryMpDistributionStatus(2L, COMPANY));

        // 1 - status flips both rows in the table: mp 1 becomes 0 and mp 2 becomes 1.
        jdbc.update("UPDATE distribution SET status = 1 - status WHERE company_id = ?", COMPANY);
        // Partial reload of mp 1 only, so mp 2 must still answer its cached 0 although the table
        // now holds 1.
        CompanyDBCacheManager.instance.reload(SERVICE, Arrays.asList(1L), COMPANY);
        assertEquals(0, distributionService.queryMpDistributionStatus(1L, COMPANY));
        assertEquals(0, distributionService.queryMpDistributionStatus(2L, COMPANY), "not in the partial reload");

        // A whole reload picks up mp 2's new status of 1.
        CompanyDBCacheManager.instance.reload(SERVICE, COMPANY);
        assertEquals(1, distributionService.queryMpDistributionStatus(2L, COMPANY));
    }

    @Test
    void merchantStatusesLoadInWholeAndAFailedReloadKeepsTheOldStatuses() {
        // A row with a NULL mp_id carries the merchant-level status.
        jdbc.update("INSERT INTO distribution (merchant_id, mp_id, status, company_id) VALUES (7, NULL, 1, ?)", COMPANY);
        CompanyDBCacheManager.instance.reload(SERVICE, COMPANY);
        assertEquals(1, distributionService.queryMerchantDistributionStatus(7L, COMPANY));

        Object mapper = ReflectionTestUtils.getField(distributionService, "distributionMapper");
        // Every call on this mock throws, which simulates a failing database during the reload.
        ReflectionTestUtils.setField(distributionService, "distributionMapper", mock(DistributionMapper.class, call -> {
            throw new SQLException("database down");
        }));
        // There is no catch, so the test also requires the failed reload not to throw; finally
        // restores the real mapper in any case.
        try {
            CompanyDBCacheManager.instance.reload(SERVICE, COMPANY);
        } finally {
            ReflectionTestUtils.setField(distributionService, "distributionMapper", mapper);
        }
        // The earlier statuses survive the failed reload: mp 1 still 1 and merchant 7 still 1.
        assertEquals(1, distributionService.queryMpDistributionStatus(1L, COMPANY));
        assertEquals(1, distributionService.queryMerchantDistributionStatus(7L, COMPANY));
    }

    @Test
    void companyIdsComeFromTheOrgsWhenNoneWereSet() {
        // This org row links merchant 7 to the test company.
        jdbc.update("INSERT INTO org_info (id, merchant_id, company_id) VALUES (96010, 7, ?)", COMPANY);
        // With null set, the assertion requires getCompanyIds to fall back to the companies found
        // in the org rows.
        CompanyDBCacheManager.instance.setCompanyIds(null);
        assertTrue(CompanyDBCacheManager.instance.getCompanyIds().contains(COMPANY));

        // reloadAll must then load the test company taken from those org rows.
        CompanyDBCacheManager.instance.reloadAll();
        assertEquals(1, distributionService.queryMpDistributionStatus(1L, COMPANY));
    }
}
