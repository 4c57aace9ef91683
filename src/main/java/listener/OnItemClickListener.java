package listener;

import android.view.View;

import app.base.adapter.BaseListAdapter;

/**
 * A tap on a row of a {@link BaseListAdapter}; position counts the adapter's data items.
 */
public interface OnItemClickListener {
    void onItemClick(BaseListAdapter<?, ?> adapter, View view, int position);
}
