/*
 * Binds a grid of service entries whose column count is the configured items per line. It shows at
 * most lines × items-per-line cells. When there are more entries, the last cell becomes a "more"
 * entry that opens the service tool; any other cell opens the entry's detail page.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.NewsNavigator;
import app.news.adapter.ChannelHolderContext;
import adapter.NewsServiceAdapter;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.AppFeatureConfig;

import java.util.ArrayList;
import java.util.List;

public class MiddleNavServiceHolder extends ChannelHeaderDelegate<ChannelHolderContext, XYBaseViewHolder, ChannelHeaderData> {


    /**
     * Card margin in pixels, read from resources on the first card-style bind and reused
     * afterwards; 0 means not yet read.
     */
    private int horizontalMargin;

    public MiddleNavServiceHolder(ChannelHolderContext adapter) {
        super(adapter);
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

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        setCardList(holder);
        RecyclerView recyclerView = holder.findViewById(R.id.rv_service);
        recyclerView.setLayoutManager(new GridLayoutManager(holder.getContext(), AppFeatureConfig.getCenterNavLineItemNum()));

        List<NewsItemBean> itemData = (List<NewsItemBean>) item.getItemData();
        // The cap is the grid size. For example, 2 lines × 4 per line gives 8: 10 entries become
        // the first 7 plus "more", while exactly 8 entries are shown unchanged.
        int maxCount = AppFeatureConfig.getCenterNavLineNum() * AppFeatureConfig.getCenterNavLineItemNum();
        // 超出时预留最后一个位置显示"更多"，内容类型 102 表示该入口
        if (itemData.size() > maxCount) {
            // Copying the sublist into a new list means the added "more" entry does not change the
            // item's own list.
            itemData = new ArrayList<>(itemData.subList(0, maxCount - 1));
            itemData.add(new NewsItemBean("more", 102));
        }
        NewsServiceAdapter newsServiceAdapter = new NewsServiceAdapter(itemData);
        recyclerView.setAdapter(newsServiceAdapter);
        newsServiceAdapter.setOnItemClickListener((adapter, view, clickedPosition) -> {
            // The entry is read back from the adapter by position, so the synthetic "more" entry
            // is handled here too.
            NewsItemBean serviceBean = newsServiceAdapter.getItem(clickedPosition);
            if (serviceBean.getContentType() == 102) {
                NewsNavigator.openTool(holder.getContext(), AppTheme.ToolType.serve);
            } else {
                NewsNavigator.openNewsDetail(holder.getContext(), serviceBean);
            }
        });


    }
}
