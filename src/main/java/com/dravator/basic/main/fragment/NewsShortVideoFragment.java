package com.dravator.basic.main.fragment;

import android.os.Bundle;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import app.base.adapter.BaseListAdapter;

/**
 * The short videos of a style card's channel (the card in "styleCardBean"), page by page from the server, each
 * played in its own player and shared through the page.
 */
public class NewsShortVideoFragment extends VerticalShortVideoFragment {

    @Override
    public void initBundle(Bundle bundle) {
        StyleCardBean card = bundle == null ? null : bundle.getParcelable("styleCardBean");
        if (card != null) {
            channel = new ChannelBean();
            channel.setId(card.getChannelId());
            channel.setJsonPath(card.getJsonPath());
        }
    }

    @Override
    public BaseListAdapter getRecyclerAdapter() {
        return new ShortVideoAdapter(true);
    }

    @Override
    public void requestNewsList() {
        if (channel != null) {
            presenter.requestNewsData(false, false, false, channel, pageNum);
        }
    }
}
