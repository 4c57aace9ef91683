/*
 * Shows the results of one search keyword as an embedded web page, and for the default page type
 * also as a short native news list below it. initBundle reads back the arguments that newInstance
 * wrote and turns the type label into pageType. initData then picks the web container and, only
 * for type 2, builds the list. When the web fragment reports that its page has loaded, getData
 * asks the presenter for the channel's contents. The answer comes back through
 * handleChannelAllContentsResult into handleNewsList, which trims the list, shows or hides it and
 * sets the empty layout's state.
 */
package app.search;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseListAdapter;

import app.launch.NewsNavigator;
import app.news.adapter.NewsListAdapter;

import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseViewBindingFragment;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.events.SearchEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.main.UrlSearchFragmentPresenter;
import com.dravator.basic.dao.utils.AppVariantUtils;
import com.dravator.basic.dao.wrapper.main.UrlSearchFragmentWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.FragmentSearchUrlBinding;
import com.dravator.basic.main.fragment.UrlFragment;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemClickListener;

import kotlin.Unit;

public class SearchUrlFragment
        extends BaseViewBindingFragment<FragmentSearchUrlBinding>
        implements UrlSearchFragmentWrapper.View {
    /**
     * Set from the "channelId" argument and copied into channel in initData; it is the only
     * channel field this class fills in itself.
     */
    public String channelId;
    public String keyword;
    public String searchType;

    public ChannelBean channel;
    public UrlSearchFragmentWrapper.Presenter presenter;
    public EmptyLayout emptyLayout;
    public NewsListAdapter newsAdapter;

    public OnMoreClickListener moreClickListener;

    /**
     * Derived from searchType by resolveTypeCode. It chooses the layout path in initData and is
     * sent to the web page as its pageType parameter.
     */
    public int pageType;

    /**
     * The argument keys written here must match the ones initBundle reads ("channelId",
     * "search_key", "type"). The event is stored as a Parcelable, so the passed object has to
     * implement that interface.
     */
    public static SearchUrlFragment newInstance(
            String channelId, String query, String typeLabel, SearchEvent searchEvent) {
        SearchUrlFragment fragment = new SearchUrlFragment();
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        args.putString("search_key", query);
        args.putString("type", typeLabel);
        args.putParcelable("searchEvent", (Parcelable) searchEvent);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Forwards clicks on the "more" view to the registered listener; with no listener set, the
     * click does nothing.
     */
    private void onMoreClick(View view) {
        if (moreClickListener != null) {
            moreClickListener.onMoreClick();
        }
    }

    /**
     * Builds a first-page request for the channel's content filtered by the keyword and hands it
     * to the presenter, whose answer arrives in handleChannelAllContentsResult. Only page 1 is
     * ever requested, which matches handleNewsList showing at most three items.
     */
    private void getData() {
        GetChannelAllContentsParams params = new GetChannelAllContentsParams();
        // A virtual channel sends no id, only its alias and source. Otherwise the id comes from
        // getOtherChannelId when the source type is "other", and from getId in every other case,
        // including a null source type, because TextUtils.equals accepts nulls.
        if (!channel.isVirtual()) {
            boolean isOtherSource = TextUtils.equals(channel.getSourceType(), "other");
            String resolvedChannelId = isOtherSource
                ? channel.getOtherChannelId()
                : channel.getId();
            params.setChannelId(resolvedChannelId);
        }
        params.setChannelCode(channel.getAlias());
        params.setChannelSource(channel.getSourceType());
        params.setPageNum(1);
        params.setKeyword(keyword);
        // A true preference sends searchType 1; anything else sends 0.
        boolean isTitleSearch = SpUtils.getBoolean(context, "KEY_IS_TITLE_SEARCH");
        params.setSearchType(isTitleSearch ? 1 : 0);
        params.setColor(AppThemeInstance.getInstance().getThemeColor());
        // Created lazily, so a presenter supplied earlier through setPresenter is kept and not
        // replaced.
        if (presenter == null) {
            presenter = new UrlSearchFragmentPresenter(context, this);
        }
        presenter.requestChannelAllContents(params);
    }

    /**
     * Embeds a UrlFragment for the search page and makes its load-finished callback start getData,
     * so the native list is requested only after the web page has loaded. For example, pageType 2
     * and keyword "abc" give a URL ending in "#/?pageType=2&keywords=abc". The part before it
     * depends on AppVariantUtils.isVariantG().
     */
    public final void addWebFragment(int containerId) {
        WebBean webBean = new WebBean();
        webBean.setType(3);
        boolean isVariantG = AppVariantUtils.isVariantG();
        String prefix = isVariantG ? "HuiZhouSearch" : "qmtSearch";
        String url = "MediaConvergenceXinhua-"
                + prefix
                + "#/?pageType="
                + pageType
                + "&keywords="
                + keyword.replace("%", "%25").replace("&", "%26").replace("#", "%23").replace("=", "%3D");
        webBean.setUrl(url);
        UrlFragment urlFragment = UrlFragment.newInstance(webBean, false);
        urlFragment.setOnLoadFinished(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                getData();
                return null;
            }
        });
        // Added under its class name as the tag, into whichever container initData chose.
        addFragment(containerId, urlFragment, UrlFragment.class.getName());
    }

    /**
     * Shows at most the first three items, so a list of five keeps indexes 0 to 2. A null or empty
     * list hides the list container instead.
     */
    private void handleNewsList(List<NewsItemBean> contents) {
        if (newsAdapter == null) {
            return;
        }
        List<NewsItemBean> items = contents;
        if (items != null && items.size() > 3) {
            items = items.subList(0, 3);
        }
        newsAdapter.setData(items == null ? null : new ArrayList<>(items));

        ConstraintLayout container = (ConstraintLayout) findViewById(R.id.cl_container);
        boolean showContainer = items != null && !items.isEmpty();
        if (showContainer) {
            // With items present, the container becomes visible at once, and the empty layout's
            // switch to error type 4 is posted on the empty layout itself to run 1000 ms later.
            emptyLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    emptyLayout.setErrorType(4);
                }
            }, 1000L);
            container.setVisibility(View.VISIBLE);
        } else {
            // With no items, the list container is hidden and a layout listener is added to
            // flUrlContainer. Each later layout pass of the web container then re-evaluates the
            // empty layout through onLayoutChanged.
            container.setVisibility(View.GONE);
            View flUrlContainer = findViewById(R.id.flUrlContainer);
            flUrlContainer.addOnLayoutChangeListener(
                (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                        onLayoutChanged(
                                flUrlContainer,
                                v,
                                left,
                                top,
                                right,
                                bottom,
                                oldLeft,
                                oldTop,
                                oldRight,
                                oldBottom));
        }
    }

    /**
     * Registers the single receiver of "more" clicks; a later call replaces the earlier listener.
     */
    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.moreClickListener = listener;
    }

    @Override
    public void setPresenter(UrlSearchFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initBundle(Bundle args) {
        // pageType is computed last because resolveTypeCode reads searchType, which must already
        // be set.
        super.initBundle(args);
        searchType = args.getString("type");
        keyword = args.getString("search_key");
        channelId = args.getString("channelId");
        pageType = resolveTypeCode();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The type-2 path uses emptyLayout, which is assigned only in initWidget, so initWidget
        // must have run before this.
        super.initData(savedInstanceState);
        channel = new ChannelBean();
        channel.setId(channelId);

        // 类型码为 2 时才展示新闻列表
        if (pageType != 2) {
            // Non-default types show only the web page, in the second container.
            addWebFragment(R.id.flUrlContainer2);
        } else {
            // The type-2 path sets the empty layout's initial error type before anything loads,
            // then puts the web page in flUrlContainer above the news list.
            emptyLayout.setErrorType(25);
            addWebFragment(R.id.flUrlContainer);

            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rvNewsList);
            recyclerView.addItemDecoration(
                    new ItemDivider.Builder(context)
                            .drawable(com.dravator.basic.core.R.drawable.divider_news_list)
                            .build());

            newsAdapter = new NewsListAdapter(getContext());
            // Tapping a row opens the detail screen for the item at that adapter position.
            newsAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseListAdapter<?, ?> adapter, View view, int position) {
                    NewsItemBean item = (NewsItemBean) adapter.getItem(position);
                    NewsNavigator.openNewsDetail(context, item);
                }
            });
            recyclerView.setAdapter(newsAdapter);

            findViewById(R.id.tvMore).setOnClickListener(v -> onMoreClick(v));
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The only place emptyLayout is assigned; initData, handleNewsList and onLayoutChanged all
        // depend on it.
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_view);
    }

    /**
     * Maps the type label to a page type code; for example, "应用服务" gives 3, and any label not
     * listed gives 2. searchType must not be null, because switching on a null String throws
     * NullPointerException.
     */
    public final int resolveTypeCode() {
        switch (searchType) {
            case "到店商品":
                return 5;
            case "应用服务":
                return 3;
            case "电商商品":
                return 4;
            default:
                return 2;
        }
    }

    @Override
    public void handleError(boolean isListEmpty, String extraData, int errorType, String extra) {
    }

    @Override
    public void handleChannelAllContentsResult(NewsContentResult result) {
        // A null list is replaced by an empty one, so handleNewsList takes its hide-the-list path
        // instead of receiving null.
        List<NewsItemBean> contents =
            result.getList() == null ? new ArrayList<NewsItemBean>() : result.getList();
        handleNewsList(contents);
    }

    /**
     * Runs on each layout change of flUrlContainer. Only the container's current height matters,
     * not the bound arguments: a height of 0 sets error type 17, and any other height sets 4.
     */
    private void onLayoutChanged(
            View container,
            View v,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom) {
        int height = container.getHeight();
        if (height == 0) {
            emptyLayout.setErrorType(17);
        } else {
            emptyLayout.setErrorType(4);
        }
    }

    /**
     * Implemented by the host to react to the "more" button under the news list.
     */
    public interface OnMoreClickListener {
        void onMoreClick();
    }
}
