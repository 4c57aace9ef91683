package com.dravator.basic.core.holder;

import app.news.adapter.EntryAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CloudEntryDetailResult;

/**
 * A cloud entry: its icon and name, and the remove mark while the list is being edited.
 */
public class NewsEntryListHolder extends ChannelHeaderDelegate<EntryAdapter, XYBaseViewHolder, CloudEntryDetailResult> {
    public NewsEntryListHolder(EntryAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, CloudEntryDetailResult data, int position) {
        holder.setText(R.id.tv_name, data.getEntryName());
        holder.setImgView(R.id.iv_icon, data.getEntryIcon(), R.drawable.vc_default_image_1_1);
        holder.setVisibility(R.id.iv_delete, getAdapter().editable);
    }
}
