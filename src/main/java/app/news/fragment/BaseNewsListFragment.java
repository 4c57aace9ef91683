/*
 * Loads and shows a channel's news page by page. onCreate reads the channel from the arguments,
 * and onViewCreated builds the adapter and list, then the presenter. Each load (the lazy first
 * show, a pull, a load-more or a tap on the empty view) sets pageNum and calls getData. The
 * presenter answers through handleNewsContent or handleError, and results flow through
 * onNewsContentResult, handleNewsListResult and handleNewsList into the adapter, which replaces
 * its rows on page 1 and appends otherwise. pageNum is the shared state: it decides between
 * replace and append and whether header rows are kept, and a failed load-more rolls it back.
 */
package app.news.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.base.LazyLoadFragment;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.news.NewsPresenter;
import com.dravator.basic.dao.wrapper.news.NewsWrapper;
import com.dravator.basic.news.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dravator.basic.dao.model.response.ChannelListResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.base.adapter.BaseListAdapter;
import app.launch.NewsNavigator;
import app.news.adapter.NewsListAdapter;

/**
 * A channel's paged news list (the channel comes in the "channel" argument): the first page when the page is first
 * shown, the first page again on a pull, the next page on a load-more until the server says it was the last; an
 * empty list shows "no content", a failed first page (with nothing kept) the error state, tapped to retry. A tapped
 * news row opens its page. Subclasses may change the adapter, what is requested and how results are shown; one
 * that takes events (@Subscribe) is registered with EventBus while it lives.
 */
public abstract class BaseNewsListFragment extends LazyLoadFragment implements NewsWrapper.View {
    public static final String KEY_CHANNEL = "channel";

    /**
     * Read from the arguments in onCreate, before the adapter is built, so getRecyclerAdapter can
     * hand it on.
     */
    protected ChannelBean channel;
    protected List<ChannelBean> channelList;
    protected NewsPresenter presenter;
    protected BaseListAdapter adapter;
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    /**
     * The page last asked for, counting from 1; it is set before each request and read again when
     * the answer arrives.
     */
    protected int pageNum = 1;
    protected int pageSize = NewsPresenter.PAGE_SIZE;
    protected Context context;
    /**
     * Progress view shown during the first load or a retry.
     */
    private View loadingView;
    /**
     * One view serves both the no-content text and the load-error text.
     */
    private TextView emptyView;

