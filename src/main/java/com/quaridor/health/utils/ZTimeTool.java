package com.quaridor.health.utils;

import com.quaridor.health.entity.NomListDialogEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates as text and back, and the meal period of a time.
 */
public class ZTimeTool {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String getCurrentDateTime(String pattern) {
        return date2String(new Date(), new SimpleDateFormat(pattern));
    }

    public static String date2String(Date date, SimpleDateFormat format) {
        return date == null ? "" : format.format(date);
    }

    public static Date string2Date(String time) {
        return string2Date(time, new SimpleDateFormat(DEFAULT_PATTERN));
    }

    public static Date string2Date(String pattern, String time) {
        return string2Date(time, new SimpleDateFormat(pattern));
    }

    public static Date string2Date(String time, SimpleDateFormat format) {
        if (time == null) {
            return null;
        }
        try {
            return format.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The text of a time read with one pattern and written with another; the text itself where
     * it doesn't read.
     */
    public static String stringFormat(String time, String fromPattern, String toPattern) {
        Date date = string2Date(fromPattern, time);
        return date == null ? time : date2String(date, new SimpleDateFormat(toPattern));
    }

    /**
     * Whole days between two dates.
     */
    public static int getIntervalDay(Date from, Date to) {
        return (int) Math.abs(Math.round((to.getTime() - from.getTime()) / (24 * 60 * 60 * 1000.0)));
    }

    /**
     * The meal period whose begin and end ("HH:mm", eight pairs in checkTime order) hold the time
     * of a "yyyy-MM-dd HH:mm:ss" date; a period that ends before it begins wraps past midnight.
     * Null where none holds it.
     */
    public static NomListDialogEntity getBldType(String dateTime, String[] timeArr) {
        if (dateTime == null || timeArr == null || dateTime.length() < 16) {
            return null;
        }
        String time = dateTime.substring(11, 16);
        for (int i = 0; i + 1 < timeArr.length; i += 2) {
            String begin = timeArr[i];
            String end = timeArr[i + 1];
            if (begin == null || end == null) {
                continue;
            }
            boolean inside = begin.compareTo(end) <= 0
                    ? time.compareTo(begin) >= 0 && time.compareTo(end) < 0
                    : time.compareTo(begin) >= 0 || time.compareTo(end) < 0;
            if (inside) {
                return ZDataTool.getBldTypeList().get(i / 2);
            }
        }
        return null;
    }
}
