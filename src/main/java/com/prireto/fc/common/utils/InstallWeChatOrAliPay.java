/*
 * Checks whether the WeChat app is installed by asking the package manager for its package. The
 * class holds no state and exposes one shared instance.
 */
package com.prireto.fc.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class InstallWeChatOrAliPay {
    private static final InstallWeChatOrAliPay instance = new InstallWeChatOrAliPay();

    public static InstallWeChatOrAliPay getInstance() {
        return instance;
    }

    /**
     * True when the WeChat app is installed.
     */
    public boolean isWeixinAvilible(Context context) {
        // getPackageInfo throws NameNotFoundException when the package is absent, so reaching the
        // return means it is installed.
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
