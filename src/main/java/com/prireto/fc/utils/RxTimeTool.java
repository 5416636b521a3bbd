/*
 * Converts between epoch milliseconds and date-time text through SimpleDateFormat; the
 * one-argument form uses the pattern "yyyy-MM-dd HH:mm:ss" in the device's default time zone and
 * locale.
 */
package com.prireto.fc.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RxTimeTool {
    public static String milliseconds2String(long milliseconds) {
        // A fresh formatter is made on each call, so two threads calling this never share one.
        return milliseconds2String(milliseconds, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
    }

    public static String milliseconds2String(long milliseconds, SimpleDateFormat format) {
        return format.format(new Date(milliseconds));
    }

    /**
     * -1 when the text does not match the format.
     */
    public static long string2Milliseconds(String time, SimpleDateFormat format) {
        try {
            // Text that parses yields its epoch milliseconds, and a ParseException yields -1,
            // which is the same value a time one millisecond before the epoch would give.
            return format.parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
