package com.galnonia.newsapp.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the old line.
 */
public class TimeUtil {

    /**
     * A time stamp in seconds or milliseconds, formatted with the pattern; text that is no number
     * comes back as it is.
     */
    public static String timeStamp2Date(String timeStamp, String format) {
        if (timeStamp == null || !timeStamp.matches("\\d+")) {
            return timeStamp == null ? "" : timeStamp;
        }
        long time = Long.parseLong(timeStamp);
        if (timeStamp.length() <= 10) {
            time *= 1000;
        }
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(time));
    }

    /** Today, as "MM月dd日". */
    public static String getCurrentDate() {
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date());
    }

    /** Tomorrow, as "MM月dd日". */
    public static String getTomorrowDate() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(c.getTime());
    }

    /** True in trading hours (Monday to Friday, 9:15-11:30 and 13:00-15:00), when quotes change. */
    public static boolean canUpdateStock() {
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_WEEK);
        if (day == Calendar.SATURDAY || day == Calendar.SUNDAY) {
            return false;
        }
        int minute = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        return (minute >= 9 * 60 + 15 && minute <= 11 * 60 + 30) || (minute >= 13 * 60 && minute <= 15 * 60);
    }
}
