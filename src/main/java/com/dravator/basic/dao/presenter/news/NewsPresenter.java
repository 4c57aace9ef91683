package com.dravator.basic.dao.presenter.news;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.news.NewsWrapper;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * A channel's news pages from the server. The first page is kept, and shown when the server cannot be reached.
 */
public class NewsPresenter implements NewsWrapper.Presenter {
    public static final int PAGE_SIZE = 10;
    private static final String NEWS_LIST = "news/list";

    private final Context context;
    private final NewsWrapper.View view;

    interface NewsApi {
        @GET(NEWS_LIST)
        Observable<NewsResponse> getNewsList(@QueryMap Map<String, String> params);
    }

    static class NewsResponse {
        int code;
        String msg;
        NewsContentResult data;
    }

    public NewsPresenter(Context context, NewsWrapper.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void requestNewsData(boolean withHeaders, boolean withSticky, boolean withCarousel, ChannelBean channel, int pageNum) {
        Map<String, String> params = new BaseParam().getMapNotNull();
        params.put("channelId", channel.getId());
        params.put("page", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        params.put("headers", String.valueOf(withHeaders));
        params.put("sticky", String.valueOf(withSticky));
        params.put("carousel", String.valueOf(withCarousel));
        LocalDataManager cache = new LocalDataManager(context);
        RetrofitManager.getInstance().create(NewsApi.class).getNewsList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NewsResponse response) {
                        if (response.data == null) {
                            view.handleError(pageNum == 1, response.msg, response.code, NEWS_LIST);
                            return;
                        }
                        if (pageNum == 1) {
                            cache.saveNewsContent(channel.getId(), response.data);
                        }
                        view.handleNewsResult(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        NewsContentResult kept = pageNum == 1 ? cache.getNewsContent(channel.getId()) : null;
                        if (kept != null && kept.getList() != null) {
                            view.handleNewsResult(kept);
                        } else {
                            view.handleError(pageNum == 1, e.getMessage(), -1, NEWS_LIST);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
