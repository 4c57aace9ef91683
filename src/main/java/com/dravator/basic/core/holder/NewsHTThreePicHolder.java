/*
 * This delegate can serve any typed adapter. For each news item it writes the title, then fills
 * one image slot per id in PICTURES, taking URLs in order from the item's image list. All three
 * slots are set on every bind, each with the 4:3 default drawable.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import app.news.adapter.BaseTypedAdapter;

/**
 * A picture set drawn with three of its pictures (a missing one keeps the placeholder) under its title.
 */
public class NewsHTThreePicHolder extends ChannelHeaderDelegate<BaseTypedAdapter<?, ?>, XYBaseViewHolder, NewsItemBean> {
    private static final int[] PICTURES = {R.id.iv_pic_1, R.id.iv_pic_2, R.id.iv_pic_3};

    public NewsHTThreePicHolder(BaseTypedAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        holder.setText(R.id.tv_title, item.getTitle());
        List<String> images = item.getImageList();
        for (int i = 0; i < PICTURES.length; i++) {
            // A null list, or one that is too short, gives a null URL. With two images, i = 2
            // passes null for iv_pic_3. With five images, only the first three are used.
            String url = images != null && i < images.size() ? images.get(i) : null;
            holder.setImgView(PICTURES[i], url, R.drawable.vc_default_image_4_3);
        }
    }
}
