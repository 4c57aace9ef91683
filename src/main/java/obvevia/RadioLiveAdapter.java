/*
 * Binds radio live rows with a cover, the channel name and, when allowed, the program now on air.
 */
package obvevia;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;
import app.base.adapter.BaseListAdapter;

public class RadioLiveAdapter extends BaseListAdapter<RTFLiveBean, BaseViewHolder> {
    public RadioLiveAdapter() {
        super(R.layout.item_mas_radio_live);
    }

    @Override
    public void convert(BaseViewHolder holder, RTFLiveBean item) {
        ImageView ivImage = holder.getView(R.id.iv_image);
        // Small cover preferred over the full cover; the 3:2 default drawable covers both loading
        // and failure.
        Glide.with(getContext())
                .load(TextUtils.isEmpty(item.getCoverImg_s()) ? item.getCoverImg() : item.getCoverImg_s())
                .placeholder(R.drawable.vc_default_image_3_2)
                .error(R.drawable.vc_default_image_3_2)
                .into(ivImage);
        holder.setText(R.id.tv_name, item.getChannelName());
        // The prefixed program line appears only when shieldStatus is 0 and a program name exists;
        // otherwise it is set to an empty string so a recycled row drops the previous text.
        if (item.getShieldStatus() == 0 && !TextUtils.isEmpty(item.getLiveProgramName())) {
            holder.setText(R.id.tv_program_name, "正在直播：" + item.getLiveProgramName());
        } else {
            holder.setText(R.id.tv_program_name, "");
        }
    }
}
