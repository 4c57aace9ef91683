package recycler;

import androidx.annotation.Nullable;

import java.util.List;

import app.base.adapter.BaseListAdapter;

/**
 * A list of one row layout, filled by convert.
 */
public abstract class ItemAdapter<T> extends BaseListAdapter<T, ItemViewHolder> {
    public ItemAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }
}
