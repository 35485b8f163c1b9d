/*
 * Declares a per-company lookup of an Attribute by its poId.
 */
package com.calvatro.search.whale.data.service;

import com.calvatro.search.whale.data.model.Attribute;

public interface AttributeValueService {

    public Attribute getAttribute(Long companyId, Long poId);
}
