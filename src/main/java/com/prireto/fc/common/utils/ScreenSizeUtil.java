/*
 * Reads a context's screen size in pixels and converts dp to pixels.
 */
package com.prireto.fc.common.utils;

import android.content.Context;
import android.content.res.Resources;

public class ScreenSizeUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(float dp) {
        // This uses the system density, not a context. Adding 0.5 before truncating rounds: 10 dp
        // at density 2.75 gives 27.5 + 0.5, so 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
