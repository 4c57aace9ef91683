package com.dravator.basic.common.http;


import java.io.IOException;

import app.network.BaseUrlCallFactory;
import app.network.BaseUrlHolder;
import app.network.SignatureInterceptor;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one Retrofit: signed requests, the BaseUrlName rewrite and safe mode, Gson bodies and
 * RxJava2 calls.
 * <p>
 * Setting: the system property {@value #BACKEND_PROPERTY} (for example "http://127.0.0.1:8080")
 * sends every request for a placeholder host (*.example) to that server instead; the request keeps
 * its path and query, and names the host it was meant for in the header "X-Original-Host".
 */
public class RetrofitManager {
    public static final String BACKEND_PROPERTY = "app.backend";
    public static final String BASE_URL = "https://api.news.example/";

    private static volatile RetrofitManager instance;
    private final Retrofit retrofit;

    public interface ProgressListener {
        void onProgress(long written, long total);
    }

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new SignatureInterceptor())
                .addInterceptor(RetrofitManager::toBackend)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .callFactory(new BaseUrlCallFactory(client) {
                    @Override
                    public HttpUrl resolveUrl(String headerValue, Request request) {
                        HttpUrl base = HttpUrl.parse(BaseUrlHolder.baseUrl);
                        return base == null ? null : request.url().newBuilder()
                                .scheme(base.scheme()).host(base.host()).port(base.port()).build();
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    private static Response toBackend(okhttp3.Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = backendUrl(request.url());
        if (url == request.url()) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().url(url).header("X-Original-Host", request.url().host()).build());
    }

    /**
     * Where a web view loads a page from (it makes its own requests): a placeholder host's URL on the
     * server the setting names, when it is set; any other URL as it is.
     */
    public static String backendUrl(String url) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        return httpUrl == null ? url : backendUrl(httpUrl).toString();
    }

    private static HttpUrl backendUrl(HttpUrl url) {
        HttpUrl backend = HttpUrl.parse(System.getProperty(BACKEND_PROPERTY, ""));
        if (backend == null || !url.host().endsWith(".example")) {
            return url;
        }
        return url.newBuilder().scheme(backend.scheme()).host(backend.host()).port(backend.port()).build();
    }
}
