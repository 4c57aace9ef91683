/*
 * Prepares a live column's list. It collects the ids of the lives carried by the list's items,
 * asks live/states for their current states, writes each returned state into its live and then
 * hands the list to the view. It also posts reservations to live/advance. Both requests run on the
 * io scheduler, answer on the main thread and are held in one CompositeDisposable, so destroy
 * stops answers from reaching the view afterwards.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.wrapper.news.STNewsListFragmentWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * A live column: the lives' current states, fetched before the list is shown, and reserving or cancelling a live.
 */
public class STNewsListFragmentPresenter implements STNewsListFragmentWrapper.Presenter {
    private final STNewsListFragmentWrapper.View view;
    /**
     * Holds every running request. clear disposes them but leaves the container usable, so
     * requests can still be added after destroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    interface LiveApi {
        @GET("live/states")
        Observable<StatesResponse> getStates(@QueryMap Map<String, String> params);

        @FormUrlEncoded
        @POST("live/advance")
        Observable<AdvanceResponse> advance(@FieldMap Map<String, String> params, @Field("liveId") String liveId, @Field("status") int status);
    }

    static class StatesResponse {
        int code;
        String msg;
        Map<String, Integer> data;
    }

    static class AdvanceResponse {
        int code;
        String msg;
    }

    public STNewsListFragmentPresenter(Context context, STNewsListFragmentWrapper.View view, Fragment fragment) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * An item's live is the first entry of its style card's content list. With no card, no list or
     * an empty list the result is null, and the callers skip that item.
     */
    private static LiveNewBean live(NewsItemBean item) {
        if (item.getStyleCardBean() == null || item.getStyleCardBean().getContentList() == null
                || item.getStyleCardBean().getContentList().isEmpty()) {
            return null;
        }
        return item.getStyleCardBean().getContentList().get(0).getNewLiveBean();
    }

    /** Sets each live's state from the server, then hands on the list with the position of its first live. */
    @Override
    public void requestLiveListByState(NewsContentResult newsContentResult) {
        List<String> ids = new ArrayList<>();
        int position = -1;
        // A null result or a null list becomes an empty list. The loop is then skipped, ids stays
        // empty and the request still goes out with ids as an empty string.
        List<NewsItemBean> list = newsContentResult == null || newsContentResult.getList() == null ? new ArrayList<>() : newsContentResult.getList();
        for (int i = 0; i < list.size(); i++) {
            LiveNewBean live = live(list.get(i));
            if (live != null) {
                ids.add(live.getId());
                // Keeps only the first live's index: lives at 2 and 5 give position 2.
                position = position < 0 ? i : position;
            }
        }
        // With no live, position stays -1 and is raised to 0, so the view gets 0 both when item 0
        // is a live and when there is none.
        final int livePosition = Math.max(position, 0);
        Map<String, String> params = new BaseParam().getMapNotNull();
        // Joined with commas: ids a and b give "a,b".
        params.put("ids", String.join(",", ids));
        disposables.add(RetrofitManager.getInstance().create(LiveApi.class).getStates(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only lives whose id is a key of the returned map get a new state; the others
                    // keep theirs. A null map changes nothing.
                    for (NewsItemBean item : list) {
                        LiveNewBean live = live(item);
                        if (live != null && response.data != null && response.data.containsKey(live.getId())) {
                            live.setLiveState(response.data.get(live.getId()));
                        }
                    }
                    // The view gets the list on success and on failure alike; after a failed
                    // request every live keeps its old state.
                    view.handleLiveResult(newsContentResult, livePosition);
                }, e -> view.handleLiveResult(newsContentResult, livePosition)));
    }

    /** Status 1 reserves the live, 2 cancels the reservation. */
    @Override
    public void doAdvance(String liveId, int position, int status) {
        // Only code 200 counts as success. The view then gets back the row's position and the
        // status sent, so it can update that row. Other codes and failures go to handleError with
        // the message second and the path last.
        disposables.add(RetrofitManager.getInstance().create(LiveApi.class).advance(new BaseParam().getMapNotNull(), liveId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.code == 200) {
                        view.handleDoAdvance(position, status);
                    } else {
                        view.handleError(false, response.msg, response.code, "live/advance");
                    }
                }, e -> view.handleError(false, e.getMessage(), -1, "live/advance")));
    }

    @Override
    public void destroy() {
        disposables.clear();
    }
}
