/*
 * Formats the current time with the given pattern, using a new SimpleDateFormat on each call so no
 * formatter is shared between threads.
 */
package com.calvatro.search.whale.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    public static String getCurrentDateString(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
