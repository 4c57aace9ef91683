/*
 * Asks the server for the points task of an action code, optionally on one content, and hands the
 * answer to a callback on the main thread. The short overload passes no content id. The long one
 * builds the query map, runs the request on the io scheduler and turns an error into a null
 * answer. On success the callback runs once for each emitted item.
 */
package com.dravator.basic.dao.utils;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.response.news.IntegralTaskBean;

import java.util.HashMap;

import api.NewsBankApi;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function1;

/**
 * Looks up the points task of an action; the callback gets null when the action has none.
 */
public class IntegralTaskUtils {

    public static void getTaskData(Context context, String code, Function1<IntegralTaskBean, Void> callback) {
        getTaskData(context, null, code, callback);
    }

    /**
     * The task of the action on one content (id may be null).
     */
    public static void getTaskData(Context context, String id, String code, Function1<IntegralTaskBean, Void> callback) {
        // Without a code there is nothing to ask for. The callback gets null at once, on the
        // caller's thread, and no request is made.
        if (code == null) {
            callback.invoke(null);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        // contentId is sent only when an id is given. The code-only overload always arrives here
        // with null.
        if (id != null) {
            params.put("contentId", id);
        }
        RetrofitManager.getInstance().create(NewsBankApi.class)
                .getIntegralTask(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IntegralTaskBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IntegralTaskBean task) {
                        // Runs on the main thread because of observeOn above, so the callback may
                        // touch views.
                        callback.invoke(task);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error of the request stream reaches the caller as null, the same
                        // answer as a missing code, so callers cannot tell the two apart.
                        callback.invoke(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
