/*
 * Binds a channel navigation header as pages of channels in a ViewPager2, with a dot indicator
 * when there is more than one page. getChannelList sizes the pages from the configured items per
 * line and line count; for some channel aliases the line count is fixed at 3. bindData then
 * applies card styling, variant-specific paddings and the indicator. Unlike the other holders, the
 * pager is always made visible.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import launch.IndicatorBinder;
import app.news.adapter.ChannelHolderContext;
import adapter.ChannelPageAdapter;

import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.indicator.CircleNavigator;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.utils.AppFeatureConfig;
import com.dravator.basic.dao.utils.AppVariantUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MiddleNavHolder extends ChannelHeaderDelegate<ChannelHolderContext, XYBaseViewHolder, ChannelHeaderData> {

    /**
     * Card margin in pixels, read from resources on the first card-style bind and reused
     * afterwards; 0 means not yet read.
     */
    private int horizontalMargin;

    public MiddleNavHolder(ChannelHolderContext adapter) {
        super(adapter);
    }

    /**
     * The page size is items per line × lineNumber, where lineNumber is the configured line count
     * unless the current channel's alias matches. For example, with 5 per line and lines forced to
     * 3, a page holds 15, so 20 channels give pages of 15 and 5. The channel info comes from the
     * owning adapter, so the same list can page differently in different channels.
     */
    private List<List<ChannelBean>> getChannelList(List<ChannelBean> itemData) {
        int lineNumber = AppFeatureConfig.getCenterNavLineNum();
        if (getAdapter().getChannelInfo() != null) {
            String channelAlias = getAdapter().getChannelInfo().getAlias();
            // 特定栏目固定显示三行
            if (!TextUtils.isEmpty(channelAlias) && (TextUtils.equals(channelAlias, "rwyw2023") || channelAlias.startsWith("yw_zdh"))) {
                lineNumber = 3;
            }
        }
        List<List<ChannelBean>> result = new ArrayList<>();
        List<ChannelBean> row = new ArrayList<>();
        for (int i = 0; i < itemData.size(); i++) {
            ChannelBean bean = itemData.get(i);
            if (i % (AppFeatureConfig.getCenterNavLineItemNum() * lineNumber) == 0) {
                row = new ArrayList<>();
                result.add(row);
            }
            row.add(bean);
        }

        return result;
    }

    private void setCardList(XYBaseViewHolder holder) {
        // Only list style 2 applies the card background and margins; the cast requires margin-type
        // layout params.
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

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        setCardList(holder);
        List<ChannelBean> itemData = (List<ChannelBean>) item.getItemData();
        ViewPager2 viewPager2 = holder.findViewById(R.id.viewPager2_channel);
        viewPager2.setOffscreenPageLimit(5);
        // Child 0 of a ViewPager2 is its internal RecyclerView; disabling its nested scrolling
        // keeps page swipes from being handed to an enclosing scrolling parent.
        viewPager2.getChildAt(0).setNestedScrollingEnabled(false);
        MagicIndicator magicIndicator = holder.findViewById(R.id.indicator);
        List<List<ChannelBean>> channelList = getChannelList(itemData);
        viewPager2.setAdapter(new ChannelPageAdapter(channelList));
        if (AppVariantUtils.needsPagerTopPadding()) {
            viewPager2.setPadding(0, (int) DensityUtils.dp2px(holder.getContext(), 5), 0, 0);
        }
        // setPadding replaces the previous padding, so when both variant flags are set this one
        // wins: 5 dp at the top and a bottom of 10, which is passed as raw pixels with no dp
        // conversion.
        if (AppVariantUtils.needsPagerVerticalPadding()) {
            viewPager2.setPadding(0, (int) DensityUtils.dp2px(holder.getContext(), 5), 0, 10);
        }
        // For these variants the root's padding is cleared on every bind, whether or not card
        // styling ran.
        if (AppVariantUtils.removesItemRootPadding()) {
            View rlCardRoot = holder.getViewOrNull(R.id.rl_item_root);
            if (rlCardRoot != null) {
                rlCardRoot.setPadding(0, 0, 0, 0);
            }
        }
        viewPager2.setVisibility(View.VISIBLE);
        // The dots appear only when there are two or more pages; otherwise the indicator is
        // hidden.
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
