/*
 * Searches a channel's contents by sending the params' map as the query to news/search. The
 * request runs on the io scheduler and the answer comes back on the main thread. An answer with
 * data goes to handleChannelAllContentsResult. The constructor registers the presenter with its
 * view.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.main.UrlSearchFragmentWrapper;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * A channel's contents that match the search keyword, from the server.
 */
public class UrlSearchFragmentPresenter implements UrlSearchFragmentWrapper.Presenter {
    private static final String SEARCH = "news/search";
    private final UrlSearchFragmentWrapper.View view;

    interface SearchApi {
        @GET(SEARCH)
        Observable<SearchResponse> getChannelAllContents(@QueryMap Map<String, String> params);
    }

    static class SearchResponse {
        int code;
        String msg;
        NewsContentResult data;
    }

    public UrlSearchFragmentPresenter(Context context, UrlSearchFragmentWrapper.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void requestChannelAllContents(GetChannelAllContentsParams params) {
        RetrofitManager.getInstance().create(SearchApi.class).getChannelAllContents(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // An answer without data goes to handleError with its msg and code, and a
                    // failed request with -1 and the exception's message. Both pass true as the
                    // first argument, where the other presenters pass false, and the path last.
                    if (response.data == null) {
                        view.handleError(true, response.msg, response.code, SEARCH);
                    } else {
                        view.handleChannelAllContentsResult(response.data);
                    }
                }, e -> view.handleError(true, e.getMessage(), -1, SEARCH));
    }
}
