/*
 * Shows short toasts through the context UIUtils gives; toast is just another name for showToast.
 */
package com.prireto.fc.common.utils;

import android.widget.Toast;

import com.prireto.fc.utils.UIUtils;

public class ToastUtil {
    public static void showToast(String msg) {
        Toast.makeText(UIUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void toast(String msg) {
        showToast(msg);
    }
}
