/*
 * Shows each topic item as a single cover image loaded with Glide.
 */
package app.news.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;

import app.base.adapter.BaseListAdapter;

/**
 * A topic's news as pictures only: each row the item's cover.
 */
public class NewsTopicImageAdapter extends BaseListAdapter<NewsItemBean, BaseViewHolder> {

    public NewsTopicImageAdapter(Context context) {
        super(R.layout.news_item_topic_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsItemBean item) {
        ImageView image = holder.getView(R.id.iv_img);
        // The image is the row's only content, so the title is set as its content description for
        // screen readers.
        image.setContentDescription(item.getTitle());
        // Shows the 16:9 default image until the cover loads.
        Glide.with(image).load(item.getMCoverImg_s()).placeholder(R.drawable.vc_default_image_16_9).into(image);
    }
}
