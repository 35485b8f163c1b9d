/*
 * Declares paged retrieval of suggest words by page number and page size.
 */
package com.calvatro.search.whale.data.suggest.service;

import com.calvatro.search.whale.data.model.suggest.SuggestWord;

import java.util.List;

public interface SuggestWordService {

    List<SuggestWord> getSuggestWordsWithPage(int pageNo, int pageSize) throws Exception;

}
