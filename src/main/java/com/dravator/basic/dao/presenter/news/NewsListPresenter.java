/*
 * Requests one page of a channel's news with the params' map and hands the result's data to the
 * view on the main thread. Any failure goes to the view's error handler under the "news/list" tag.
 * It borrows NewsPresenter's package-private NewsApi and NewsResponse, so it has to stay in that
 * package.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.wrapper.news.NewsListWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A channel's news pages by publish time, newest first.
 */
public class NewsListPresenter implements NewsListWrapper.Presenter {
    private final NewsListWrapper.View view;

    public NewsListPresenter(Context context, NewsListWrapper.View view) {
        this.view = view;
        // Registering here lets the view call requestNewsList as soon as it is constructed.
        view.setPresenter(this);
    }

    @Override
    public void requestNewsList(NewsContentListParams params) {
        // The call runs on the io scheduler and its callbacks run on the main thread, so the view
        // is only touched on the UI thread.
        RetrofitManager.getInstance().create(NewsPresenter.NewsApi.class).getNewsList(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsPresenter.NewsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NewsPresenter.NewsResponse response) {
                        // The whole result goes to the view as it arrived, with no code check and
                        // no caching; paging is left to the view.
                        view.handleNewsListResponse(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // true marks this as a first-page error, and -1 is passed because a
                        // transport failure has no server code.
                        view.handleError(true, e.getMessage(), -1, "news/list");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
