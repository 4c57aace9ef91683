/*
 * This delegate can be registered with any typed adapter, since the adapter's type arguments are
 * left open. For each news item it writes the title into tv_title and loads the item's cover into
 * iv_pic_1, passing the 16:9 default drawable with it.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.news.adapter.BaseTypedAdapter;

/**
 * A picture set drawn with one picture: its cover under its title.
 */
public class NewsHTOnePicHolder extends ChannelHeaderDelegate<BaseTypedAdapter<?, ?>, XYBaseViewHolder, NewsItemBean> {

    public NewsHTOnePicHolder(BaseTypedAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setImgView(R.id.iv_pic_1, item.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
    }
}
