/*
 * Declares one lookup that maps a word to a list of keyword strings.
 */
package com.calvatro.search.whale.data.service;

import java.util.List;

public interface DictService {

    List<String> getBeExtendKeywordList(String word);
}
