/*
 * Binds program cards showing the program name and a cover image; the item layout is fixed once in
 * the constructor from the app variant.
 */
package obvevia;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.utils.AppVariantUtils;
import com.dravator.basic.rft.R;
import app.base.adapter.BaseListAdapter;

public class ProgramCoverAdapter extends BaseListAdapter<ProgramBean, BaseViewHolder> {
    public ProgramCoverAdapter() {
        // The lower-T variant uses the alternate program layout; every other variant uses the
        // default one.
        super(AppVariantUtils.isVariantLowerT() ? R.layout.rtf_item_eerduos_program2 : R.layout.rtf_item_eerduos_program);
    }

    @Override
    public void convert(BaseViewHolder helper, ProgramBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvName = helper.getView(R.id.tv_name);

        tvName.setText(item.getProgramName());
        // The small cover wins when non-empty, else the full cover; when ImageLoader reports
        // cache-only mode, Glide is told to read only from its cache, with the 3:2 default
        // drawable as placeholder.
        Glide.with(getContext())
                .load(TextUtils.isEmpty(item.getCover_s()) ? item.getCover() : item.getCover_s())
                .placeholder(R.drawable.vc_default_image_3_2)
                .apply(new RequestOptions().onlyRetrieveFromCache(ImageLoader.isLoadFromCacheOnly(getContext())))
                .into(ivImg);
    }
}
