package com.prireto.fc.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CallPhoneUtil {
    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void diallPhone(Context context, String phoneNum) {
        // ACTION_DIAL needs no CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        // Outside an Activity this needs FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(intent);
    }
}
