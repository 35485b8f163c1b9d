/*
 * Looks up category relevance entries for a keyword within one company.
 */
package com.calvatro.search.backend.api.service;

import com.calvatro.search.backend.model.Relevance;

import java.util.List;

/**
 * @description: 品牌品类属性正相关性词库
 */
public interface RelQueryService {

    List<Relevance> getRelevanceListForCate(String keyword, int companyId);
}
