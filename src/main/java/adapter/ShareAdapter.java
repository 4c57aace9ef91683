package adapter;

import android.content.Context;

import app.launch.ShareManager;
import app.news.adapter.BaseTypedAdapter;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.ShareHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;

/**
 * The platforms of a share panel, one {@link ShareHolder} row each.
 */
public class ShareAdapter extends BaseTypedAdapter<ShareManager.ShareItem, XYBaseViewHolder> {

    public ShareAdapter(Context context) {
        super(context);
        registerItemType(0, R.layout.share_item, ShareHolder.class);
    }
}
