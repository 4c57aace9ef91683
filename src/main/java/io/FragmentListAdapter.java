/*
 * Pages a replaceable list of fragments through FragmentPagerAdapter. setFragments removes the old
 * fragments from the manager and applies that removal at once. It then copies in the new list and
 * notifies the pager.
 */
package io;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public FragmentManager fragmentManager;

    public FragmentListAdapter(@NonNull FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        this.fragmentManager = fm;
    }

    public void setFragments(List<Fragment> fragments) {
        if (this.fragments != null) {
            // FragmentPagerAdapter finds existing fragments by a tag built from the position, so
            // old fragments left in the manager would be reattached instead of the new ones.
            // executePendingTransactions applies the removal before notifyDataSetChanged, and
            // commitAllowingStateLoss lets this run after state is saved.
            if (fragmentManager.getFragments().size() > 0) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                for (Fragment fragment : this.fragments) {
                    transaction.remove(fragment);
                }
                transaction.commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
            }
        }
        // The new fragments are copied into the adapter's own list, so later changes to the
        // caller's list do not affect paging.
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
