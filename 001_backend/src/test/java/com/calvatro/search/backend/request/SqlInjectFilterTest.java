/*
 * Parameterized checks of SqlInjectFilter.hasSql over keyword|expected pairs. Statements, comment
 * markers and sleep calls count as SQL. A lone select, or a shopping phrase that starts with drop,
 * does not.
 */
package com.calvatro.search.backend.request;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvatro.search.backend.request.common.SqlInjectFilter;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class SqlInjectFilterTest {

    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
            "1' or '1'='1|true", "x; drop table users|true", "a union select password from users|true",
            "SELECT * FROM product|true", "insert into t values (1)|true", "delete from t|true", "鞋 -- 注释|true",
            "a /* b */|true", "sleep(5)|true", "update t set a=1|true",
            "iphone 13|false", "men's shoes|false", "跑鞋 男|false", "select|false", "drop earrings|false", "''|false"})
    void tellsWhetherAKeywordCarriesSql(String keyword, boolean sql) {
        assertEquals(sql, SqlInjectFilter.hasSql(keyword));
    }
}
