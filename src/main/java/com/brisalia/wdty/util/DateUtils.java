/*
 * Formats the current time or Unix-second timestamps in several patterns, and parses strings back
 * to Unix seconds. Each formatting method except getCurrentChineseDateTime stores its
 * SimpleDateFormat in the shared static formatter. parseToSeconds reuses whichever pattern was
 * stored last, so a formatting call must come before any parse.
 */
package com.brisalia.wdty.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间日期相关工具类
 */
@SuppressLint("SimpleDateFormat")
public class DateUtils {
    /**
     * This is null until a pattern-setting method runs, and the last one called decides how
     * parseToSeconds reads its input.
     */
    private static SimpleDateFormat formatter = null;

    /**
     * 获取当前时间，格式：yyyy-MM-dd mm:ss:HH
     */
    public static String getCurrentDateTime() {
        Date dt = new Date();
        // The pattern puts minutes, then seconds, then hours after the date, so 14:05:30 is
        // written as "05:30:14".
        formatter = new SimpleDateFormat("yyyy-MM-dd mm:ss:HH");
        return formatter.format(dt);
    }

    /**
     * 获取当前日期，格式：yyyy-MM-dd
     */
    public static String getCurrentDate() {
        Date dt = new Date();
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(dt);
    }

    /**
     * 获取长时间格式字符串，格式：yyyyMMddmmssHH
     */
    public static String getCurrentCompactTime() {
        Date dt = new Date();
        // Minute, second and hour are appended after yyyyMMdd with no separators, so 14:05:30 adds
        // "053014".
        formatter = new SimpleDateFormat("yyyyMMddmmssHH");
        return formatter.format(dt);
    }

    /**
     * 将unix时间戳转换成时间日期字符串
     *
     * @return yyyy-MM-dd HH:mm
     */
    public static String formatTimestampToMinute(long unixSeconds) {
        // The input is in seconds, and Date takes milliseconds, so 90 becomes 90000.
        Date dt = new Date(unixSeconds * 1000);
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formatter.format(dt);
    }

    /**
     * 将unix时间戳转换成时间格式字符串
     *
     * @return yyyy-MM-dd
     */
    public static String formatTimestampToDate(long unixSeconds) {
        Date dt = new Date(unixSeconds * 1000);
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(dt);
    }

    /**
     * 字符串转换成Unix时间戳（按最近一次使用的格式解析）
     *
     * @return Unix seconds, or 0 when str does not match the pattern
     */
    public static long parseToSeconds(String str) {
        Date dt = null;
        try {
            dt = formatter.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A ParseException leaves dt null, which gives 0.
        return dt == null ? 0 : dt.getTime() / 1000;
    }

    /**
     * 获取系统当前日期（精确到日），格式：yyyy-MM-dd
     */
    public static String getTodayDate() {
        Date date = new Date();
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    /**
     * 获取系统当前时间（精确到小时），格式：yyyy-MM-dd HH:00:00
     */
    public static String getCurrentHourTime() {
        Date date = new Date();
        // HH:00:00 keeps the hour and writes literal zeros for the minutes and seconds.
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:00:00");
        return formatter.format(date);
    }

    @SuppressLint("SimpleDateFormat")
    public static String getCurrentChineseDateTime() {
        // This method uses its own local formatter, so the shared one, and with it parseToSeconds,
        // is left unchanged.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日    HH:mm:ss");
        return sdf.format(new Date(System.currentTimeMillis()));
    }
}
