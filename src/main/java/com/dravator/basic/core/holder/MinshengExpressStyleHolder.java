/*
 * Binds a style card holding a horizontal list of minsheng entries under the title that the parent
 * class binds. A variant flag picks the target for the title, the row root and the load-more
 * gesture: either a main tab or a launched uni-app, and the same flag picks how an entry tap opens
 * its detail. setScrollHor scrolls whichever list was bound last.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.NewsNavigator;
import app.launch.UniAppBridge;
import adapter.MinshengExpressAdapter;
import app.news.adapter.NewsListAdapter;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.refresh.CustomHorizontalStyleCardFooter;
import com.dravator.basic.dao.model.response.news.MinshengBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.utils.AppFeatureConfig;
import com.dravator.basic.dao.utils.AppVariantUtils;

import navigation.MainTabNavigator;

import java.util.List;

import app.user.UserManager;

import decoration.ListItemDecoration;

import me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout;
import me.dkzwm.widget.srl.RefreshingListenerAdapter;

public class MinshengExpressStyleHolder extends NewsStyleCardTitleHolder {

    /**
     * The list from the most recent bind that got past the early return, kept so setScrollHor can
     * scroll it; it stays null until then.
     */
    private RecyclerView recyclerView;

    public MinshengExpressStyleHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(R.string.minsheng_express);
    }

    /**
     * The "more" link is hidden only when the web mode and the default feature flag are both off.
     */
    @Override
    public boolean isHideMore(StyleCardBean styleCardBean) {
        return !AppVariantUtils.isMinshengWebEnabled() && !AppFeatureConfig.isEnabledByDefault();
    }

    @Override
    public void onClickTitle(Context context, StyleCardBean styleCardBean) {
        super.onClickTitle(context, styleCardBean);
        skipMore(context);
    }

    /**
     * In web mode this switches to the main tab "tab-2"; otherwise it launches the uni-app.
     */
    private void skipMore(Context context) {
        if (AppVariantUtils.isMinshengWebEnabled()) {
            MainTabNavigator.INSTANCE.openTab(context, "tab-2");
        } else {
            UniAppBridge.INSTANCE.launchApp(context, "__UNI__APP_ID");
        }
    }


    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        super.bindData(holder, item, position);
        StyleCardBean styleCardBean = item.getStyleCardBean();
        // The title was already bound by super, so a card with no content list keeps its title but
        // gets none of the list, click or refresh setup below.
        if (styleCardBean == null || styleCardBean.getContentList() == null) {
            return;
        }

        recyclerView = holder.getView(R.id.rv_service_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.mContext, RecyclerView.HORIZONTAL, false));
        // Held views are reused across binds, so the spacing decoration is added only once; adding
        // it on every bind would stack the spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new ListItemDecoration(holder.mContext));
        }

        MinshengExpressAdapter expressAdapter = new MinshengExpressAdapter();
        List<MinshengBean> minshengBeans = styleCardBean.getMinshengBeans();
        recyclerView.setAdapter(expressAdapter);
        expressAdapter.setData(minshengBeans);

        // Web mode builds a page URL from the current user id and the entry's detail JSON URL,
        // using the entry the adapter holds. Otherwise the uni-app opens its publish detail page
        // for the entry's id, read from the list captured at bind time.
        expressAdapter.setOnItemClickListener((adapter, view, clickedPosition) -> {
            if (AppVariantUtils.isMinshengWebEnabled()) {
                MinshengBean minshengBean = expressAdapter.getItem(clickedPosition);
                NewsNavigator.openUrl(view.getContext(), "MediaConvergenceXinhua-MSB#/pages/detail/detail?hideTopView=1&userId="+UserManager.getInstance().getUserId()+"&detailJsonUrl=" + minshengBean.getDetailJsonUrl());

            } else {
                UniAppBridge.INSTANCE.startApp(view.getContext(), "__UNI__APP_ID", "pages/publishDetail/publishDetail?id=" + minshengBeans.get(clickedPosition).getId());
            }
        });

        View more = holder.getView(R.id.rl_item_root);
        // A tap anywhere on the row root goes to the same destination as the title.
        more.setOnClickListener(v -> {
            skipMore(v.getContext());
        });
        HorizontalSmoothRefreshLayout refreshLayout = holder.getView(R.id.refreshLayout);
        // Load-more is allowed only when getIsShowTitle() returns 0: pulling past the end of the
        // list then acts like a title tap.
        if (styleCardBean.getIsShowTitle() == 0) {
            // 支持加载更多 加载到底部跳转到更多栏目
            refreshLayout.setDisableLoadMore(false);
            // The footer and listener are installed only once per layout, so the listener keeps
            // the styleCardBean from the bind that installed them.
            if (refreshLayout.getFooterView() == null) {
                // 设置内容不够不触发上提加载
                refreshLayout.setDisableLoadMoreWhenContentNotFull(true);
                refreshLayout.setFooterView(new CustomHorizontalStyleCardFooter(holder.getContext()));
                refreshLayout.setOnRefreshListener(new RefreshingListenerAdapter() {
                    @Override
                    public void onLoadingMore() {
                        super.onLoadingMore();
                        MinshengExpressStyleHolder.this.onClickTitle(refreshLayout.getContext(), styleCardBean);
                        // Ends the loading state so the footer resets after the navigation is
                        // triggered.
                        refreshLayout.refreshComplete(100L);
                    }
                });
            }
        } else {
            // When the title is shown, the horizontal load-more gesture is turned off.
            refreshLayout.setDisableLoadMore(true);
        }
    }

    @Override
    public void setScrollHor(int dis) {
        // Does nothing until a bind has set up the list; the distance is passed straight to a
        // horizontal scrollBy.
        if (recyclerView != null) {
            recyclerView.scrollBy(dis, 0);
        }
    }
}
