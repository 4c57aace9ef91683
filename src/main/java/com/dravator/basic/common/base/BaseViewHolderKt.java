package com.dravator.basic.common.base;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A list row holder that knows its row's position.
 */
public class BaseViewHolderKt extends BaseViewHolder {

    public BaseViewHolderKt(@NonNull View view) {
        super(view);
    }

    /** The row's position in its adapter. */
    public int getItemPosition() {
        return getBindingAdapterPosition();
    }
}
