/*
 * Binds news cards: each row sets the title, colours it by whether the item's id is in the read
 * record, and loads the cover with Glide, hiding the cover view when the list mode is 1.
 */
package app.news.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.ReadRecordManager;

import java.util.List;

import app.base.adapter.BaseListAdapter;

/**
 * The news items of a header row as cards: cover and title, the title grey once the item has been read (payload
 * PAYLOAD_READ redraws only that); list mode 1 shows the titles without covers.
 */
public class NewsCardListAdapter extends BaseListAdapter<NewsItemBean, BaseViewHolder> {
    private boolean inHeader;
    private boolean topHeader;
    private int itemStyle;
    private int listMode;

    public NewsCardListAdapter(Context context) {
        super(R.layout.news_item_card);
    }

    public void setInHeader(boolean inHeader) {
        this.inHeader = inHeader;
    }

    public void setTopHeader(boolean topHeader) {
        this.topHeader = topHeader;
    }

    public void setItemStyle(int itemStyle) {
        this.itemStyle = itemStyle;
    }

    public void setListMode(int listMode) {
        this.listMode = listMode;
        // Every row's cover visibility depends on the mode, so all rows are redrawn.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsItemBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        bindRead(holder, item);
        ImageView cover = holder.getView(R.id.iv_pic);
        // Any mode other than 1 shows the cover.
        cover.setVisibility(listMode == 1 ? View.GONE : View.VISIBLE);
        // The placeholder shows until the image loads, and Glide scopes the load to the lifecycle
        // of the view's host.
        Glide.with(cover).load(item.getMCoverImg_s()).placeholder(R.drawable.vc_default_image_16_9).into(cover);
    }

    @Override
    protected void convertPayloads(BaseViewHolder holder, NewsItemBean item, List<?> payloads) {
        // Any other payload leaves the bound row unchanged.
        if (payloads.contains(NewsListAdapter.PAYLOAD_READ)) {
            bindRead(holder, item);
        }
    }

    private void bindRead(BaseViewHolder holder, NewsItemBean item) {
        // The read state is looked up on each bind, so a row turns grey when it is bound again
        // after its item is recorded as read.
        boolean read = ReadRecordManager.getInstance().getReadIds().contains(item.getId());
        holder.setTextColor(R.id.tv_title, ContextCompat.getColor(holder.itemView.getContext(), read ? R.color.gray : R.color.color_22));
    }
}
