package com.evvavex.mk.http;

import android.content.Context;

import com.solritec.common.client.constants.NetConstant;
import com.solritec.common.client.utils.Tools;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the app's server, on NetConstant.NEWS_URL. The system property "mk.api.url",
 * when set, replaces every base address (the app's and the notice server's), e.g. to reach a local
 * server. Each call carries the stored login's "token" and "uid" headers while a user is logged in.
 */
public class ApiClient {

    public static final String URL_PROPERTY = "mk.api.url";

    private static OkHttpClient client;
    private static Retrofit retrofit;
    private static String retrofitUrl;

    public static synchronized void init(Context context) {
        // Sets a 10 MiB response cache in the app's cache directory, so answers can be reused
        // across requests.
        client = newClient(new Cache(new File(context.getCacheDir(), "http"), 10 * 1024 * 1024));
        // Forces create(Class) to rebuild on the new client; Retrofits built earlier by
        // create(String) keep the old one.
        retrofit = null;
    }

    /** A service of the app's server. */
    public static synchronized <T> T create(Class<T> service) {
        // Built again when the setting changed since the last call.
        String url = baseUrl(NetConstant.NEWS_URL);
        if (retrofit == null || !url.equals(retrofitUrl)) {
            retrofit = create(url);
            retrofitUrl = url;
        }
        // A new service proxy on each call, over the shared Retrofit.
        return retrofit.create(service);
    }

    /** A Retrofit on the given base address, or on the "mk.api.url" one when that is set. */
    public static synchronized Retrofit create(String baseUrl) {
        // Without init, a client with no cache is made, so requests still work.
        if (client == null) {
            client = newClient(null);
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl(baseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static OkHttpClient newClient(Cache cache) {
        return new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // Read on every request, so logging in or out takes effect without rebuilding
                    // the client.
                    String token = Tools.getTokenorNull();
                    String uid = Tools.getUidorNull();
                    // header() replaces any value the caller set; without a login, neither header
                    // is sent.
                    if (token != null) request.header("token", token);
                    if (uid != null) request.header("uid", uid);
                    return chain.proceed(request.build());
                })
                .build();
    }

    private static String baseUrl(String defaultUrl) {
        String url = System.getProperty(URL_PROPERTY);
        // An unset or blank property falls back to the given address.
        if (url == null || url.trim().isEmpty()) return defaultUrl;
        url = url.trim();
        // Retrofit needs a base URL that ends in '/', so a value without the final slash gets one
        // added.
        return url.endsWith("/") ? url : url + "/";
    }
}
