/*
 * Lists on-demand programs with title, formatted duration, cover and a play-state icon. playingId
 * names the program being played; the icon shows ic_play only when that id matches the row and the
 * shared GSYVideoManager reports playback, otherwise ic_pause. Callers change playingId through
 * setPlayingId and then rebind rows, either fully or with an Integer payload such as
 * refreshPayload.
 */
package obvevia;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.utils.TimeUtils;
import com.dravator.basic.rft.R;
import app.image.ImageLoader;
import app.base.adapter.BaseListAdapter;

import java.util.List;

public class OnDemandProgramAdapter extends BaseListAdapter<VodProgramBean, BaseViewHolder> {

    /**
     * Payload value callers can pass for a partial rebind; the payload-taking convert checks only
     * that a payload is an Integer, not which value it holds.
     */
    public static int refreshPayload = 1;
    public String playingId;

    public OnDemandProgramAdapter() {
        super(R.layout.rft_list_item_on_demand);
    }

    @Override
    public void convert(BaseViewHolder helper, VodProgramBean item) {
        ImageView imgView = helper.getView(R.id.iv_img);
        ImageView ivPlayState = helper.getView(R.id.iv_play_state);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTime = helper.getView(R.id.tv_time);
        tvTitle.setText(item.getTitle());
        tvTime.setText(TimeUtils.formatDuration(item.getPeriod()));
        ImageLoader.with(getContext()).placeholder(R.drawable.vc_default_image_1_1).load(item.getCoverImg()).into(imgView);
        if (TextUtils.equals(playingId, item.getId()) && GSYVideoManager.instance().isPlaying()) {
            ivPlayState.setImageResource(R.drawable.ic_play);
        } else {
            ivPlayState.setImageResource(R.drawable.ic_pause);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, VodProgramBean item, List<?> payloads) {
        super.convert(helper, item, payloads);
        ImageView ivPlayState = helper.getView(R.id.iv_play_state);
        for (Object payload : payloads) {
            if (payload instanceof Integer) {
                if (TextUtils.equals(playingId, item.getId()) && GSYVideoManager.instance().isPlaying()) {
                    ivPlayState.setImageResource(R.drawable.ic_play);
                } else {
                    ivPlayState.setImageResource(R.drawable.ic_pause);
                }
            }
        }
    }

    /**
     * Stores the id without notifying the adapter, so icons change only after the caller triggers
     * a rebind.
     */
    public void setPlayingId(String playingId) {
        this.playingId = playingId;
    }
}
