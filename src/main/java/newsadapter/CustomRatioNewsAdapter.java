/*
 * Binds news items into grid cells of the news_item_custom_ratio layout. convert puts the title in
 * its text view and sets the cover's ConstraintLayout dimension ratio from the channel's ratio
 * string. It then loads the small cover with Glide behind a 16:9 placeholder.
 */
package newsadapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;

import app.base.adapter.BaseListAdapter;

/**
 * A channel's news as grid cells: the cover at the channel's own "width:height" ratio (16:9 when it names none) over
 * the title.
 */
public class CustomRatioNewsAdapter extends BaseListAdapter<NewsItemBean, BaseViewHolder> {
    /**
     * Read on every bind, so a new value reaches only rows bound after it is set; rows already on
     * screen keep the old ratio until they are rebound.
     */
    private String customRatio;
    private String channelId;

    public CustomRatioNewsAdapter(Context context) {
        super(R.layout.news_item_custom_ratio);
    }

    public void setCustomRatio(String customRatio) {
        this.customRatio = customRatio;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsItemBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        ImageView cover = holder.getView(R.id.iv_img);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) cover.getLayoutParams();
        // A value without a colon, such as "1.5", falls back to "16:9", while "3:4" is used as
        // given; setting the params back makes the cover lay out again.
        params.dimensionRatio = TextUtils.isEmpty(customRatio) || !customRatio.contains(":") ? "16:9" : customRatio;
        cover.setLayoutParams(params);
        Glide.with(cover).load(item.getMCoverImg_s()).placeholder(R.drawable.vc_default_image_16_9).into(cover);
    }
}
