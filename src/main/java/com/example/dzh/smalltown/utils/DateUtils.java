/*
 * Builds the labels of a seven-day appointment picker starting today. get7week and getSevendate
 * each walk one Calendar forward a day at a time, so entry i of both lists describes the same day.
 * getOldDate gives the yyyy-MM-dd form of the day a given offset from today.
 */
package com.example.dzh.smalltown.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 日期工具：预约看房用的从今天起 7 天的星期与日期
 */
public class DateUtils {
    /**
     * 一次列出的天数
     */
    private static final int DAYS = 7;

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since that field runs from 1 for Sunday to 7 for
     * Saturday.
     */
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 从今天起 7 天的星期：今天、明天，之后为 周X
     */
    public static List<String> get7week() {
        List<String> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < DAYS; i++) {
            if (i == 0) {
                list.add("今天");
            } else if (i == 1) {
                list.add("明天");
            } else {
                list.add(WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
            }
            // Also advances on the first two steps, so step 2 reads the weekday two days ahead;
            // when today is Friday, step 2 gets DAY_OF_WEEK 1 and so WEEK[0].
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /**
     * 从今天起 7 天的日期，如 "03月08日"
     */
    public static List<String> getSevendate() {
        List<String> list = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < DAYS; i++) {
            list.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /**
     * 今天之后 distanceDay 天的日期，如 "2018-03-08"；0 为今天，1 为明天
     */
    public static String getOldDate(int distanceDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, distanceDay);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }
}
