/*
 * Starts the JPush SDK and keeps this device's push tags in step with it. initJpushSDK must run
 * first, because it stores the registration ID that appendTag later sends as the alias. Each
 * append adds a tag to the shared static set and resubmits the whole set. The static callback logs
 * the result code, and on the code it logs as a timeout it resends the last tag, up to a
 * per-process retry limit.
 */
package com.prireto.fc.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.blankj.utilcode.util.LogUtils;

import java.util.HashSet;
import java.util.Set;

public class JPushUtils {
    /**
     * Shared across calls and resent in full on every change; removeAllTags empties it.
     */
    public static Set<String> tags = new HashSet<>();
    public static String registrationID;
    public static final String LOGIN = "login";
    public static final String ANGLE_PREFIX = "angel";
    public static final String VIP_PREFIX = "angelVip";

    public static void initJpushSDK(Context context) {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(context);
        registrationID = JPushInterface.getRegistrationID(context);
    }

    private static final int RETRY_TAG_LIMIT = 10;
    /**
     * Counts retries since the process started, and nothing here resets it. This caps the whole
     * run at RETRY_TAG_LIMIT (10) retries in total.
     */
    private static int retryCount = 0;  //本次运行重试次数

    private static void retryAppendTag() {
        if (retryCount < RETRY_TAG_LIMIT) {
            retryCount++;
            appendTag(failTag);
        }
    }

    public static void appendTag(String tag) {
        if (tag != null) {
            // Kept so that a timeout retry can resend it. Adding the tag to the set again changes
            // nothing, because a Set ignores duplicates.
            failTag = tag;
            tags.add(tag);
            JPushInterface.setAliasAndTags(UIUtils.getContext(), registrationID, tags, tagAliasCallback);
        }
    }

    public static void removeAllTags() {
        tags.clear();
        // The local set is cleared first, so the empty set sent here matches it.
        JPushInterface.setAliasAndTags(UIUtils.getContext(), null, new HashSet<>(), tagAliasCallback);
    }


    private static String failTag;

    private static TagAliasCallback tagAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int i, String s, Set<String> set) {
            switch (i) {
                case 0:
                    LogUtils.i("tag添加成功" + set.size());
                    break;
                case 6001:
                    LogUtils.i("无效的设置，tag/alias 不应参数都为 null");
                    break;
                case 6002:
                    LogUtils.i("设置超时 建议重试");
                    // 6002 is the only result that triggers a resend.
                    retryAppendTag();//重试自己
                    break;
                case 6003:
                    LogUtils.i("alias 字符串不合法  有效的别名、标签组成：字母（区分大小写）、数字、下划线、汉字");
                    break;
                case 6004:
                    LogUtils.i("alias超长。最多 40个字节");
                    break;
                case 6005:
                    LogUtils.i("某一个 tag 字符串不合法");
                    break;
                case 6006:
                    LogUtils.i("某一个 tag 超长。一个 tag 最多 40个字节");
                    break;
                case 6007:
                    LogUtils.i("tags 数量超出限制。最多 100个  这是一台设备的限制。一个应用全局的标签数量无限制。");
                    break;
                case 6008:
                    LogUtils.i("tag 超出总长度限制  总长度最多 1K 字节");
                    break;
                case 6011:
                    LogUtils.i("10s内设置tag或alias大于10次  短时间内操作过于频繁");
                    break;
            }
            // Any result other than 6002 clears failTag, so only a tag whose set-up timed out
            // stays pending for a retry.
            if (i != 6002) {
                failTag = null; //未超时就置空
            }
            LogUtils.i(set == null ? "空" : set.toString());
        }
    };
}
