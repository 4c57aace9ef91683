package com.dravator.basic.me.holder;

import com.dravator.basic.core.holder.ChannelHeaderDelegate;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.me.R;

import app.me.adapter.MediaNameAdapter;

/**
 * A row of the media list of the me page: the media's name.
 */
public class MediaNameHolder<T> extends ChannelHeaderDelegate<MediaNameAdapter<T>, XYBaseViewHolder, T> {
    public MediaNameHolder(MediaNameAdapter<T> adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T data, int position) {
        holder.setText(R.id.tv_media_name, String.valueOf(data));
    }
}
