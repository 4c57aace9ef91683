/*
 * Binds a two-part channel header. bindData sorts channels by whether their pid matches the first
 * channel's pid. Matching ones go to a horizontal RecyclerView (bindTopData); the rest are paged
 * four per page in a ViewPager2 with a dot indicator (bindBottomData). A null or empty list still
 * goes through both bind methods, with null lists. When the theme uses list style 2, setCardList
 * first turns the row root into a card.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import launch.IndicatorBinder;
import app.launch.NewsNavigator;
import adapter.ChannelPageAdapter;
import app.news.adapter.ChannelHolderContext;
import app.news.adapter.ChannelCenterAdapter;

import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.indicator.CircleNavigator;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.utils.AppVariantUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MiddleNavDgActivityHolder extends ChannelHeaderDelegate<ChannelHolderContext, XYBaseViewHolder, ChannelHeaderData> {

    /**
     * Card margin in pixels, read from resources on the first card-style bind and then reused; 0
     * means not yet read.
     */
    private int horizontalMargin;

    public MiddleNavDgActivityHolder(ChannelHolderContext adapter) {
        super(adapter);
    }

    /**
     * Groups channels five at a time: 12 channels become groups of 5, 5 and 2. An empty list gives
     * no groups.
     */
    private List<List<ChannelBean>> getTopChannelList(List<ChannelBean> itemData) {
        List<List<ChannelBean>> result = new ArrayList<>();
        List<ChannelBean> row = new ArrayList<>();
        for (int i = 0; i < itemData.size(); i++) {
            ChannelBean bean = itemData.get(i);
            if (i % 5 == 0) {
                row = new ArrayList<>();
                result.add(row);
            }
            row.add(bean);
        }
        return result;
    }

    /**
     * Groups channels four at a time, matching the 4 per page given to ChannelPageAdapter: 9
     * channels become pages of 4, 4 and 1.
     */
    private List<List<ChannelBean>> getBottomChannelList(List<ChannelBean> itemData) {
        List<List<ChannelBean>> result = new ArrayList<>();
        List<ChannelBean> row = new ArrayList<>();
        for (int i = 0; i < itemData.size(); i++) {
            ChannelBean bean = itemData.get(i);
            if (i % 4 == 0) {
                row = new ArrayList<>();
                result.add(row);
            }
            row.add(bean);
        }
        return result;
    }

    private void setCardList(XYBaseViewHolder holder) {
        // Only list style 2 gets the card background and side margins; the cast below requires
        // margin-type layout params.
        if (AppThemeInstance.getInstance().getConfig().getListStyle() == 2) {
            View rlCardRoot = holder.getViewOrNull(R.id.rl_item_root);
            if (rlCardRoot == null) {
                return;
            }
            rlCardRoot.setBackgroundResource(R.drawable.shape_news_list_card);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlCardRoot.getLayoutParams();
            if (horizontalMargin == 0) {
                horizontalMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin);
            }
            layoutParams.leftMargin = layoutParams.rightMargin = horizontalMargin;
            rlCardRoot.setLayoutParams(layoutParams);
        }
    }

    /**
     * The layout manager and the adapter, for this bind's top channels, are replaced on every
     * bind, and the adapter gets the click listener.
     */
    private void bindTopData(XYBaseViewHolder holder, List<ChannelBean> topChannel) {
        RecyclerView recyclerView = holder.findViewById(R.id.rv_mid_channel);
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext(), LinearLayoutManager.HORIZONTAL, false));
        ChannelCenterAdapter topChannelAdapter = new ChannelCenterAdapter(holder.getContext(), topChannel);
        recyclerView.setAdapter(topChannelAdapter);
        topChannelAdapter.setOnItemClickListener((itemPosition, itemObject, itemView) -> {
            ChannelBean channelBean = (ChannelBean) itemObject;
            // The listener opens the channel with the holder's context rather than the tapped
            // view's.
            NewsNavigator.openChannel(holder.getContext(), channelBean);
        });
    }

    private void bindBottomData(XYBaseViewHolder holder, List<ChannelBean> bottomChannel) {
        ViewPager2 viewPager2 = holder.findViewById(R.id.viewPager2_channel_bottom);
        MagicIndicator magicIndicator = holder.findViewById(R.id.indicator_bottom);
        // With no bottom channels, the pager and indicator are hidden and none of the pager setup
        // runs.
        if (bottomChannel == null || bottomChannel.isEmpty()) {
            viewPager2.setVisibility(View.GONE);
            magicIndicator.setVisibility(View.GONE);
        } else {
            viewPager2.setOffscreenPageLimit(2);
            // Child 0 of a ViewPager2 is its internal RecyclerView; turning off its nested
            // scrolling keeps page swipes from being passed as nested scrolls to an enclosing
            // scrolling parent.
            viewPager2.getChildAt(0).setNestedScrollingEnabled(false);
            List<List<ChannelBean>> channelList = getBottomChannelList(bottomChannel);
            viewPager2.setAdapter(new ChannelPageAdapter(channelList, 4));
            // Only app variants that ask for it get a 5 dp top inset on the pager.
            if (AppVariantUtils.needsPagerTopPadding()) {
                viewPager2.setPadding(0, (int) DensityUtils.dp2px(holder.getContext(), 5), 0, 0);
            }
            viewPager2.setVisibility(View.VISIBLE);
            // The indicator is shown only when the bottom channels fill more than one page of
            // four, e.g. 5 or more channels.
            if (channelList.size() > 1) {
                magicIndicator.setVisibility(View.VISIBLE);
                CircleNavigator circleNavigator = new CircleNavigator(holder.getContext());
                circleNavigator.setCircleCount(channelList.size());
                circleNavigator.setRadius((int) DensityUtils.dp2px(holder.getContext(), 2));
                circleNavigator.setCircleColor(AppThemeInstance.getInstance().getThemeColor());
                circleNavigator.setUnSelectColor(Color.parseColor("#ffdedede"));
                magicIndicator.setNavigator(circleNavigator);
                IndicatorBinder.bind(magicIndicator, viewPager2);
            } else {
                magicIndicator.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        setCardList(holder);
        List<ChannelBean> itemData = (List<ChannelBean>) item.getItemData();
        // The first channel's pid decides the split, and order within each part is kept. With pids
        // A, A, B, A, the three A channels go to the top list and B to the bottom.
        // TextUtils.equals counts two null pids as equal.
        if (itemData != null && !itemData.isEmpty()) {
            List<ChannelBean> topChannel = new ArrayList<>();
            List<ChannelBean> bottomChannel = new ArrayList<>();
            String firstPid = itemData.get(0).getPid();
            for (ChannelBean bean : itemData) {
                if (TextUtils.equals(firstPid, bean.getPid())) {
                    topChannel.add(bean);
                } else {
                    bottomChannel.add(bean);
                }
            }
            bindTopData(holder, topChannel);
            bindBottomData(holder, bottomChannel);
        } else {
            // Null here gives the top adapter a null list and hides the bottom pager and
            // indicator.
            bindTopData(holder, null);
            bindBottomData(holder, null);
        }
    }
}
