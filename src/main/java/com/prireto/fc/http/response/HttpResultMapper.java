package com.prireto.fc.http.response;

import io.reactivex.functions.Function;

/**
 * Maps service results. The server sends the bean itself, so the mapping passes it through.
 */
public class HttpResultMapper {
    public static class HttpResultOtheData<T> implements Function<T, T> {
        /**
         * The argument is ignored. apply returns its input unchanged, null included.
         */
        public HttpResultOtheData(Object unused) {
        }

        @Override
        public T apply(T t) {
            return t;
        }
    }
}
