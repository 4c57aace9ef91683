/*
 * Adds nothing to BaseViewHolder; it gives SimpleListAdapter a concrete holder type for its rows.
 */
package simplelist;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The row holder of {@link SimpleListAdapter}.
 */
public class SimpleViewHolder extends BaseViewHolder {
    public SimpleViewHolder(@NonNull View view) {
        super(view);
    }
}
