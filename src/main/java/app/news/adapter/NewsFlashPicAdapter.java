/*
 * Shows flash news as title-and-picture items. The picture's aspect ratio and fallback image come
 * from the ratio fixed at construction, and the cover URL is chosen per channel.
 */
package app.news.adapter;

import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.AppFeatureConfig;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.launch.ImageLayoutUtils;
import app.base.adapter.BaseListAdapter;

public class NewsFlashPicAdapter extends BaseListAdapter<NewsItemBean, BaseViewHolder> {

    /**
     * Passed to getChannelCoverImg to pick the cover for this channel.
     */
    public final String channelId;

    /**
     * Applied as the dimension ratio only when non-empty, but still used to choose the default
     * image when empty.
     */
    public final String ratio;

    public NewsFlashPicAdapter(String channelId, String ratio) {
        super(R.layout.item_news_flash_pic);
        this.channelId = channelId;
        this.ratio = ratio;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsItemBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RCImageView rcImageView = helper.getView(R.id.iv_img);
        // With an empty ratio, the layout's own ratio is kept.
        if (!TextUtils.isEmpty(ratio)) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) rcImageView.getLayoutParams();
            params.dimensionRatio = ratio;
            rcImageView.setLayoutParams(params);
        }
        int defaultResId = ImageLayoutUtils.getInstance().getDefaultImageForRatio(ratio);
        // The loader receives AppFeatureConfig.getCardRatio(), not this adapter's ratio.
        ImageLoader.displayCover(getContext(), rcImageView, AppFeatureConfig.getCardRatio(), item.getChannelCoverImg(channelId), defaultResId);
    }
}
