/*
 * Serves the launcher activity in four ways: it refetches the site configuration and refreshes the
 * variant flags, reports an open_app event, hands the view the locally stored user, and fetches
 * the user from user/info. The constructor registers the presenter with its view. The user-info
 * request runs on the io scheduler and answers on the main thread.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.utils.AppVariantUtils;
import com.dravator.basic.dao.utils.SiteVariantFlags;
import com.dravator.basic.dao.wrapper.main.MainActivityWrapper;

import java.util.Map;

import app.user.UserManager;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The launcher activity's data: the app configuration, the "app opened" report and the user.
 */
public class MainActivityPresenter implements MainActivityWrapper.Presenter {
    private final Context context;
    private final MainActivityWrapper.View view;

    interface UserInfoApi {
        @GET("user/info")
        Observable<UserInfoResponse> getUserInfo(@QueryMap Map<String, String> params);
    }

    static class UserInfoResponse {
        int code;
        String msg;
        UserInfoBean data;
    }

    public MainActivityPresenter(Context context, MainActivityWrapper.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * The app configuration travels with the site configuration: it is fetched again and read anew.
     */
    @Override
    public void requestAppConfig() {
        // refresh runs inside the callback, once the fetch reports back, so the flags are read
        // from the new site info. The result is not used, and Unit.INSTANCE is returned because
        // the callback is a Kotlin function type.
        AppVariantUtils.fetchSiteInfo(context, result -> {
            SiteVariantFlags.refresh();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void setOpenApp() {
        // Sends the event with null in place of attributes.
        AppStatisticUtils.getInstance().onEvent("open_app", null);
    }

    /**
     * Hands the stored user to the view; when the user has changed, the follow list has too.
     */
    @Override
    public void userLocalData(boolean changed) {
        // Reads UserManager on each call, so the view gets the stored copy as it is now.
        view.handleUserInfo(UserManager.getInstance().getUserInfo());
        if (changed) {
            view.handleUserFollowList();
        }
    }

    @Override
    public void userInfo(UserInfoParams params) {
        // The params' map goes out as the query. Only a non-null data reaches handleUserInfo. Any
        // answer without data, whatever its code, goes to handleError with msg second and the path
        // last. A failed request goes there with -1 and the exception's message.
        RetrofitManager.getInstance().create(UserInfoApi.class).getUserInfo(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UserInfoResponse response) {
                        if (response.data != null) {
                            view.handleUserInfo(response.data);
                        } else {
                            view.handleError(false, response.msg, response.code, "user/info");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.handleError(false, e.getMessage(), -1, "user/info");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
