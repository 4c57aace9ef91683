package app.banner;

import androidx.annotation.Nullable;

import java.util.List;

import app.base.adapter.BaseListAdapter;

/**
 * A banner's pages (a list of one layout each), filled by bindData.
 */
public abstract class BaseBannerAdapter<T> extends BaseListAdapter<T, BannerViewHolder> {
    public BaseBannerAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public abstract void bindData(BannerViewHolder holder, T item);

    @Override
    protected void convert(BannerViewHolder holder, T item) {
        bindData(holder, item);
    }
}
