package com.prireto.fc.common.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares through the platform's share sheet.
 */
public class ShareSdkUtils {
    private static final ShareSdkUtils instance = new ShareSdkUtils();

    public static ShareSdkUtils getInstances() {
        return instance;
    }

    /**
     * Sends the title as subject and the text with the link as plain text; a text share carries
     * no image.
     */
    public void showShareDialog(Activity activity, String title, String text, String imageUrl, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // A null text or url appears as the word "null".
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + text + "\n" + url);
        // createChooser shows the picker every time, even when a default app exists.
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
