/*
 * MyBatis write that updates or inserts one LogWord, which the statement reaches under the name
 * logWord.
 */
package com.calvatro.search.whale.data.dao.search;

import com.calvatro.search.whale.data.model.history.LogWord;

import org.apache.ibatis.annotations.Param;

public interface HistoryStoreMapper {

    void updateOrInsertLogWord(@Param("logWord") LogWord logWord);

}
