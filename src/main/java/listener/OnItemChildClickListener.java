package listener;

import android.view.View;

import app.base.adapter.BaseListAdapter;

/**
 * A tap on a view of a row that the adapter named with addChildClickViewIds.
 */
public interface OnItemChildClickListener {
    void onItemChildClick(BaseListAdapter<?, ?> adapter, View view, int position);
}
