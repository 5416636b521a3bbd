package com.prireto.fc.http;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prireto.fc.activity.LoginActivity;
import com.prireto.fc.common.utils.LogUtil;
import com.prireto.fc.http.error.ApiException;
import com.prireto.fc.http.error.ErrorUtil;
import com.prireto.fc.utils.UIUtils;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Simple implementation of the DisposableSingleObserver
 */
public class DefaultSingleObserver<T> extends DisposableSingleObserver<T> {
    /**
     * Success is a no-op by default; subclasses override this to consume the value, and nothing
     * else happens on success.
     */
    @Override
    public void onSuccess(T t) {

    }

    @Override
    public void onError(Throwable e) {
        // Error parsing and the relogin redirect run only while the shared ApiException instance
        // reports a non-success state; otherwise the error is dropped silently.
        if (!ApiException.getInstance().isSuccess()) {
            String result = ErrorUtil.getInstance().getErrorString(e);
            // An empty or null error string skips parsing, so no message is stored and no redirect
            // happens.
            if (!TextUtils.isEmpty(result)) {
                // An error body that is not a JSON object stores no message and redirects nowhere.
                JSONObject object;
                try {
                    object = JSON.parseObject(result);
                } catch (com.alibaba.fastjson.JSONException notJson) {
                    return;
                }
                ApiException.getInstance().setError_msg(object.getString("err_msg"));

                // 20006: the session is no longer valid, send the user back to login
                if ("20006".equals(object.getString("err_code"))) {
                    // Logged at error level under the "tea" tag, which is what appears in logcat
                    // when the relogin path fires.
                    LogUtil.e("tea", "----------------20006");
                    Intent intent = new Intent(UIUtils.getContext(), LoginActivity.class);
                    intent.putExtra("source", "relogin");
                    // The application context starts no activity without a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    UIUtils.getContext().startActivity(intent);
                }
            }
        }
    }
}
