/*
 * Binds a community-channel header row as swipeable pages of channels with a dot indicator
 * underneath. bindData optionally restyles the row as a card, then splits the channel list into
 * fixed-size pages with getChannelList and hands them to a ViewPager2 adapter. The indicator
 * appears only when there is more than one page, and both views are hidden when the list is null
 * or empty.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import launch.IndicatorBinder;
import app.news.adapter.ChannelHolderContext;
import adapter.CommunityChannelPagerAdapter;

import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.indicator.CircleNavigator;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.utils.AppFeatureConfig;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MiddleNavBbsHolder extends ChannelHeaderDelegate<ChannelHolderContext, XYBaseViewHolder, ChannelHeaderData> {

    /**
     * Card margin in pixels, read from resources on the first card-style bind and reused
     * afterwards; 0 means it has not been read yet.
     */
    private int horizontalMargin;

    public MiddleNavBbsHolder(ChannelHolderContext adapter) {
        super(adapter);
    }

    /**
     * Splits the list into pages holding (items per line × lines) entries each, starting a new
     * page whenever the index is a multiple of that size. For example, with 4 per line and 2 lines
     * the page size is 8, so 10 items give pages of 8 and 2. An empty list gives no pages.
     */
    private List<List<CommunityChannelBean>> getChannelList(List<CommunityChannelBean> itemData) {
        List<List<CommunityChannelBean>> result = new ArrayList<>();
        List<CommunityChannelBean> row = new ArrayList<>();
        for (int i = 0; i < itemData.size(); i++) {
            CommunityChannelBean bean = itemData.get(i);
            if (i % (AppFeatureConfig.getCenterNavLineItemNum() * AppFeatureConfig.getCenterNavLineNum()) == 0) {
                row = new ArrayList<>();
                result.add(row);
            }
            row.add(bean);
        }
        return result;
    }

    private void setCardList(XYBaseViewHolder holder) {
        // Card styling applies only when the theme's list style is 2; with any other style the
        // root keeps its layout background and margins.
        if (AppThemeInstance.getInstance().getConfig().getListStyle() == 2) {
            View rlCardRoot = holder.getViewOrNull(R.id.rl_item_root);
            if (rlCardRoot == null) {
                return;
            }
            rlCardRoot.setBackgroundResource(R.drawable.shape_news_list_card);
            // The cast requires the root view's parent to supply margin-type layout params.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlCardRoot.getLayoutParams();
            if (horizontalMargin == 0) {
                horizontalMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin);
            }
            layoutParams.leftMargin = layoutParams.rightMargin = horizontalMargin;
            rlCardRoot.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        setCardList(holder);
        List<CommunityChannelBean> itemData = (List<CommunityChannelBean>) item.getItemData();
        ViewPager2 viewPager2 = holder.findViewById(R.id.viewPager2_channel);
        // Keeps up to 5 pages on each side of the current one built, so swiping between pages does
        // not recreate them.
        viewPager2.setOffscreenPageLimit(5);
        MagicIndicator magicIndicator = holder.findViewById(R.id.indicator);
        if (itemData != null && !itemData.isEmpty()) {
            viewPager2.setVisibility(View.VISIBLE);
            List<List<CommunityChannelBean>> channelList = getChannelList(itemData);
            viewPager2.setAdapter(new CommunityChannelPagerAdapter(channelList));
            // With a single page the dots would carry no information, so the indicator is hidden.
            if (channelList.size() > 1) {
                magicIndicator.setVisibility(View.VISIBLE);
                CircleNavigator circleNavigator = new CircleNavigator(holder.getContext());
                circleNavigator.setCircleCount(channelList.size());
                circleNavigator.setRadius((int) DensityUtils.dp2px(holder.getContext(), 4));
                circleNavigator.setCircleColor(AppThemeInstance.getInstance().getThemeColor());
                circleNavigator.setUnSelectColor(Color.parseColor("#ffdedede"));
                magicIndicator.setNavigator(circleNavigator);
                // Links the indicator to the pager so the selected dot follows the current page.
                IndicatorBinder.bind(magicIndicator, viewPager2);
            } else {
                magicIndicator.setVisibility(View.GONE);
            }
        } else {
            // With no channels, both the pager and the indicator are removed from the layout.
            viewPager2.setVisibility(View.GONE);
            magicIndicator.setVisibility(View.GONE);
        }
    }


}
