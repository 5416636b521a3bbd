package com.prireto.fc.http;

import com.google.gson.Gson;
import com.prireto.fc.R;
import com.prireto.fc.http.error.ApiException;
import com.prireto.fc.utils.UIUtils;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit service. The base URL is the setting R.string.server_base_url.
 */
public class RetrofitHelper {
    private static RetrofitHelper instance;
    /** Serialises every JSON body; null fields are left out. */
    public Gson gson = new Gson();
    private final RetrofitService server;

    private RetrofitHelper() {
        // Keeps ApiException's shared code at the HTTP status of the last response (0 = none),
        // which callers read to tell "200 with an empty body" from a failure.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // Reset first, so a request that fails before any response leaves 0 rather
                    // than the status of an earlier call.
                    ApiException.getInstance().setCode(ApiException.WRONG_0);
                    Response response = chain.proceed(chain.request());
                    // Every status is stored, 4xx and 5xx included. The code is one shared value,
                    // so it reflects whichever request finished last.
                    ApiException.getInstance().setCode(response.code());
                    return response;
                })
                .build();
        // Retrofit's builder throws unless the base URL ends in "/".
        server = new Retrofit.Builder()
                .baseUrl(UIUtils.getContext().getString(R.string.server_base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RetrofitService.class);
    }

    /**
     * Synchronized so the client and service are built only once, even on a first call from
     * several threads.
     */
    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    public RetrofitService getServer() {
        return server;
    }
}
