/*
 * Binds live items into simple list rows. Each row loads its cover image at the app's configured
 * card aspect ratio, falls back to a 16:9 default image, and sets the title text.
 */
package app.news.ui;

import android.widget.TextView;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.utils.AppFeatureConfig;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

import simplelist.SimpleListAdapter;
import simplelist.SimpleViewHolder;

public class LiveNewAdapter extends SimpleListAdapter<LiveNewBean> {

    public LiveNewAdapter(List<LiveNewBean> data) {
        super(R.layout.item_live_on, data);
    }

    @Override
    public void convert(SimpleViewHolder helper, LiveNewBean item) {
        RCImageView livImage = helper.itemView.findViewById(R.id.iv_img);
        ImageLoader.loadImageWithRatio(helper.itemView.getContext(), livImage, AppFeatureConfig.getCardRatio(),
                item.getCoverImg(),
                R.drawable.vc_default_image_16_9);
        ((TextView) helper.itemView.findViewById(R.id.tv_live_title)).setText(item.getTitle());
    }

}
