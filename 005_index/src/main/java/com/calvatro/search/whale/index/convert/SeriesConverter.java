/*
 * Returns the given ids first, then those the parent converter finds, dropping repeats while
 * keeping that order.
 */
package com.calvatro.search.whale.index.convert;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.ArrayList;
import java.util.Set;

/**
 * Merchant products together with their series members.
 */
public class SeriesConverter extends SeriesMerchantProductConverter {

    @Override
    public List<Long> convert(List<Long> ids, Long companyId) throws Exception {
        // Example: ids [1,2] with the parent returning [2,5] give [1,2,5].
        Set<Long> mpIds = new LinkedHashSet<>(ids);
        mpIds.addAll(super.convert(ids, companyId));
        return new ArrayList<>(mpIds);
    }
}
