/*
 * Supplies the area list used for suggest words, either for one company or with no company filter.
 */
package com.calvatro.search.whale.data.suggest.service;

import com.calvatro.search.whale.data.model.Area;

import java.util.List;

public interface AreaSuggestWordService {

    List<Area> getAreaSuggestWords(Long companyId) throws Exception;

    List<Area> getAreaSuggestWords() throws Exception;

}
