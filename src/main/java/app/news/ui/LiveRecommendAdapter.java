/*
 * List adapter for recommended lives built from LiveNewBean items. Each row gets a cover, a title
 * and a badge chosen from the live state. The image view is sized through ImageLayoutUtils before
 * the cover loads, and the badges for states 1 to 3 match those in the live list adapter.
 */
package app.news.ui;

import android.widget.ImageView;
import android.widget.TextView;

import app.base.adapter.BaseListAdapter;
import app.launch.ImageLayoutUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.utils.AppFeatureConfig;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

public class LiveRecommendAdapter extends BaseListAdapter<LiveNewBean, BaseViewHolder> {

    public LiveRecommendAdapter(List<LiveNewBean> data) {
        super(R.layout.item_live_recommend, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LiveNewBean item) {
        RCImageView rcImageView = helper.getView(R.id.iv_pic);
        // Sizing runs on every bind, before the load, and passes 2, the "16:9" string and 47 to
        // ImageLayoutUtils as they stand.
        ImageLayoutUtils.getInstance().setRatioByColumns(getContext(), rcImageView, 2, "16:9", 47);
        // The cover URL comes from getCoverImg, unlike the small-cover getters that the other live
        // adapters use.
        ImageLoader.loadByRatio(getContext(), rcImageView, AppFeatureConfig.getCardRatio(), item.getCoverImg(), R.drawable.vc_default_image_16_9);
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getTitle());
        ImageView ivState = helper.getView(R.id.iv_state);
        int state = item.getLiveState();
        // Only states 1, 2 and 3 set a badge; any other state clears the current drawable.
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
    }
}
