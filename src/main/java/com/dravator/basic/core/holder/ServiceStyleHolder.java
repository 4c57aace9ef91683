/*
 * Binds a titled card that lays out a horizontal strip of service or mini-program entries, with a
 * cap of five passed to the inner adapter. bindData chooses the layout by the card's show type,
 * reuses decorations already on the recycled RecyclerView, and wires item clicks to the matching
 * navigator call. Tapping the title opens the full service page, and so does pulling the strip
 * past its end when the card's title flag is 0. The last bound RecyclerView is kept so that
 * setScrollHor can scroll it horizontally.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.NewsNavigator;
import app.news.adapter.NewsListAdapter;
import adapter.StyleCardAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.refresh.CustomHorizontalStyleCardFooter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import java.util.List;

import me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout;
import me.dkzwm.widget.srl.RefreshingListenerAdapter;

import app.widget.SpacingItemDecoration;
import decoration.ListItemDecoration;

public class ServiceStyleHolder extends NewsStyleCardTitleHolder {
    public ServiceStyleHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * Set on each bind that has content; while it is still null, setScrollHor does nothing.
     */
    private RecyclerView recyclerView;

    @Override
    public void onClickTitle(Context context, StyleCardBean styleCardBean) {
        super.onClickTitle(context, styleCardBean);
        // The card is wrapped in a fresh NewsItemBean and passed as a parcelable extra, together
        // with an animation flag and the open and close transition resources.
        NewsItemBean newsItem = new NewsItemBean();
        newsItem.setStyleCardBean(styleCardBean);
        ARouter.getInstance().build("/main/activity/ServiceActivity")
                .withParcelable("newsItemBean", newsItem)
                .withBoolean("isAnimation", true)
                .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
                .navigation();
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(R.string.service);
    }

    @Override
    public void setScrollHor(int scroll) {
        if (recyclerView != null) {
            // Scrolls by the given pixel delta along x only and leaves y unchanged.
            recyclerView.scrollBy(scroll, 0);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        super.bindData(holder, item, position);
        // Nothing below runs for a card that lacks a style card or a content list.
        if (item.getStyleCardBean() != null && item.getStyleCardBean().getContentList() != null) {
            StyleCardBean styleCardBean = item.getStyleCardBean();
            recyclerView = holder.getView(R.id.rv_service_content);
            // A new adapter is built on every bind. It receives a cap of five through
            // setMaxItemCount, and the show type is passed on for the item layout.
            StyleCardAdapter adapter = new StyleCardAdapter(holder.getContext());
            adapter.setMaxItemCount(5);
            adapter.setShowType(styleCardBean.getShowType());
            final List<NewsItemBean> dataList = styleCardBean.getContentList();
            // Show type 4 gives a two-row horizontal grid with 8 dp spacing and 12 dp bottom
            // padding. Every other show type gives a single horizontal row with list decoration
            // and 10 dp bottom padding.
            if (4 == styleCardBean.getShowType()) {
                GridLayoutManager layoutManager = new GridLayoutManager(holder.getContext(), 2,
                        RecyclerView.HORIZONTAL, false);
                recyclerView.setLayoutManager(layoutManager);
                // Decorations stay on a reused RecyclerView, so one of the other type is removed
                // and one is added only while none exist.
                if (recyclerView.getItemDecorationCount() > 0
                        && !(recyclerView.getItemDecorationAt(0) instanceof SpacingItemDecoration)) {
                    recyclerView.removeItemDecorationAt(0);
                }
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new SpacingItemDecoration(SizeUtils.dp2px(8.0F), false));
                }
                recyclerView.setPadding(0, 0, 0, SizeUtils.dp2px(12.0F));
            } else {
                LinearLayoutManager layoutManager = new LinearLayoutManager(holder.getContext());
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                if (recyclerView.getItemDecorationCount() > 0
                        && !(recyclerView.getItemDecorationAt(0) instanceof ListItemDecoration)) {
                    recyclerView.removeItemDecorationAt(0);
                }
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new ListItemDecoration(holder.mContext));
                }
                recyclerView.setPadding(0, 0, 0, SizeUtils.dp2px(10.0F));
            }

            recyclerView.setAdapter(adapter);
            adapter.setItems(true, dataList);
            // A clicked entry opens its service if it has one, and otherwise its mini program; an
            // entry with neither does nothing.
            adapter.setOnItemClickListener((clickedPosition, data, view) -> {
                NewsItemBean clickedItem = (NewsItemBean) data;
                if (clickedItem.getServiceBean() != null) {
                    NewsNavigator.openService(holder.getActivity(), clickedItem.getServiceBean());
                } else if (clickedItem.getMiniProgramBean() != null) {
                    NewsNavigator.openMiniProgram(holder.getActivity(), clickedItem.getMiniProgramBean());
                }
            });
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            // A title flag of 1 removes the strip's top margin; any other value uses the
            // list_item_margin dimension.
            if (1 == styleCardBean.getIsShowTitle()) {
                layoutParams.topMargin = 0;
            } else {
                layoutParams.topMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_margin);
            }
            recyclerView.setLayoutParams(layoutParams);

            HorizontalSmoothRefreshLayout refreshLayout = holder.getView(R.id.refreshLayout);

            // Pull-to-load-more is enabled only for flag 0 and disabled for any other value, so
            // values other than 0 and 1 get both the margin and no pull.
            if (0 == styleCardBean.getIsShowTitle()) {
                refreshLayout.setDisableLoadMore(false);
                // The footer is installed once per layout. The listener is set on every bind so it
                // uses the current styleCardBean, and pulling acts like tapping the title.
                if (refreshLayout.getFooterView() == null) {
                    refreshLayout.setDisableLoadMoreWhenContentNotFull(true);
                    refreshLayout.setFooterView(new CustomHorizontalStyleCardFooter(holder.getContext()));
                }
                refreshLayout.setOnRefreshListener(new RefreshingListenerAdapter() {
                    @Override
                    public void onLoadingMore() {
                        super.onLoadingMore();
                        // ServiceStyleHolder.this reaches the holder's method from inside the
                        // anonymous listener. refreshComplete then ends the load-more state so the
                        // strip is not left loading.
                        ServiceStyleHolder.this.onClickTitle(refreshLayout.getContext(), styleCardBean);
                        refreshLayout.refreshComplete(100L);
                    }
                });
            } else {
                refreshLayout.setDisableLoadMore(true);
            }
        }
    }
}
