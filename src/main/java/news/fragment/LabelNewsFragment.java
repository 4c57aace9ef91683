/*
 * Lists news tagged with a label taken from the arguments, requested 20 items per page. getData
 * builds the label request. handleNewsListResult records whether more pages exist and passes the
 * items on. Tapping an item opens its detail page.
 */
package news.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.params.news.LabelNewsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.base.adapter.BaseListAdapter;
import app.news.fragment.BaseNewsListFragment;

import newsadapter.NewsAdapterMarker;

@Route(path = "/news/fragment/LabelNewsFragment")
public class LabelNewsFragment extends BaseNewsListFragment {

    public String newsLabel;


    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            newsLabel = bundle.getString("KEY_NEWS_LABEL");
        }
    }

    @Override
    public void getData() {
        if (presenter == null) return;
        LabelNewsParams params = new LabelNewsParams();
        params.setPageNum(pageNum);
        params.setCodeNames(newsLabel);
        params.setPageSize(20);
        presenter.requestNewsByLabel(params);
    }

    @Override
    public void handleNewsListResult(NewsContentResult data) {
        // A null result still reaches finishLoading, so the loading state ends either way.
        if (data != null) {
            noMoreData(data.noMoreData());
            handleNewsList(data.getList());
        }
        finishLoading();
    }


    @Override
    public void onItemClick(BaseListAdapter<?, ?> adapter, View view, int position) {
        NewsItemBean item = (NewsItemBean) adapter.getItem(position);
        openNewsDetail(view, item);
        // Click positions exclude header rows, so the header count is added: with one header,
        // position 3 refreshes row 4, and the position is sent as the payload.
        if (!(adapter instanceof NewsAdapterMarker)) {
            adapter.notifyItemChanged(adapter.getHeaderCount() + position, position);
        }
    }

}
