/*
 * Binds one share target in a share list, showing the item's icon and its name.
 */
package com.dravator.basic.core.holder;

import android.widget.ImageView;

import app.launch.ShareManager;
import adapter.ShareAdapter;

import com.dravator.basic.core.R;

public class ShareHolder extends ChannelHeaderDelegate<ShareAdapter, XYBaseViewHolder, ShareManager.ShareItem> {
    public ShareHolder(ShareAdapter showAdapter) {
        super(showAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ShareManager.ShareItem shareItem, int position) {
        ImageView shareIcon = holder.getView(R.id.share_icon);
        // The icon is an Android resource id set directly, so no image loading is involved.
        shareIcon.setImageResource(shareItem.getIconRes());
        holder.setText(R.id.share_name, shareItem.getName());
    }
}
