/*
 * Declares per-company distribution status lookups, returned as Integer, for a merchant or for a
 * merchant product.
 */
package com.calvatro.search.whale.data.service;

public interface DistributionService {

    Integer queryMerchantDistributionStatus(Long companyId, Long merchantId);

    Integer queryMpDistributionStatus(Long companyId, Long mpId);
}
