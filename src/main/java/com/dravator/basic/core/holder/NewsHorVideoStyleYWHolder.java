/*
 * Video row variant that turns off read-state styling and the cover title, then wires praise,
 * comment and share actions on top of the parent's bind. Praise and comment clicks go through
 * setOnItemViewClickListener with the row position, and share passes the item and helper.
 */
package com.dravator.basic.core.holder;

import app.news.adapter.NewsListAdapter;

import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.Arrays;

public class NewsHorVideoStyleYWHolder extends NewsVideoHolder {

    public NewsHorVideoStyleYWHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public boolean isReadDistinguished() {
        return false;
    }

    @Override
    public boolean isShowVideoCoverTitle() {
        return false;
    }

    @Override
    public void bindData(XYBaseViewHolder helper, NewsItemBean data, int position) {
        super.bindData(helper, data, position);
        // videoPlayer comes from the parent class, and these play button positions are set again
        // on every bind, after super.bindData.
        videoPlayer.setPlayBtnSupportPos(Arrays.asList(1, 2, 3, 4));
        TextView tv_praise = helper.getView(R.id.tv_praise);
        TextView tv_comment = helper.getView(R.id.tv_comment);
        setOnItemViewClickListener(tv_praise,position);
        setOnItemViewClickListener(tv_comment,position);
        helper.getView(R.id.tv_share).setOnClickListener(v -> {
            share(data,helper);
        });
        // Called last, once listeners are attached, so this item's data decides whether the praise
        // and comment views are visible.
        handleBottomOprBtnVisible(data, tv_praise, tv_comment);

    }


}
