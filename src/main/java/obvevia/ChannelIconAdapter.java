/*
 * Renders a row of live channel icons and marks one as selected by id. selectedId is its only
 * state; setSelectedId stores it and rebinds every row so the old and new selections both redraw.
 */
package obvevia;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;
import app.base.adapter.BaseListAdapter;

public class ChannelIconAdapter extends BaseListAdapter<RTFLiveBean, BaseViewHolder> {

    /**
     * Id of the highlighted channel; a null value matches only items whose id is also null, since
     * TextUtils.equals treats two nulls as equal.
     */
    public String selectedId;

    public ChannelIconAdapter() {
        super(R.layout.rtf_item_eerduos_channel);
    }

    @Override
    public void convert(BaseViewHolder helper, RTFLiveBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        ImageView ivImgCover = helper.getView(R.id.iv_img_cover);
        // Loads the small cover when it is non-empty, else the full cover, and reads only from
        // Glide's cache when ImageLoader reports cache-only loading for this context.
        Glide.with(getContext())
                .load(TextUtils.isEmpty(item.getCoverImg_s()) ? item.getCoverImg() : item.getCoverImg_s())
                .placeholder(R.drawable.vc_default_image_1_1)
                .apply(new RequestOptions().onlyRetrieveFromCache(ImageLoader.isLoadFromCacheOnly(getContext())))
                .into(ivImg);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivImgCover.getLayoutParams();
        // The selected item gets the check frame at 62dp square and every other item the unchecked
        // frame at 52dp, so a recycled view never keeps the selected look.
        if (TextUtils.equals(item.getId(), selectedId)) {
            ivImgCover.setBackgroundResource(R.drawable.ic_channel_check);
            layoutParams.height = DensityUtils.dp2px(62f);
            layoutParams.width = DensityUtils.dp2px(62f);
        } else {
            ivImgCover.setBackgroundResource(R.drawable.ic_channel_unchecked);
            layoutParams.height = DensityUtils.dp2px(52f);
            layoutParams.width = DensityUtils.dp2px(52f);
        }
    }

    public String getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }
}
