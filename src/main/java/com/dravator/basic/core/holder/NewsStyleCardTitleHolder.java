package com.dravator.basic.core.holder;

import android.content.Context;
import android.text.TextUtils;

import app.news.adapter.NewsListAdapter;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

/**
 * A style card with a title bar (shown when the card's isShowTitle is 1): the card's title, else the card's label,
 * and "more" unless hidden; a tap on the bar calls {@link #onClickTitle}.
 */
public abstract class NewsStyleCardTitleHolder extends ChannelHeaderDelegate<NewsListAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsStyleCardTitleHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    public abstract String getLabel(Context context);

    public boolean isHideMore(StyleCardBean styleCardBean) {
        return false;
    }

    public void onClickTitle(Context context, StyleCardBean styleCardBean) {
    }

    /** Scrolls the card's list sideways by the given pixels. */
    public void setScrollHor(int scroll) {
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        StyleCardBean card = item.getStyleCardBean();
        if (card == null) {
            return;
        }
        holder.setVisibility(R.id.rl_card_title, card.getIsShowTitle() == 1);
        holder.setText(R.id.tv_card_title, TextUtils.isEmpty(card.getTitle()) ? getLabel(holder.getContext()) : card.getTitle());
        holder.setVisibility(R.id.tv_card_more, !isHideMore(card));
        holder.setClickListener(R.id.rl_card_title, v -> onClickTitle(v.getContext(), card));
    }
}
