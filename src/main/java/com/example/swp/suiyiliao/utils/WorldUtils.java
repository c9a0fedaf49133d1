package com.example.swp.suiyiliao.utils;

import java.util.Locale;

/**
 * Language of the device, and the parts of a time limit such as "2天3小时" or "30分钟".
 */
public class WorldUtils {
    private static final WorldUtils INSTANCE = new WorldUtils();

    private WorldUtils() {
    }

    public static WorldUtils getInstance() {
        return INSTANCE;
    }

    public boolean isZh() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    /**
     * 1 = days and hours, 2 = days, 3 = hours, 4 = minutes, 0 = none of them.
     */
    public String isHasDayOrHour(String time) {
        if (time == null) {
            return "0";
        }
        boolean day = time.contains("天");
        boolean hour = time.contains("小时");
        if (day && hour) {
            return "1";
        } else if (day) {
            return "2";
        } else if (hour) {
            return "3";
        } else if (time.contains("分钟")) {
            return "4";
        }
        return "0";
    }

    /**
     * The number in front of a unit: type 2 the days, 3 the hours, 4 the minutes. "" when absent.
     */
    public String dayHourChange(String type, String time) {
        if ("2".equals(type)) {
            return numberBefore(time, "天");
        } else if ("3".equals(type)) {
            return numberBefore(time, "小时");
        } else if ("4".equals(type)) {
            return numberBefore(time, "分钟");
        }
        return "";
    }

    private String numberBefore(String time, String unit) {
        if (time == null) {
            return "";
        }
        int end = time.indexOf(unit);
        if (end < 0) {
            return "";
        }
        String head = time.substring(0, end).trim();
        int start = head.length();
        while (start > 0 && (Character.isDigit(head.charAt(start - 1)) || head.charAt(start - 1) == '.')) {
            start--;
        }
        return head.substring(start);
    }
}
