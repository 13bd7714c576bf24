package com.solritec.common.client.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts: getTime gives "yyyy-MM-dd HH:mm:ss", the format the other methods read.
 */
public class DateUtils {

    public static final String PATTEN_YMD = "yyyy-MM-dd";
    private static final String PATTEN_TIME = "yyyy-MM-dd HH:mm:ss";

    public static String getTime() {
        return date2String(new Date(), PATTEN_TIME);
    }

    public static String date2String(Date date, String pattern) {
        // A new SimpleDateFormat for each call, since SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** (time1 - time2) in the given unit of milliseconds; Long.MAX_VALUE (long ago) when a time cannot be read. */
    public static long getTimeSpan(String time1, String time2, int unit) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(PATTEN_TIME, Locale.getDefault());
            // A null time makes parse throw NullPointerException, caught below. With unit 60000,
            // 10:05:30 minus 10:00:00 gives 5; integer division drops the rest.
            return (format.parse(time1).getTime() - format.parse(time2).getTime()) / unit;
        } catch (ParseException | NullPointerException e) {
            return Long.MAX_VALUE;
        }
    }

    public static boolean isSameDay(String time1, String time2) {
        // Compares the first ten characters, the yyyy-MM-dd part; a null or shorter text is never
        // the same day.
        return time1 != null && time2 != null && time1.length() >= 10 && time2.length() >= 10
                && time1.substring(0, 10).equals(time2.substring(0, 10));
    }

    /** Whole days from date1 to date2 ("yyyy-MM-dd", a time after it is ignored). */
    public static int daysDiffer(String date1, String date2) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(PATTEN_YMD, Locale.getDefault());
        long day1 = format.parse(date1).getTime();
        long day2 = format.parse(date2).getTime();
        // Rounded, not truncated, so a 23-hour day across a clock change still counts as one day.
        return (int) Math.round((day2 - day1) / 86400000.0);
    }
}
