package app.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.base.adapter.BaseListAdapter;
import app.news.adapter.NewsListAdapter;

/**
 * The plain news list of a channel, each row drawn by the holder of its style.
 */
@Route(path = "/news/fragment/NewsFragment")
public class NewsFragment extends BaseNewsListFragment {

    @Override
    public BaseListAdapter getRecyclerAdapter() {
        NewsListAdapter newsAdapter = new NewsListAdapter(getContext());
        newsAdapter.setChannel(channel);
        return newsAdapter;
    }
}
