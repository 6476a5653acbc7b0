/*
 * Formats the current moment as a year-month-day string, building a new formatter with a Chinese
 * locale on each call.
 */
package com.alnonor.fapiao.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * Today's date as yyyy-MM-dd.
     */
    public static String formatDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
