package com.dravator.basic.core.holder;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import app.news.adapter.NewsListAdapter;

/**
 * A style card of a news list with its title bar: shown when the card asks for its title, named by the card's title
 * or else the holder's label, with a "more" link unless the holder hides it; a tap on the bar goes to onClickTitle.
 */
public class NewsStyleCardTitleHolder extends ChannelHeaderDelegate<NewsListAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsStyleCardTitleHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /** The card's name when it has no title. */
    public String getLabel(Context context) {
        return "";
    }

    public boolean isHideMore(StyleCardBean styleCardBean) {
        return false;
    }

    /** A tap on the title bar; the holder opens the card's page. */
    public void onClickTitle(Context context, StyleCardBean styleCardBean) {
    }

    /** Scrolls the card's horizontal strip by dis pixels. */
    public void setScrollHor(int dis) {
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        StyleCardBean card = item.getStyleCardBean();
        if (card == null) {
            return;
        }
        holder.setVisibility(R.id.ll_style_card_title, card.getIsShowTitle() != 0);
        holder.setText(R.id.tv_style_card_title, TextUtils.isEmpty(card.getTitle()) ? getLabel(holder.getContext()) : card.getTitle());
        boolean hideMore = isHideMore(card);
        holder.setVisibility(R.id.tv_style_card_more, !hideMore);
        holder.setClickListener(R.id.ll_style_card_title, hideMore ? null : v -> onClickTitle(v.getContext(), card));
    }
}
