/*
 * Binds radio program rows with a cover image and program name and keeps no state.
 */
package obvevia;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;
import app.base.adapter.BaseListAdapter;

public class RadioProgramAdapter extends BaseListAdapter<ProgramBean, BaseViewHolder> {
    public RadioProgramAdapter() {
        super(R.layout.item_mas_radio_program);
    }

    @Override
    public void convert(BaseViewHolder holder, ProgramBean item) {
        ImageView ivImage = holder.getView(R.id.iv_image);
        // Uses the small cover when non-empty, else the full cover, with the 1:1 default drawable
        // as placeholder and error image.
        Glide.with(getContext())
                .load(TextUtils.isEmpty(item.getCover_s()) ? item.getCover() : item.getCover_s())
                .placeholder(R.drawable.vc_default_image_1_1)
                .error(R.drawable.vc_default_image_1_1)
                .into(ivImage);
        holder.setText(R.id.tv_name, item.getProgramName());
    }
}
