package com.prireto.fc.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.WindowManager;

public class StatusBarCompat {
    /**
     * Gives the status bar a see-through background; the content keeps its place below it.
     */
    public static void setStartBarTranslucent(Activity activity) {
        // setStatusBarColor exists from API 21; older versions keep their bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Without this flag the window ignores setStatusBarColor.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
