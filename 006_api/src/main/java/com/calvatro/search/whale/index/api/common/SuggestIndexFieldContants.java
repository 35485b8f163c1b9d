/*
 * String field keys for suggestion data; RESULTNUM and FREQUENCY map to searchResults and
 * searchFrequency, so those constant names differ from the stored keys.
 */
package com.calvatro.search.whale.index.api.common;

public class SuggestIndexFieldContants {

    public static final String KEYWORD = "keyword";

    public static final String SPELL = "spell";

    public static final String FIRSTSPELL = "firstSpell";

    public static final String CHARACTERSORT = "characterSort";

    public static final String CHARACTERCUT = "characterCut";

    public static final String RESULTNUM = "searchResults";

    public static final String FREQUENCY = "searchFrequency";

    public static final String COMPANYID = "companyId";
}
