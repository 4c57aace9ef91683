package recycler;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The row holder of {@link ItemAdapter}.
 */
public class ItemViewHolder extends BaseViewHolder {
    public ItemViewHolder(@NonNull View view) {
        super(view);
    }
}
