/*
 * Superscript queries for merchant products in a company. The batch form groups results into lists
 * per merchant product id, and the single-id and id-list forms return MerProScript or SuperScript
 * lists.
 */
package com.calvatro.search.whale.data.service;

import com.calvatro.search.whale.data.model.MerProScript;
import com.calvatro.search.whale.data.model.SuperScript;

import java.util.List;
import java.util.Map;

public interface SuperScriptService {

    Map<Long, List<SuperScript>> queryMerPorScript(List<Long> merchantProductIds, Long companyId) throws Exception;

    List<MerProScript> queryMerPorScriptById(Long id, Long companyId) throws Exception;

    List<SuperScript> queryMerPorScriptByIds(List<Long> ids, Long companyId) throws Exception;

}
