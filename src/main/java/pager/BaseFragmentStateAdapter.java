package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * A ViewPager2 of fragment pages. Subclasses may give the pages their own ids; a page is kept while one of the
 * current positions has its id.
 */
public abstract class BaseFragmentStateAdapter extends FragmentStateAdapter {
    public BaseFragmentStateAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @Override
    public boolean containsItem(long itemId) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItemId(i) == itemId) {
                return true;
            }
        }
        return false;
    }
}
