/*
 * On the first page, and only when the feature switch is on, the news list gets up to two product
 * cards inserted after its first item before it is shown. handleNewsList chooses the path.
 * loadBankProducts runs two product queries in parallel, merges their results into the page on a
 * background thread and hands the merged list to the base handleNewsList on the main thread.
 * gzBankUrls, loaded in onCreate, supplies each card's link.
 */
package news.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pdmi.gansu.dao.model.response.news.NewsBankWealthBean;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.news.GzBankDepPdParams;
import com.dravator.basic.dao.model.response.news.GzBankDepPdResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.LifecycleTransformerUtils;
import com.dravator.basic.dao.utils.AppFeatureConfig;
import com.dravator.basic.news.R;

import api.NewsBankApi;
import app.news.fragment.BaseNewsListFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.BiFunction;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/fragment/GzBankFragment")
public class GzBankFragment extends BaseNewsListFragment {

    /**
     * Read from a string-array resource in onCreate; indexes 1 and 2 are used, so the array needs
     * at least three entries.
     */
    public String[] gzBankUrls;

    /**
     * items is the page as received by handleNewsList and may be null. The list reaches the base
     * handleNewsList either merged from onNext or unchanged from onError.
     */
    public final void loadBankProducts(List<NewsItemBean> items) {
        NewsBankApi bankApi = RetrofitManager.getInstance().create(NewsBankApi.class);

        BaseParam finParam = new GzBankDepPdParams("ApiQryFincPdInfo");
        BaseParam depParam = new GzBankDepPdParams("ApiQryDepPdInfo");

        // zip pairs one result from each query. onErrorReturnItem replaces a failed query with an
        // empty result, so zip still emits. The network calls and the merge run on the io
        // scheduler, and the result is delivered on the main thread.
        Observable.zip(
                bankApi.queryProducts(finParam.getMapNotNull()).onErrorReturnItem(new GzBankDepPdResult()),
                bankApi.queryProducts(depParam.getMapNotNull()).onErrorReturnItem(new GzBankDepPdResult()),
                new BiFunction<GzBankDepPdResult, GzBankDepPdResult, List<NewsItemBean>>() {
                    @Override
                    public List<NewsItemBean> apply(GzBankDepPdResult finResult, GzBankDepPdResult depResult) throws Exception {

                        // Works on a copy, so the caller's list is not changed by the insertion.
                        List<NewsItemBean> newsList = items == null ? new ArrayList<>() : new ArrayList<>(items);
                        List<NewsItemBean> addList = new ArrayList<>();
                        try {
                            if (finResult.isSuccess() && finResult.getData() != null && finResult.getData().getInfo() != null && finResult.getData().getInfo().getList() != null) {
                                List<NewsBankWealthBean> list = finResult.getData().getInfo().getList();
                                if (!list.isEmpty()) {
                                    NewsItemBean newsItemBean = new NewsItemBean();
                                    newsItemBean.setId("gz_bank_finc");
                                    newsItemBean.setContentType(36070001);
                                    List<NewsBankWealthBean> dataList = new ArrayList<>();
                                    // Each card keeps at most the first two products: a
                                    // five-product response keeps elements 0 and 1, and a
                                    // one-product response keeps that one.
                                    if (list.size() > 2) {
                                        dataList.addAll(list.subList(0, 2));
                                    } else {
                                        dataList.addAll(list);
                                    }
                                    newsItemBean.setNewsBankWealthBeans(dataList);
                                    newsItemBean.setDep(false);
                                    // This card takes the second resource entry; the card built
                                    // below with setDep(true) takes the third.
                                    newsItemBean.setGzBankUrl(gzBankUrls[1]);
                                    addList.add(newsItemBean);
                                }
                            }

                            if (depResult.isSuccess() && depResult.getData() != null && depResult.getData().getInfo() != null && depResult.getData().getInfo().getList() != null) {
                                List<NewsBankWealthBean> list = depResult.getData().getInfo().getList();
                                if (!list.isEmpty()) {
                                    NewsItemBean newsItemBean = new NewsItemBean();
                                    newsItemBean.setId("gz_bank_dep");
                                    newsItemBean.setContentType(36070001);
                                    List<NewsBankWealthBean> dataList = new ArrayList<>();
                                    if (list.size() > 2) {
                                        dataList.addAll(list.subList(0, 2));
                                    } else {
                                        dataList.addAll(list);
                                    }
                                    newsItemBean.setNewsBankWealthBeans(dataList);
                                    newsItemBean.setDep(true);
                                    newsItemBean.setGzBankUrl(gzBankUrls[2]);
                                    addList.add(newsItemBean);
                                }

                            }

                            // Cards go at index 1, after the first news item. A page [A, B, C]
                            // with both cards becomes [A, fin, dep, B, C], and an empty page
                            // becomes [fin, dep].
                            if (!addList.isEmpty()) {
                                if (newsList.size() > 0) {
                                    newsList.addAll(1, addList);
                                } else {
                                    newsList.addAll(addList);
                                }
                            }
                        } catch (Exception e) {
                            // An exception anywhere in the block leaves newsList as the plain
                            // copy, because addList is merged only at the end; the page is still
                            // returned.
                            e.printStackTrace();
                        }
                        return newsList;
                    }
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleTransformerUtils.bindLifecycle(this))
                .subscribe(new Observer<List<NewsItemBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(List<NewsItemBean> data) {
                        // Calls the base version directly. Going through this class's
                        // handleNewsList would start loadBankProducts again on page 1.
                        GzBankFragment.super.handleNewsList(data);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Falls back to the unmodified page, or to an empty list when items is
                        // null, so the page is still handed on.
                        List<NewsItemBean> newsList = items == null ? new ArrayList<>() : items;
                        GzBankFragment.super.handleNewsList(newsList);
                    }
                });
    }

    @Override
    public void handleNewsList(List<NewsItemBean> data) {
        // Only the first page gets cards; later pages, and the case where the switch is off, go
        // straight to the base handler.
        if (pageNum == 1 && AppFeatureConfig.isGzBankEnabled()) {
            loadBankProducts(data);
        } else {
            super.handleNewsList(data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadBankProducts indexes into this array, so it must be loaded before the first page is
        // handled.
        gzBankUrls = getResources().getStringArray(R.array.gz_bank_url_list);
    }
}
