package share;

import com.dravator.basic.common.http.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Whether an address answers: a HEAD request in the background; the answer (a 2xx status) comes on the main
 * thread, false when the request fails.
 */
public class UrlChecker {

    public interface Callback {
        void onResult(boolean reachable);
    }

    public static void check(String url, Callback callback) {
        Observable.fromCallable(() -> {
                    Request request = new Request.Builder().url(url).head().build();
                    try (Response response = RetrofitManager.getInstance().getRetrofit().callFactory().newCall(request).execute()) {
                        return response.isSuccessful();
                    }
                })
                .onErrorReturnItem(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onResult);
    }
}
