/*
 * List adapter for live rows. Each NewsItemBean's nested live bean supplies the begin time, the
 * cover and the state badge, while the title comes from the item itself. Recycled views would
 * otherwise keep the previous row's content, so rows whose item has no live bean are reset instead
 * of bound.
 */
package app.news.ui;

import android.text.Html;
import android.widget.ImageView;

import app.base.adapter.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.dravator.basic.dao.utils.TimeUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.AppFeatureConfig;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public class LiveOnListAdapter extends BaseListAdapter<NewsItemBean, BaseViewHolder> {

    public LiveOnListAdapter() {
        super(R.layout.item_live_on_list);
    }

    @Override
    public void convert(BaseViewHolder helper, NewsItemBean item) {
        NewsLiveBean bean = item.getLiveBean();
        // Items without a live bean clear the row so it shows nothing left from a previous item.
        if (bean != null) {
            // The title is parsed as HTML, so any markup in it is rendered rather than shown as
            // text.
            helper.setText(R.id.tv_title, Html.fromHtml(item.getTitle()));
            helper.setText(R.id.tv_time, TimeUtils.formatBeginTime(bean.getBegintime()));
            RCImageView imageView = helper.getView(R.id.iv_image);
            ImageLoader.loadByRatio(getContext(), imageView, AppFeatureConfig.getCardRatio(), bean.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
            ImageView ivState = helper.getView(R.id.iv_state);
            int state = bean.getState();
            // States 1, 2 and 3 match LiveRecommendAdapter's badges; other states clear the badge.
            switch (state) {
                case 1:
                    ivState.setImageResource(R.drawable.ic_live_notice);
                    break;
                case 2:
                    ivState.setImageResource(R.drawable.ic_live_living2);
                    break;
                case 3:
                    ivState.setImageResource(R.drawable.ic_live_review);
                    break;
                default:
                    ivState.setImageDrawable(null);
                    break;
            }

        } else {
            helper.setText(R.id.tv_title, "");
            helper.setText(R.id.tv_time, "");
            ImageView imageView = helper.getView(R.id.iv_image);
            // Clearing through Glide cancels any load still pending for this view, so an earlier
            // row's cover cannot land after the placeholder is set.
            Glide.with(getContext()).clear(imageView);
            // This is set after the clear so that the placeholder is what stays visible.
            imageView.setImageResource(R.drawable.vc_default_image_16_9);
            // Passing null removes any state badge the recycled view still shows.
            helper.setImageDrawable(R.id.iv_state, null);
        }
    }
}
