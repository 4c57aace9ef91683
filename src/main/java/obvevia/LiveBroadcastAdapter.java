/*
 * Binds live broadcast rows showing channel name, current program, a cover and a live tag. Each
 * optional view is set in both branches, so recycled rows never keep a previous item's visibility.
 */
package obvevia;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;
import app.base.adapter.BaseListAdapter;

public class LiveBroadcastAdapter extends BaseListAdapter<RTFLiveBean, XYBaseViewHolder> {

    public LiveBroadcastAdapter() {
        super(R.layout.rtf_broadcast_item);
    }

    @Override
    public void convert(XYBaseViewHolder helper, RTFLiveBean item) {
        ImageView imgView = helper.getView(R.id.iv_img);
        TextView channelNameTv = helper.getView(R.id.tv_channel_name);
        TextView programNameTv = helper.getView(R.id.tv_program_name);
        channelNameTv.setText(item.getChannelName());
        String liveProgramName = item.getLiveProgramName();
        // An empty or null program name hides the line instead of leaving a blank row.
        if (TextUtils.isEmpty(liveProgramName)) {
            programNameTv.setVisibility(View.GONE);
        } else {
            programNameTv.setVisibility(View.VISIBLE);
            programNameTv.setText(liveProgramName);
        }
        // Prefers the small cover and falls back to the full cover when the small one is null or
        // empty; the 4:3 default drawable serves as both placeholder and error image.
        String coverUrl = item.getCoverImg_s();
        if (TextUtils.isEmpty(coverUrl)) {
            coverUrl = item.getCoverImg();
        }
        ImageLoader.loadImage(2, getContext(), imgView, coverUrl, R.drawable.vc_default_image_4_3, R.drawable.vc_default_image_4_3);
        ImageView ivLiveTag = helper.getView(R.id.iv_live_tag);
        // The live tag appears only when the item has a non-empty stream url.
        if (TextUtils.isEmpty(item.getUrl())) {
            ivLiveTag.setVisibility(View.GONE);
        } else {
            ivLiveTag.setVisibility(View.VISIBLE);
        }
    }
}
