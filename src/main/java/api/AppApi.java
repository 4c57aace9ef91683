/*
 * Talks to the Hoo server through a Retrofit Service obtained from RetrofitManager. The four
 * request methods build a query map and pass it to call, which runs the request on an IO thread
 * and delivers the parsed ApiResponse, or onFailure(null), on the main thread. download works
 * separately: it streams the response body into a file and returns a cold Observable, so nothing
 * is fetched until the caller subscribes.
 */
package api;

import com.dravator.basic.common.http.RetrofitManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import app.hoo.HooSdk;
import callback.ResponseCallback;
import constant.ApiConfig;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import model.ApiResponse;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The Hoo server: the host's mini-program configuration, a package's info and details, its version
 * check, and the package download. A call that reaches no server answers onFailure(null).
 */
public class AppApi {
    /**
     * An eager single instance. The class keeps no other state, so each request stands on its own.
     */
    private static final AppApi INSTANCE = new AppApi();

    public interface Service {
        @GET
        Observable<ApiResponse> get(@Url String url, @QueryMap Map<String, String> query);

        @Streaming
        @GET
        Observable<ResponseBody> download(@Url String url);
    }

    public static AppApi getInstance() {
        return INSTANCE;
    }

    /**
     * Asks RetrofitManager for the Service on each call instead of keeping one.
     */
    public static Service service() {
        return RetrofitManager.getInstance().create(Service.class);
    }

    /**
     * Downloads a package to the file, in the background; the file comes out on the main thread.
     */
    public static Observable<File> download(String url, File file) {
        return service().download(url)
                .subscribeOn(Schedulers.io())
                .map(body -> {
                    // Creates any missing parent folders first, because FileOutputStream cannot
                    // make them.
                    file.getParentFile().mkdirs();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        // Copies 8 KB at a time until read reports no more bytes. Both streams
                        // close at the end, even when a write throws, and the exception then
                        // reaches the subscriber's error path.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    return file;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void requestConfig(ResponseCallback<ApiResponse> callback) {
        Map<String, String> query = new HashMap<>();
        query.put("appId", HooSdk.getInstance().getAppId());
        query.put("appSecret", HooSdk.getInstance().getAppSecret());
        // The host's app id and app secret from HooSdk are sent as query parameters.
        call("hoo/config", query, callback);
    }

    public void getWgtInfo(String appIdentifier, ResponseCallback<ApiResponse> callback) {
        call("hoo/wgt/info", query(appIdentifier), callback);
    }

    public void checkVersion(String appIdentifier, boolean debug, String versionCode, ResponseCallback<ApiResponse> callback) {
        Map<String, String> query = query(appIdentifier);
        query.put("versionCode", versionCode);
        // The boolean is sent as the string "true" or "false".
        query.put("debug", String.valueOf(debug));
        call("hoo/wgt/check", query, callback);
    }

    public void getAppDetail(String appIdentifier, boolean debug, ResponseCallback<ApiResponse> callback) {
        Map<String, String> query = query(appIdentifier);
        query.put("debug", String.valueOf(debug));
        call("hoo/app/detail", query, callback);
    }

    private static Map<String, String> query(String appIdentifier) {
        Map<String, String> query = new HashMap<>();
        query.put("appIdentifier", appIdentifier);
        return query;
    }

    private void call(String path, Map<String, String> query, ResponseCallback<ApiResponse> callback) {
        // The full URL is the base URL followed directly by the path. Because it is passed through
        // @Url, Retrofit uses it as is rather than resolving it against its own base.
        service().get(ApiConfig.baseUrl + path, query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, e -> callback.onFailure(null));
    }
}
