/*
 * Typed adapter for live chat comments with a single registered type. Every comment maps to type
 * 1, which LiveCommentListHolder binds in the chat item layout.
 */
package app.news.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.LiveCommentListHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.live.LiveCommentBean;

public class LiveCommentAdapter extends BaseTypedAdapter<LiveCommentBean, XYBaseViewHolder> {

    public LiveCommentAdapter(Context context) {
        super(context);
        registerItemType(1, R.layout.news_live_chat_item, LiveCommentListHolder.class);
    }


    @Override
    public String getItemKey(LiveCommentBean liveCommentBean) {
        // The comment's id is returned as its key for the base adapter.
        return liveCommentBean.getId();
    }

    @Override
    public int getItemType(LiveCommentBean liveCommentBean) {
        return 1;
    }
}
