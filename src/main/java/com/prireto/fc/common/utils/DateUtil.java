package com.prireto.fc.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    /**
     * Formats a time in ms with the given pattern.
     */
    public static String formatTime(long time, String pattern) {
        // A new formatter per call, as SimpleDateFormat is not thread-safe; the default zone
        // applies.
        return new SimpleDateFormat(pattern).format(new Date(time));
    }
}
