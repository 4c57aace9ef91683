package binder;

import android.view.View;

/**
 * Shows one item in a view of its layout.
 */
public interface ItemViewBinder<T> {
    int getLayoutId();

    void bind(View itemView, T item);
}
