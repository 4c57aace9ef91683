package simplelist;

import android.view.View;

/**
 * Fills the page of one item of a carousel or pager: the page's layout, and how an item is shown in it.
 */
public interface ItemViewBinder<T> {
    int getLayoutId();

    void convert(View view, T item);
}
