/*
 * List adapter for live playback rows. It binds the title and cover from the NewsItemBean and the
 * begin time from its nested live bean.
 */
package app.news.ui;

import android.view.View;
import android.widget.TextView;

import app.base.adapter.BaseListAdapter;
import com.dravator.basic.dao.utils.TimeUtils;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.AppFeatureConfig;
import com.dravator.basic.dao.utils.AppVariantUtils;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public class LivePlaybackAdapter extends BaseListAdapter<NewsItemBean, XYBaseViewHolder> {

    public LivePlaybackAdapter() {
        super(R.layout.item_live_playback);
    }

    @Override
    public void convert(XYBaseViewHolder helper, NewsItemBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        TextView tvTime = helper.getTextView(R.id.tv_time);
        // Visibility follows the app variant flag alone, and the text below is set whether or not
        // the view is shown.
        tvTime.setVisibility(AppVariantUtils.isShowLiveTime() ? View.VISIBLE : View.GONE);

        NewsLiveBean bean = item.getLiveBean();

        // Without a live bean, the time text is cleared. Title and cover come from the item
        // itself, so they always bind.
        if (bean != null) {
            // The begin time goes through TimeUtils.formatBeginTime, the same formatter the live
            // list rows use.
            tvTime.setText(TimeUtils.formatBeginTime(bean.getBegintime()));
        } else {
            tvTime.setText("");
        }

        RCImageView imageView = helper.getView(R.id.iv_pic);

        // The cover loads at the configured card ratio, with the 16:9 default image as
        // placeholder.
        ImageLoader.loadByRatio(helper.itemView.getContext(), imageView, AppFeatureConfig.getCardRatio(), item.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
    }
}
