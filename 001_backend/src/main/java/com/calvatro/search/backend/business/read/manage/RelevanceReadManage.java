/*
 * Read contract for relevance records matching a Relevance filter and for categories selected by a
 * parameter map.
 */
package com.calvatro.search.backend.business.read.manage;

import com.calvatro.search.backend.model.Category;
import com.calvatro.search.backend.model.Relevance;

import java.util.List;
import java.util.Map;

public interface RelevanceReadManage {

    public List<Relevance> getRelevances(Relevance relevance) throws Exception;

    public List<Category> getCategories(Map<String, Object> categoryDTO) throws Exception;
}
