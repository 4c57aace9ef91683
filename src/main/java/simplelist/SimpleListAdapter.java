package simplelist;

import androidx.annotation.Nullable;

import java.util.List;

import app.base.adapter.BaseListAdapter;

/**
 * A list of one row layout, filled by convert.
 */
public abstract class SimpleListAdapter<T> extends BaseListAdapter<T, SimpleViewHolder> {
    public SimpleListAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }
}
