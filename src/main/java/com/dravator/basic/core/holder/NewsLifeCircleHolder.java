/*
 * Binds a life-circle card with an optional header link, a horizontal grid of users and a list of
 * city topics, both fed from the style card's LifeCircleDataBean. The nested RecyclerViews are
 * reused across binds: the user layout manager, both adapters and the topic divider are created
 * once and later updated, while the user spacing decoration is rebuilt on each bind. The holder
 * itself handles clicks on the header and in both inner adapters, opening life-circle, user or
 * topic URLs through NewsNavigator. Payload binds only show or hide the user list through
 * ListViewHelper.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.news.adapter.CityTopicAdapter;
import app.news.adapter.LifeCircleUserAdapter;
import app.news.adapter.NewsListAdapter;

import app.base.adapter.BaseListAdapter;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CityTopicDetailResponse;
import com.dravator.basic.dao.model.response.news.LifeCircleDataBean;
import com.dravator.basic.dao.model.response.news.LifeCircleUserBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDivider;

import constant.UrlConstants;

import decoration.ItemOffsetDecoration;

import java.util.ArrayList;
import java.util.List;

import app.launch.NewsNavigator;
import launch.ListViewHelper;

import listener.OnItemClickListener;

public class NewsLifeCircleHolder extends NewsCardViewHolder implements View.OnClickListener, OnItemClickListener {

    public NewsLifeCircleHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, NewsItemBean news, int position) {
        super.bindData(helper, news, position);

        StyleCardBean styleCardBean = news.getStyleCardBean();
        ImageView topView = helper.getView(R.id.view_top);
        TextView into = helper.getView(R.id.tv_into_life_circle);
        // Only the value 1 shows the header image and the into link, with its click listener. Any
        // other value hides both.
        int isShowTitle = styleCardBean.getIsShowTitle();
        if (isShowTitle == 1) {
            into.setOnClickListener(this);
            setViewVisibility(topView, View.VISIBLE);
            setViewVisibility(into, View.VISIBLE);
        } else {
            setViewVisibility(topView, View.GONE);
            setViewVisibility(into, View.GONE);
        }

        LifeCircleDataBean lifeCircleDataBean = styleCardBean.getLifeCircleDataBean();
        // A missing data bean becomes empty lists. The bean's own getters may still return null,
        // which the size and emptiness checks below allow for.
        List<LifeCircleUserBean> userList = lifeCircleDataBean == null ? new ArrayList<>() : lifeCircleDataBean.getUserBeanList();
        List<CityTopicDetailResponse> topicList = lifeCircleDataBean == null ? new ArrayList<>() : lifeCircleDataBean.getTopicDetailBeanList();
        RecyclerView userListView = helper.getView(R.id.rl_user_list);
        RecyclerView circleListView = helper.getView(R.id.rl_life_circle_list);

        int size = userList == null ? 0 : userList.size();
        // More than 4 users gives 2 rows in the horizontal staggered grid, else 1. For example, 5
        // users give 2 spans and 4 users give 1.
        int columns = size > 4 ? 2 : 1;
        // Created only on the first bind of this view; later binds update its row count.
        if (userListView.getLayoutManager() == null) {
            userListView.setLayoutManager(new StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.HORIZONTAL));
        } else {
            ((StaggeredGridLayoutManager) userListView.getLayoutManager()).setSpanCount(columns);
        }

        // Replaced on every bind; its columns and size are captured from the current bind.
        if (userListView.getItemDecorationCount() > 0) {
            userListView.removeItemDecorationAt(0);
        }
        if (userListView.getItemDecorationCount() == 0) {
            userListView.addItemDecoration(new ItemOffsetDecoration() {//横向排列的间距
                private final int spacing = SizeUtils.dp2px(6);

                @Override
                public ItemOffsets getItemOffsets(int position, RecyclerView parent) {
                    ItemOffsets offsets = new DefaultItemOffsets();
                    // Positions below columns, the first grid column, get a double left gap, and
                    // the last columns get a double right gap. With size 6 and columns 2,
                    // positions 0–1 get 12dp on the left, 4–5 get 12dp on the right, and 2–3 get
                    // 6dp on each side. When size is at most columns, the first branch wins, so no
                    // item gets the wider right gap.
                    if (position < columns) {
                        offsets.left = spacing * 2;
                        offsets.top = spacing;
                        offsets.right = spacing;
                        offsets.bottom = spacing;
                    } else if (position >= size - columns) {
                        offsets.left = spacing;
                        offsets.top = spacing;
                        offsets.right = spacing * 2;
                        offsets.bottom = spacing;
                    } else {
                        offsets.left = spacing;
                        offsets.top = spacing;
                        offsets.right = spacing;
                        offsets.bottom = spacing;
                    }
                    return offsets;
                }
            });
        }
        RecyclerView.Adapter adapter = userListView.getAdapter();
        // The adapter is created once, with this holder as its item click listener. Later binds
        // only swap its data, and the cast expects a LifeCircleUserAdapter.
        if (adapter == null) {
            LifeCircleUserAdapter lifeCircleAdapter = new LifeCircleUserAdapter(userList);
            lifeCircleAdapter.setOnItemClickListener(this);
            userListView.setAdapter(lifeCircleAdapter);
        } else {
            ((LifeCircleUserAdapter) adapter).replaceData(userList);
        }
        if (userList == null || userList.isEmpty()) {
            setViewVisibility(userListView, View.GONE);
        } else {
            setViewVisibility(userListView, View.VISIBLE);
            ListViewHelper.helper.show(userListView);
        }

        // The transparent 12dp divider, including one before the first and one after the last
        // item, is added only on the first bind.
        if (circleListView.getItemDecorationCount() == 0) {
            circleListView.addItemDecoration(((HorizontalDivider.Builder) new HorizontalDivider.Builder(helper.getContext())
                    .sizeResId(R.dimen.size_12).colorResId(R.color.trans).showFirstDivider().showLastDivider()).build());


        }

        RecyclerView.Adapter circleAdapter = circleListView.getAdapter();
        // As with the user list, the topic adapter is built once and later binds replace its data,
        // which expects a CityTopicAdapter.
        if (circleAdapter == null) {
            CityTopicAdapter cityTopicAdapter = new CityTopicAdapter(topicList);
            cityTopicAdapter.setOnItemClickListener(this);
            circleListView.setAdapter(cityTopicAdapter);
        } else {
            ((CityTopicAdapter) circleAdapter).replaceData(topicList);
        }
        if (topicList == null || topicList.isEmpty()) {
            setViewVisibility(circleListView, View.GONE);
        } else {
            setViewVisibility(circleListView, View.VISIBLE);
        }
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder helper, NewsItemBean news, int position, List<Object> payloads) {
        super.bindDataPayloads(helper, news, position, payloads);
        // Only Integer payloads are handled. The two adapter constants show or hide the user list
        // without a full rebind, and other values are ignored.
        if (!payloads.isEmpty()) {
            for (Object item : payloads) {
                if (item instanceof Integer) {
                    RecyclerView userListView = helper.getView(R.id.rl_user_list);
                    int state = (int) item;

                    if (state == NewsListAdapter.PAYLOAD_HIDE_USER_LIST) {
                        ListViewHelper.helper.hide(userListView);
                    } else if (state == NewsListAdapter.PAYLOAD_SHOW_USER_LIST) {
                        ListViewHelper.helper.show(userListView);
                    }
                }
            }
        }
    }

    private void setViewVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        // The header link always opens the fixed life-circle URL, whatever item is bound.
        NewsNavigator.openUrl(v.getContext(), UrlConstants.lifeCircleUrl);
    }

    @Override
    public void onItemClick(BaseListAdapter<?, ?> adapter, View view, int position) {
        // Both inner adapters share this handler. The item's type picks the URL template that
        // receives its user or topic id through String.format.
        Object item = adapter.getItem(position);
        if (item instanceof LifeCircleUserBean) {
            LifeCircleUserBean userBean = (LifeCircleUserBean) item;
            NewsNavigator.openUrl(view.getContext(), String.format(UrlConstants.userUrl, userBean.getUserId()));
        } else if (item instanceof CityTopicDetailResponse) {
            CityTopicDetailResponse topicDetail = (CityTopicDetailResponse) item;
            NewsNavigator.openUrl(view.getContext(), String.format(UrlConstants.topicUrl, topicDetail.getTopicId()));
        }
    }
}
