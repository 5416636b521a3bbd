package com.prireto.fc.utils;

import com.alibaba.fastjson.JSON;

public class JSONUtils {
    /**
     * 解析json字符串成指定bean
     * @param value
     * @param clz
     * @return T bean
     */
    public static <T> T parseObject(String value, Class<T> clz) {
        // Any parse exception is swallowed, so a null return also covers invalid input.
        T t = null;
        try {
            t = JSON.parseObject(value, clz);
        }catch (Exception e){

        }
        return t;
    }
}
