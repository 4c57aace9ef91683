/*
 * Pages through a replaceable list of fragments for a tab pager. Item ids are fragment hash codes
 * and every page reports POSITION_NONE. Because of this, notifyDataSetChanged after setFragments
 * makes the pager drop and re-add all pages instead of reusing cached fragments by position.
 * setPrimaryItem records the page now shown, and saveState returns null, so no page state is kept.
 */
package app.news.adapter;

import android.annotation.SuppressLint;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import app.tab.TabItem;

import com.dravator.basic.core.widget.TestFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 在FragmentPagerAdapter的基础上，支持动态替换fragment。
 * <p>
 * 由于FragmentPagerAdapter会缓存已经实例化的fragment，针对同一个position，会一直使用同一个Fragment实例
 * 无法做到按需加载、动态替换的需求，所以，这里为了处理这种情况：
 * 1.修改了getItemId，使用fragment的hashCode作为id
 * <p>
 * 2.为此还需要修改getItemPosition，表现为，只要数据集更新了，fragment都刷新为对应位置新的fragment；
 * <p>
 * 3.额外新增setFragments
 * 通过setFragments切换fragment列表时，会先移除旧的fragment。
 */

public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    public FragmentManager fragmentManager;
    public List<Fragment> fragments = new ArrayList<Fragment>();
    public List<TabItem> tabItems = new ArrayList<>();
    public Fragment currentFragment;

    @SuppressLint("WrongConstant")
    public TabFragmentPagerAdapter(FragmentManager fm) {
        // 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the primary page reaches the resumed
        // state. Passing the raw literal is what the lint suppression covers.
        super(fm, 1);
        fragmentManager = fm;
    }

    public void setTabItems(List<TabItem> tabItems) {
        this.tabItems = tabItems;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // An out-of-range position gets a new placeholder fragment instead of an exception, and
        // getItemId falls back to the position itself for the same range.
        if (position < 0 || position >= fragments.size()) {
            return TestFragment.newInstance("", "");
        }
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        if (position < 0 || position >= fragments.size()) {
            return position;
        }
        // 使用HashCode，而不是position
        return fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Only the stored reference changes here; the superclass still performs its own
        // primary-page switch afterwards.
        if (getCurrentFragment() != object) {
            currentFragment = ((Fragment) object);
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    public void setFragments(List<Fragment> fragments) {
        // A null or empty list is ignored, and the current fragments stay in place.
        if (fragments != null && !fragments.isEmpty()) {
            if (this.fragments != null) {
                // Each old fragment is removed in one transaction. This block is skipped when the
                // fragment manager holds no fragments.
                if (fragmentManager.getFragments().size() > 0) {
                    // remove
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    for (Fragment oldFragment : this.fragments) {
                        transaction.remove(oldFragment);
                    }
                    // Allowing state loss lets the swap run after the host has saved its state.
                    // Running pending transactions at once removes the old fragments before the
                    // pager is notified of the new list.
                    transaction.commitAllowingStateLoss();
                    fragmentManager.executePendingTransactions();
                }
            }

            // The incoming fragments are copied into this adapter's own list, so later changes to
            // the caller's list do not affect the pager.
            this.fragments.clear();
            this.fragments.addAll(fragments);
            notifyDataSetChanged();
        }

    }
}
