/*
 * Implements SuggestWordService with a getSuggestWordsWithPage that reads no data and returns null
 * for any page number and size.
 */
package com.calvatro.search.whale.data.suggest.service.impl;

import com.calvatro.search.whale.data.model.suggest.SuggestWord;
import com.calvatro.search.whale.data.suggest.service.SuggestWordService;

import java.util.List;

public class SuggestWordServiceImpl implements SuggestWordService {

    @Override
    public List<SuggestWord> getSuggestWordsWithPage(int pageNo, int pageSize) throws Exception {
        return null;
    }

}
