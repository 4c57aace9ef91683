/*
 * The comment adapter passes each comment row to bindData. bindData fills two text views, tv_name
 * with the nickname and tv_content with the comment text. No state is kept beyond the adapter held
 * by the base class.
 */
package com.dravator.basic.core.holder;

import app.news.adapter.LiveCommentAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.live.LiveCommentBean;

/**
 * A chat comment of a live: the writer's name and the comment.
 */
public class LiveCommentListHolder extends ChannelHeaderDelegate<LiveCommentAdapter, XYBaseViewHolder, LiveCommentBean> {
    public LiveCommentListHolder(LiveCommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, LiveCommentBean data, int position) {
        holder.setText(R.id.tv_name, data.getNickname());
        holder.setText(R.id.tv_content, data.getContent());
    }
}
