// Stand-in for the com.yilinrun.library helpers: DateUtils.changeData splits a duration in
// milliseconds (a room's time live) into two-digit hours, minutes and seconds.
package com.yilinrun.library.util;

import java.util.HashMap;
import java.util.Locale;

public class DateUtils {

    public static HashMap<String, String> changeData(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        HashMap<String, String> map = new HashMap<>();
        map.put("hour", String.format(Locale.US, "%02d", seconds / 3600));
        map.put("minute", String.format(Locale.US, "%02d", seconds % 3600 / 60));
        map.put("second", String.format(Locale.US, "%02d", seconds % 60));
        return map;
    }
}
