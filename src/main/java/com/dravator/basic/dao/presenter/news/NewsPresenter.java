/*
 * Builds page requests for channel news, label news and short videos, and sends each through load.
 * load runs the call on the io scheduler and answers on the main thread. A first page (pageNum 1)
 * is saved with LocalDataManager under a cache id: the channel's jsonPath or id, or the
 * short-video path plus its type. When a first-page request fails, load shows that saved page
 * before falling back to an error. Channel lists go through ChannelRequests instead, and every
 * outcome reaches the view, which the constructor binds to this presenter.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.news.LabelNewsParams;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.ChannelRequests;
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
import retrofit2.http.Url;

/**
 * A channel's news pages from the server. The first page is kept, and shown when the server cannot be reached.
 */
public class NewsPresenter implements NewsWrapper.Presenter {
    /**
     * Items asked for per page, sent as pageSize by requestNewsData and requestShortVideoList.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * These are endpoint paths relative to the Retrofit base URL. They are also passed as the
     * requestType tag of handleError, so the view can tell which request failed.
     */
    private static final String NEWS_LIST = "news/list";
    private static final String NEWS_BY_LABEL = "news/label";
    private static final String SHORT_VIDEO_LIST = "video/short/list";
    private static final String CHANNEL_LIST = "channel/list";

    private final Context context;
    private final NewsWrapper.View view;

    /**
     * Package-private so that NewsListPresenter can share it. Every call answers with the same
     * NewsResponse envelope.
     */
    interface NewsApi {
        @GET(NEWS_LIST)
        Observable<NewsResponse> getNewsList(@QueryMap Map<String, String> params);

        @GET
        Observable<NewsResponse> getNewsByPath(@Url String path, @QueryMap Map<String, String> params);

        @GET(NEWS_BY_LABEL)
        Observable<NewsResponse> getNewsByLabel(@QueryMap Map<String, String> params);

        @GET(SHORT_VIDEO_LIST)
        Observable<NewsResponse> getShortVideoList(@QueryMap Map<String, String> params);
    }

    /**
     * This is the server envelope. load treats a null data as a failed answer and passes code and
     * msg on to the view.
     */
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

    /** The channels listed under the params' code; a failed request ends in the view's error. */
    @Override
    public void requestChannelListByCode(ChannelListParams params) {
        // ChannelRequests delivers null for any failed request, which becomes an error with no
        // message and code -1.
        ChannelRequests.requestChannels(context, params, result -> {
            if (result != null) {
                view.handleChannelListByCode(result);
            } else {
                view.handleError(true, null, -1, CHANNEL_LIST);
            }
        });
    }

    /** A page of the channel's news: from its jsonPath when it carries one, else by its id. */
    @Override
    public void requestNewsData(boolean withHeaders, boolean withSticky, boolean withCarousel, ChannelBean channel, int pageNum) {
        // Starts from BaseParam's map and adds the paging fields and flags; the booleans are sent
        // as "true" or "false".
        Map<String, String> params = new BaseParam().getMapNotNull();
        params.put("page", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        params.put("headers", String.valueOf(withHeaders));
        params.put("sticky", String.valueOf(withSticky));
        params.put("carousel", String.valueOf(withCarousel));
        NewsApi api = RetrofitManager.getInstance().create(NewsApi.class);
        String path = channel.getJsonPath();
        // A channel with a jsonPath is fetched from that path without channelId, and its first
        // page is cached under the path. A channel with no jsonPath is asked for by channelId and
        // cached under its id.
        if (!TextUtils.isEmpty(path)) {
            load(api.getNewsByPath(path, params), pageNum, path, NEWS_LIST);
            return;
        }
        params.put("channelId", channel.getId());
        load(api.getNewsList(params), pageNum, channel.getId(), NEWS_LIST);
    }

    /** A page of the news that carry the params' label. */
    public void requestNewsByLabel(LabelNewsParams params) {
        // A pageNum of -1 never counts as a first page: nothing is cached, there is no cache
        // fallback, and errors go out with first set to false.
        load(RetrofitManager.getInstance().create(NewsApi.class).getNewsByLabel(params.getMapNotNull()), -1, null, NEWS_BY_LABEL);
    }

    /** A page of the short videos of a type (0: the ones the user praised). */
    public void requestShortVideoList(int shortVideoType, int pageNum) {
        Map<String, String> params = new BaseParam().getMapNotNull();
        params.put("shortVideoType", String.valueOf(shortVideoType));
        params.put("page", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        // The cache id joins the path and the type, for example "video/short/list0" for type 0, so
        // each type keeps its own first page.
        load(RetrofitManager.getInstance().create(NewsApi.class).getShortVideoList(params), pageNum,
                SHORT_VIDEO_LIST + shortVideoType, SHORT_VIDEO_LIST);
    }

    /** Hands the page to the view; a first page (pageNum 1) is kept under cacheId, and shown when the request fails. */
    private void load(Observable<NewsResponse> request, int pageNum, String cacheId, String requestType) {
        // Created before subscribing, so both callbacks below share this manager.
        LocalDataManager cache = new LocalDataManager(context);
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NewsResponse response) {
                        // With no data, the server's msg and code go to the view, and any earlier
                        // cached page is left as it was.
                        if (response.data == null) {
                            view.handleError(pageNum == 1, response.msg, response.code, requestType);
                            return;
                        }
                        // Only the first page overwrites the cache, so the fallback always shows
                        // the start of a list.
                        if (pageNum == 1) {
                            cache.saveNewsContent(cacheId, response.data);
                        }
                        view.handleNewsContent(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a first page looks in the cache, and a kept result whose list is
                        // null counts as nothing kept. In every other case the exception's message
                        // goes to the view with code -1.
                        NewsContentResult kept = pageNum == 1 ? cache.getNewsContent(cacheId) : null;
                        if (kept != null && kept.getList() != null) {
                            view.handleNewsContent(kept);
                        } else {
                            view.handleError(pageNum == 1, e.getMessage(), -1, requestType);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
