/*
 * Checks that DistributeLockUtil.getLock grants a key once, refuses it while held, leaves other
 * keys independent, and grants it again after expiry.
 */
package com.calvatro.search.whale.common.util;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DistributeLockUtilTest {

    @Test
    void onlyTheFirstCallerGetsTheLockUntilItExpires() throws Exception {
        assertTrue(DistributeLockUtil.getLock("lock-test", 1));
        assertFalse(DistributeLockUtil.getLock("lock-test", 1));
        assertTrue(DistributeLockUtil.getLock("lock-test-other", 1));
        // Waits just past the 1-unit timeout so the held lock on lock-test has expired.
        Thread.sleep(1100);
        assertTrue(DistributeLockUtil.getLock("lock-test", 1));
    }
}
