package com.calvatro.search.backend.request.common;

import java.util.regex.Pattern;

/**
 * Tells whether a search keyword carries SQL: a statement (select ... from, insert into, delete
 * from, update ... set, drop/truncate table, union select, exec(...)), a comment, a statement
 * break, or a quote followed by or/and.
 */
public class SqlInjectFilter {

    private static final Pattern SQL = Pattern.compile(
            "\\bselect\\b.*\\bfrom\\b|\\binsert\\s+into\\b|\\bdelete\\s+from\\b|\\bupdate\\b.*\\bset\\b"
                    + "|\\b(drop|truncate|alter)\\s+(table|database)\\b|\\bunion\\b(\\s+all)?\\s+select\\b"
                    + "|\\bexec(ute)?\\s*\\(|\\b(sleep|benchmark)\\s*\\(|--|/\\*|;|'\\s*(or|and)\\b",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    public static boolean hasSql(String keyword) {
        return keyword != null && SQL.matcher(keyword).find();
    }
}
