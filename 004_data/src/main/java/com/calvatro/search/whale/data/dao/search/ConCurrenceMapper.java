/*
 * MyBatis query that reads WordWithCompany rows for one company and type in pages, with maxId and
 * pageSize as the paging arguments and keyword and management_state passed as named parameters.
 */
package com.calvatro.search.whale.data.dao.search;

import com.calvatro.search.whale.data.model.suggest.WordWithCompany;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ConCurrenceMapper {

    List<WordWithCompany> getWordsWithPage(Long companyId, String type, @Param("keyword") String word, long maxId, int pageSize, @Param("management_state") Integer management_state) throws Exception;

}
