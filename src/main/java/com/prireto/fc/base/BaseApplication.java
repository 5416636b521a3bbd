package com.prireto.fc.base;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.prireto.fc.receiver.NetWorkStateReceiver;
import com.prireto.fc.utils.JPushUtils;

/**
 * The application: holds the app context and a main-thread Handler for static helpers, starts JPush
 * and listens for connectivity changes.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    private static Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else in onCreate; getContext returns null until this runs.
        instance = this;
        // Bound to the main looper, so work posted from any thread runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        // Push setup runs once per process, here.
        JPushUtils.initJpushSDK(this);
        // One receiver for the whole run, so its pending disconnect post can be cancelled; connectivity
        // changes reach only receivers registered at run time on Android 7 and later.
        registerReceiver(new NetWorkStateReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static Handler getHandler() {
        return handler;
    }

    public static Context getContext() {
        return instance;
    }
}
