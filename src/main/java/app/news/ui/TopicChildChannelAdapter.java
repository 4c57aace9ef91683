/*
 * List adapter whose items are plain strings, each shown as the name text of one row.
 */
package app.news.ui;

import app.base.adapter.BaseListAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.news.R;

public class TopicChildChannelAdapter extends BaseListAdapter<String, BaseViewHolder> {

    public TopicChildChannelAdapter() {
        super(R.layout.item_topic_child_channel_2_flow);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
