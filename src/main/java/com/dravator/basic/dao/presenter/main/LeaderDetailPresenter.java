/*
 * Fetches a leader's detail with a GET on leader/detail, sending the params' leader id as the
 * leaderId query. The constructor registers the presenter with its view. Each requestLeaderDetail
 * call then runs on the io scheduler and delivers on the Android main thread, to
 * handleLeaderDetail when data is present.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.main.LeaderDetailParams;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.dao.wrapper.main.LeaderDetailWrapper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * A leader's detail, from the server; no detail (or a failed request) goes to the view's handleError.
 */
public class LeaderDetailPresenter implements LeaderDetailWrapper.Presenter {
    private static final String DETAIL = "leader/detail";
    private final LeaderDetailWrapper.View view;

    interface LeaderApi {
        @GET(DETAIL)
        Observable<DetailResponse> getLeaderDetail(@Query("leaderId") String leaderId);
    }

    /**
     * code and msg reach the view only when data is null.
     */
    static class DetailResponse {
        int code;
        String msg;
        LeaderDetailBean data;
    }

    public LeaderDetailPresenter(Context context, LeaderDetailWrapper.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void requestLeaderDetail(LeaderDetailParams params) {
        // Failures pass -1 as the code and the exception's message. Here handleError gets the path
        // second and the message last, the reverse of MainActivityPresenter's calls.
        RetrofitManager.getInstance().create(LeaderApi.class).getLeaderDetail(params.getLeaderId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.data == null) {
                        view.handleError(false, DETAIL, response.code, response.msg);
                    } else {
                        view.handleLeaderDetail(response.data);
                    }
                }, e -> view.handleError(false, DETAIL, -1, e.getMessage()));
    }
}