    /** The news adapter: each row drawn by the holder of its style. */
    public BaseListAdapter getRecyclerAdapter() {
        NewsListAdapter newsAdapter = new NewsListAdapter(getContext());
        // Set here so rows can read the channel through getChannelInfo.
        newsAdapter.setChannel(channel);
        return newsAdapter;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBundle(getArguments());
        // Registered here and unregistered in onDestroy, so events reach the fragment for its
        // whole life, whether or not its view exists.
        if (hasSubscribers()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked first, since only subclasses with @Subscribe methods were registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** Whether a subclass takes events (EventBus refuses a subscriber without any). */
    private boolean hasSubscribers() {
        // getMethods lists public methods, inherited ones included, which is where EventBus looks
        // for subscribers.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            channel = bundle.getParcelable(KEY_CHANNEL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_fragment_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recycler_view);
        loadingView = view.findViewById(R.id.pb_loading);
        emptyView = view.findViewById(R.id.tv_empty);
        // Builds the list before the presenter that fills it.
        initWidget(savedInstanceState);
        initData(savedInstanceState);
    }

    public void initWidget(Bundle savedInstanceState) {
        adapter = getRecyclerAdapter();
        recyclerView.setLayoutManager(getLayoutManager());
        RecyclerView.ItemDecoration decoration = getDividerItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        emptyView.setOnClickListener(v -> {
            // A retry shows the spinner, then reloads from page 1 just like a pull.
            showLoading();
            onRefresh(refreshLayout);
        });
    }

    public void initData(Bundle savedInstanceState) {
        presenter = new NewsPresenter(getContext(), this);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    /** The first showing of a view loads the first page. */
    @Override
    public void onLazyLoadResume() {
        // Restarts at page 1, so rows already shown are replaced rather than added to.
        pageNum = 1;
        showLoading();
        getData();
    }

    public ChannelBean getChannelBean() {
        return channel;
    }

    public NewsPresenter getNewsPresenter() {
        return presenter;
    }

    public ChannelBean currentChannel() {
        return channel;
    }

    public void getData() {
        requestNewsList();
    }

    public void requestNewsList() {
        // With no channel, nothing is requested.
        if (channel != null) {
            presenter.requestNewsData(true, false, false, channel, pageNum);
        }
    }

    public void requestChildChannelList() {
    }

    @Override
    public void handleChannelListByCode(ChannelListResult data) {
    }

    public void onRefresh(RefreshLayout layout) {
        pageNum = 1;
        getData();
    }

    public void onLoadMore(RefreshLayout layout) {
        // Incremented before the request; handleError steps it back if the page fails, so the next
        // load-more asks for the same page.
        pageNum++;
        getData();
    }

    @Override
    public void setPresenter(NewsWrapper.Presenter presenter) {
    }

    @Override
    public void handleNewsContent(NewsContentResult result) {
        onNewsContentResult(result);
    }

    /** The sticky news of the channel; this list shows none. */
    public void handleNewsResult(NewsContentResult data) {
    }

    /** The channel's banner; this list shows none. */
    public void handleBannerResult(NewsContentResult data) {
    }

    public void onNewsContentResult(NewsContentResult result) {
        if (result == null) {
            // A missing result counts as an error; the flag is true only for the first page.
            handleError(pageNum == 1, null, -1, null);
            return;
        }
        handleNewsListResult(result);
    }

    /** A page: the first brings the header rows above its items, where the news adapter draws them. */
    @SuppressWarnings("unchecked")
    public void handleNewsListResult(NewsContentResult result) {
        // Tells the refresh layout whether load-more may still fire after this page.
        noMoreData(result.noMoreData());
        List<Object> rows = new ArrayList<>();
        // Header rows come only with page 1, and only into the news adapter, whose typed delegates
        // can draw them; for example, 2 headers and 10 items give 12 rows.
        if (pageNum == 1 && result.getHeaders() != null && adapter instanceof NewsListAdapter) {
            rows.addAll(result.getHeaders());
        }
        if (result.getList() != null) {
            rows.addAll(result.getList());
        }
        // Raw cast so that the mixed list of header objects and news items can pass as a news
        // list.
        handleNewsList((List) rows);
        hideLoadingState();
    }

    @SuppressWarnings("unchecked")
    public void handleNewsList(List<NewsItemBean> list) {
        if (pageNum == 1) {
            // Page 1 replaces all rows with a copy of the list, so later appends do not touch the
            // caller's list.
            adapter.setData(new ArrayList<>(list));
        } else {
            adapter.addData(list);
        }
        // Checked after the merge, so an empty later page keeps the rows already shown.
        if (adapter.getData().isEmpty()) {
            showNoContent();
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    public void noMoreData(boolean noMoreData) {
        refreshLayout.setNoMoreData(noMoreData);
    }

    @Override
    public void handleError(boolean main, String error, int errorCode, String requestType) {
        if (pageNum > 1) {
            // Undoes the increment of a failed load-more; page 1 stays 1.
            pageNum--;
        }
        hideLoadingState();
        // The error text shows only when no rows are left to keep; otherwise the failed page is
        // simply dropped.
        if (adapter.getData().isEmpty()) {
            emptyView.setText(R.string.news_load_error);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public void showNoContent() {
        hideLoadingState();
        emptyView.setText(R.string.news_no_content);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoadingState() {
        loadingView.setVisibility(View.GONE);
        // Ends both the pull and the load-more animations, whichever is running.
        finishRefreshLayout();
        finishLoading();
    }

    public void finishRefreshLayout() {
        refreshLayout.finishRefresh();
    }

    public void finishLoading() {
        loadingView.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
    }

    /** A tapped row: a news item opens its page. */
    public void onItemClick(BaseListAdapter<?, ?> adapter, View view, int position) {
        // Header rows and other objects are ignored; only news items open a page.
        Object item = adapter.getItem(position);
        if (item instanceof NewsItemBean) {
            openNewsDetail(view, (NewsItemBean) item);
        }
    }

    public void openNewsDetail(View view, NewsItemBean item) {
        NewsNavigator.openNewsDetail(getContext(), item, view, channel);
    }
}
