/*
 * Binds news items that carry live data into rows. Each row shows a cover image, a blurred copy of
 * the same image as its background, the title, and the formatted live start time.
 */
package app.news.ui;

import android.widget.TextView;

import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

import com.dravator.basic.dao.utils.TimeUtils;

import simplelist.SimpleListAdapter;
import simplelist.SimpleViewHolder;



import app.image.ImageLoader;

public class LiveOnNewsAdapter extends SimpleListAdapter<NewsItemBean> {

    public LiveOnNewsAdapter(List<NewsItemBean> data) {
        super(R.layout.lj_item_live_on, data);
    }

    @Override
    public void convert(SimpleViewHolder helper, NewsItemBean item) {
        RCImageView livImage = helper.itemView.findViewById(R.id.iv_img);
        RCImageView livBackgroundImage = helper.itemView.findViewById(R.id.iv_background);
        // One request, built with the cover URL and the default image, goes to the foreground
        // image first and is then reconfigured for the background.
        ImageLoader request = ImageLoader.with(helper.itemView.getContext())
                .load(item.getMCoverImg_s())
                .placeholder(R.drawable.vc_default_image_16_9)
                .error(R.drawable.vc_default_image_16_9);
        request.into(livImage);
        // The background request clears the placeholder and error resources it inherited and adds
        // a blur, so the default image is not drawn behind the row.
        request.placeholder(0)
                .error(0)
                .blur(3, 3)
                .into(livBackgroundImage);
        ((TextView) helper.itemView.findViewById(R.id.tv_live_title)).setText(item.getTitle());
        TextView timeTextView = helper.itemView.findViewById(R.id.tv_live_time);
        NewsLiveBean liveBean = item.getLiveBean();
        // Without a live bean the time text is cleared, so a reused row does not keep its earlier time.
        if (liveBean != null) {
            timeTextView.setText(TimeUtils.formatLiveTime(liveBean.getBegintime()));
        } else {
            timeTextView.setText("");
        }
    }
}
