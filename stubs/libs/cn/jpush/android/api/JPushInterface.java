// Stand-in for JPush (cn.jpush.android): JPush's cloud is absent, so the device makes its own registration id and keeps it, the alias and the tags in the "jpush" preferences.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.SecureRandom;
import java.util.Set;

public class JPushInterface {
    private static final String TAG = "JPush";
    private static boolean sDebug;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    /** Registers the device: the first run gets a registration id, kept for the later runs. */
    public static void init(Context context) {
        if (!prefs(context).contains("registrationID")) {
            prefs(context).edit().putString("registrationID", Long.toHexString(new SecureRandom().nextLong())).apply();
        }
        if (sDebug) Log.d(TAG, "init " + context.getPackageName());
    }

    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registrationID", "");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
        if (sDebug) Log.d(TAG, "setAlias #" + sequence + " " + alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove("alias").apply();
        if (sDebug) Log.d(TAG, "deleteAlias #" + sequence);
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        prefs(context).edit().putString("alias", alias).putStringSet("tags", tags).apply();
        if (sDebug) Log.d(TAG, "setAliasAndTags " + alias + " " + tags);
        // Answers at once with code 0, unlike JPush, which answers later with the result from its
        // server.
        callback.gotResult(0, alias, tags);
    }
}
