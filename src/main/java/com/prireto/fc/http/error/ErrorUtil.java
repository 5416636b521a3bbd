/*
 * Pulls err_code and err_msg out of the error body of a Retrofit HttpException. getErrorString
 * reads the body once per throwable and keeps the text in a weak map, so later calls for the same
 * failure, through either getter, get the same text. getField parses that text as JSON with
 * fastjson. A throwable that is not an HttpException, has no body, or holds text that is not a
 * JSON object gives null.
 */
package com.prireto.fc.http.error;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * Reads the error body of a failed request: {"err_code": "...", "err_msg": "..."}.
 */
public class ErrorUtil {
    private static final ErrorUtil instance = new ErrorUtil();
    /** A body can be read only once; several callers read the same throwable. */
    private final Map<Throwable, String> bodies = new WeakHashMap<>();

    public static ErrorUtil getInstance() {
        return instance;
    }

    /**
     * The error body's text for an HTTP error, else null.
     */
    public synchronized String getErrorString(Throwable e) {
        if (!(e instanceof HttpException)) {
            return null;
        }
        // containsKey rather than a null check, so a cached null from a missing or unreadable body
        // is not read a second time.
        if (bodies.containsKey(e)) {
            return bodies.get(e);
        }
        String text = null;
        ResponseBody body = ((HttpException) e).response().errorBody();
        if (body != null) {
            try {
                // string() consumes the body; an IOException leaves text null, and that null is
                // cached too.
                text = body.string();
            } catch (IOException ignored) {
            }
        }
        bodies.put(e, text);
        return text;
    }

    public String getErrorMessage(Throwable e) {
        return getField(e, "err_msg");
    }

    public String getErroCode(Throwable e) {
        return getField(e, "err_code");
    }

    private String getField(Throwable e, String key) {
        String text = getErrorString(e);
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            JSONObject object = JSON.parseObject(text);
            // A key that is absent from the object gives null as well.
            return object == null ? null : object.getString(key);
        } catch (JSONException notJson) {
            return null;
        }
    }
}
