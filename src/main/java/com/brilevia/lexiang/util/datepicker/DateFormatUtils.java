/*
 * Converts between timestamps and date strings in two patterns, date only or date with hours and
 * minutes, and computes the picker's one-year upper bound. The boolean chooses the pattern. A
 * result of 0 from str2Long is how CustomDatePicker.show detects an unparseable string.
 */
package com.brilevia.lexiang.util.datepicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {

    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";

    // 时间戳转字符串，isPreciseTime 为 true 时带时分
    public static String long2Str(long timestamp, boolean isPreciseTime) {
        return new SimpleDateFormat(getFormatPattern(isPreciseTime), Locale.CHINA).format(new Date(timestamp));
    }

    // 字符串转时间戳，无法解析时返回 0
    public static long str2Long(String dateStr, boolean isPreciseTime) {
        try {
            // A null or malformed string throws, and the catch turns that into 0.
            return new SimpleDateFormat(getFormatPattern(isPreciseTime), Locale.CHINA).parse(dateStr).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    // 一年后的同一时刻，日期选择的上限
    public static long yearAfter(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        // Calendar clamps the day, so 2024-02-29 gives 2025-02-28.
        calendar.add(Calendar.YEAR, 1);
        return calendar.getTimeInMillis();
    }

    private static String getFormatPattern(boolean showSpecificTime) {
        return showSpecificTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD;
    }
}
