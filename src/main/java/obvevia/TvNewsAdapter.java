/*
 * Binds news items that carry a radio or TV channel, showing its cover, channel name, current
 * program and a live marker.
 */
package obvevia;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.rft.R;
import app.base.adapter.BaseListAdapter;

public class TvNewsAdapter extends BaseListAdapter<NewsItemBean, BaseViewHolder> {
    public TvNewsAdapter() {
        super(R.layout.item_mas_rft_tv_news);
    }

    @Override
    public void convert(BaseViewHolder holder, NewsItemBean item) {
        RadioTelevisionBean radioTelevisionBean = item.getRadioTelevisionBean();
        // Items without a radio or TV bean reset the views, so a recycled row shows nothing of the
        // previous item.
        if (radioTelevisionBean != null) {
            ImageView ivImage = holder.getView(R.id.iv_image);
            // Small cover preferred over the full cover; the 1:1 default drawable serves as
            // placeholder and error image.
            Glide.with(getContext())
                    .load(TextUtils.isEmpty(radioTelevisionBean.getCoverImg_s()) ? radioTelevisionBean.getCoverImg() : radioTelevisionBean.getCoverImg_s())
                    .placeholder(R.drawable.vc_default_image_1_1)
                    .error(R.drawable.vc_default_image_1_1)
                    .into(ivImage);
            holder.setText(R.id.tv_channel_name, radioTelevisionBean.getChannelName());
            // The program name shows only when shieldStatus is 0, and the live marker only when
            // the stream url is non-empty.
            holder.setText(R.id.tv_program_name, radioTelevisionBean.getShieldStatus() == 0 ? radioTelevisionBean.getLiveProgramName() : "");
            holder.setVisible(R.id.tv_live, !TextUtils.isEmpty(radioTelevisionBean.getUrl()));
        } else {
            ImageView ivImage = holder.getView(R.id.iv_image);
            // Clearing the Glide request stops an earlier load for this recycled view from landing
            // after the default image is set.
            Glide.with(getContext()).clear(ivImage);
            ivImage.setImageResource(R.drawable.vc_default_image_1_1);
            holder.setText(R.id.tv_channel_name, "");
            holder.setText(R.id.tv_program_name, "");
            holder.setVisible(R.id.tv_live, false);
        }
    }
}
