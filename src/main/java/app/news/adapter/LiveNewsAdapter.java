/*
 * Shows live-stream rows. The live is the first entry of the item's style card, and its state
 * picks the state text and whether the reserve button shows. The button's label is read from the
 * local reservation store.
 */
package app.news.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;

import java.util.List;

import app.base.adapter.BaseListAdapter;

/**
 * A live column's rows: the live's title and state, and, for a live to come, its reserve button ("预约", or "已预约"
 * once reserved here); payload 666 redraws the button.
 */
public class LiveNewsAdapter extends BaseListAdapter<NewsItemBean, BaseViewHolder> {
    public static final int PAYLOAD_ADVANCE = 666;
    /**
     * Local store queried by live id to tell whether a live is already reserved.
     */
    private final LocalDataManager reservations;

    public LiveNewsAdapter(Context context) {
        super(R.layout.news_item_live);
        reservations = new LocalDataManager(context);
        // The reserve button reports its taps as a child click.
        addChildClickViewIds(R.id.group_iv_operate_first);
    }

    private static LiveNewBean live(NewsItemBean item) {
        List<NewsItemBean> content = item.getStyleCardBean() == null ? null : item.getStyleCardBean().getContentList();
        // No style card, no content list or an empty one gives null, which callers treat as no
        // live.
        return content == null || content.isEmpty() ? null : content.get(0).getNewLiveBean();
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsItemBean item) {
        LiveNewBean live = live(item);
        holder.setText(R.id.tv_live_title, live == null ? item.getTitle() : live.getTitle());
        // Without a live the state is 3, so the title falls back to the item's own and the text
        // reads the review label; state 1 shows the start time, state 2 the live label.
        int state = live == null ? 3 : live.getLiveState();
        holder.setText(R.id.tv_live_state, state == 1 ? "直播预告 " + live.getStartTime() : state == 2 ? "直播中" : "直播回顾");
        bindReserve(holder, live);
    }

    @Override
    protected void convertPayloads(BaseViewHolder holder, NewsItemBean item, List<?> payloads) {
        if (payloads.contains(PAYLOAD_ADVANCE)) {
            bindReserve(holder, live(item));
        }
    }

    private void bindReserve(BaseViewHolder holder, LiveNewBean live) {
        TextView reserve = holder.getView(R.id.group_iv_operate_first);
        reserve.setVisibility(live != null && live.getLiveState() == 1 ? View.VISIBLE : View.GONE);
        if (live != null) {
            reserve.setText(reservations.isAppointed(live.getId()) ? "已预约" : "预约");
        }
    }
}
