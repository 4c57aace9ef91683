/*
 * Shows a cover image for each string item, choosing the array of cover names by app variant once
 * in the constructor. convert finds the item's position in the data and loads the cover name at
 * that index, also using the item as the content description.
 */
package io;

import android.content.Context;
import android.widget.ImageView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.utils.AppVariantUtils;
import com.dravator.basic.dao.utils.ImageLoadUtils;
import com.dravator.basic.main.R;

import app.base.adapter.BaseListAdapter;

public class ElderEditionAdapter extends BaseListAdapter<String, XYBaseViewHolder> {
    public String[] coverNames;

    public ElderEditionAdapter(Context context) {
        super(R.layout.item_elder_edition_modilar);
        // The Zssm check runs first, then the Shsj checks, and any other variant falls back to the
        // default array.
        if (AppVariantUtils.isZssmApp()) {
            coverNames = context.getResources().getStringArray(R.array.zssm_older_column_cover_list);
        } else if (AppVariantUtils.isShsjApp() || AppVariantUtils.isShsjRelatedApp()) {
            coverNames = context.getResources().getStringArray(R.array.shsj_older_column_cover_list);
        } else {
            coverNames = context.getResources().getStringArray(R.array.older_column_cover_list);
        }
    }

    @Override
    public void convert(XYBaseViewHolder holder, String item) {
        holder.itemView.setContentDescription(item);
        ImageView view = holder.getView(R.id.iv_cover);
        // indexOf returns the first equal entry, so duplicate strings all get the first one's
        // cover. The data must not be longer than coverNames, or the array lookup throws.
        int position = getData().indexOf(item);
        ImageLoadUtils.loadImage(view, coverNames[position]);
    }
}
