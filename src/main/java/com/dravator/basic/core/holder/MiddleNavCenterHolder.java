/*
 * Binds a header row as a list of channels in the holder's RecyclerView; a tap on an entry opens
 * that channel. The list comes straight from the bound item, with no paging, card styling or empty
 * handling.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.launch.NewsNavigator;
import app.news.adapter.ChannelCenterAdapter;
import app.news.adapter.ChannelHolderContext;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;

import java.util.List;

public class MiddleNavCenterHolder extends ChannelHeaderDelegate<ChannelHolderContext, XYBaseViewHolder, ChannelHeaderData> {

    public MiddleNavCenterHolder(ChannelHolderContext adapter) {
        super(adapter);
    }


    /**
     * The adapter is created for the bound item's channel list on every bind and gets a click
     * listener, which opens the tapped channel.
     */
    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        // The cast assumes the header item carries ChannelBean entries. The list goes to the
        // adapter as it is.
        List<ChannelBean> itemData = (List<ChannelBean>) item.getItemData();
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        ChannelCenterAdapter channelCenterAdapter = new ChannelCenterAdapter(holder.getContext(), itemData);
        recyclerView.setAdapter(channelCenterAdapter);
        channelCenterAdapter.setOnItemClickListener((itemPosition, itemObject, itemView) -> {
            ChannelBean channelBean = (ChannelBean) itemObject;
            // The tapped view's context is used to open the channel.
            NewsNavigator.openChannel(itemView.getContext(), channelBean);
        });
    }
}
