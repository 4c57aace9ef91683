package app.news.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.SharePosterBean;

import app.base.adapter.BaseListAdapter;

public class SharePosterAdapter extends BaseListAdapter<SharePosterBean, XYBaseViewHolder> {
    public SharePosterAdapter() {
        super(R.layout.item_pzh_share_small_image);
    }

    @Override
    public void convert(XYBaseViewHolder helper, SharePosterBean item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        String path = item.getPath();
        // With an empty path any pending load is cleared and the image is emptied, so a recycled
        // view does not keep the previous poster's image.
        if (!TextUtils.isEmpty(path)) {
            Glide.with(getContext()).load(path).into(imageView);
        } else {
            Glide.with(getContext()).clear(imageView);
            imageView.setImageDrawable(null);
        }
    }
}
