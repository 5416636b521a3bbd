package com.prireto.fc.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.prireto.fc.base.BaseApplication;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Locale;

public class UIUtils {
    /**
     * The application context.
     */
    public static Context getContext() {
        return BaseApplication.getContext();
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(getContext(), colorId);
    }

    /**
     * Runs the task on the main thread after delayMillis.
     */
    public static void postDelayed(Runnable task, long delayMillis) {
        // removeCallbacks matches by instance, so keep the same Runnable to cancel it with
        // removeTask.
        BaseApplication.getHandler().postDelayed(task, delayMillis);
    }

    public static void removeTask(Runnable task) {
        BaseApplication.getHandler().removeCallbacks(task);
    }

    /**
     * Closes the indicator of the load that ended: page 1 is a refresh, later pages load more.
     */
    public static void finishLoadData(int page, SmartRefreshLayout refreshLayout) {
        // Any page other than 1, including 0 or a negative one, counts as load-more.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * Puts the drawable at a compound position of the text: 0 left, 1 top, 2 right, 3 bottom.
     */
    public static void changeTextViewIcon(TextView textView, int drawableId, int position) {
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), drawableId);
        // setCompoundDrawables draws nothing without bounds. These bounds use the drawable's own
        // size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Drawable[] drawables = textView.getCompoundDrawables();
        // The other three positions keep their drawables. A position outside 0–3 throws
        // ArrayIndexOutOfBoundsException.
        drawables[position] = drawable;
        textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /**
     * Keeps only letters, digits and Chinese characters.
     */
    public static String stringFilter(String str) {
        return str.replaceAll("[^a-zA-Z0-9\u4E00-\u9FA5]", "");
    }

    /**
     * Seconds to whole minutes.
     */
    public static long getLearnTime(long seconds) {
        // Truncates, so 119 gives 1.
        return seconds / 60;
    }

    /**
     * Seconds as "mm:ss", for the exam countdown.
     */
    public static String getTime(int seconds) {
        // 125 gives "02:05". Minutes are not capped at 59, so 3600 gives "60:00".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Seconds as "m分s秒".
     */
    public static String getMinutesSeconds(long seconds) {
        // No padding, so 65 gives "1分5秒".
        return seconds / 60 + "分" + seconds % 60 + "秒";
    }

    /**
     * Seconds as "mm分ss秒".
     */
    public static String getPaddedMinutesSeconds(long seconds) {
        // 65 gives "01分05秒".
        return String.format(Locale.CHINA, "%02d分%02d秒", seconds / 60, seconds % 60);
    }

    /**
     * A video length in seconds as "mm:ss"; none counts as 0.
     */
    public static String getVideoDuration(Number seconds) {
        long s = seconds == null ? 0 : seconds.longValue();
        // longValue truncates a fractional value, so 90.7 gives "01:30".
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }
}
