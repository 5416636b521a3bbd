package com.prireto.fc.base;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The application: holds the app context and a main-thread Handler for static helpers.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    private static Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        handler = new Handler(Looper.getMainLooper());
    }

    public static Handler getHandler() {
        return handler;
    }

    public static Context getContext() {
        return instance;
    }
}
