package com.calvatro.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the maker's date helpers.
 */
public class DateUtil {

    public static String getCurrentDateString(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    public static Date getTodayStart() throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.parse(format.format(new Date()));
    }

    public static Date getDateAdd(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    /**
     * Days from start to end, both yyyy-MM-dd.
     */
    public static int getDiffDays(String start, String end) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long diff = format.parse(end).getTime() - format.parse(start).getTime();
        return (int) Math.round(diff / (24d * 60 * 60 * 1000));
    }
}
