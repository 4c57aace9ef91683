/*
 * A plain BaseViewHolder subclass. BaseListAdapter builds holders through a public (View)
 * constructor such as this one.
 */
package app.banner;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The row holder of {@link BaseBannerAdapter}.
 */
public class BannerViewHolder extends BaseViewHolder {
    public BannerViewHolder(@NonNull View view) {
        super(view);
    }
}
