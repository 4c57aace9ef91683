/*
 * Builds the pages of a two-tab fragment pager. The titles array gives both the page count and the
 * tab labels, and each page is a fragment created through ARouter.
 */
package app.me.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;

import pager.BasePagerAdapter;

public class AppointmentPagerAdapter extends BasePagerAdapter {

    public final String[] titles = new String[]{"未开始", "已开始"};

    public AppointmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        // ARouter's navigation() returns Object, so the result is cast. The tab index becomes the
        // fragment's "type" argument, so page 0 gets type 0 and page 1 gets type 1.
        return (Fragment) ARouter.getInstance().build("/me/fragment/LiveAppointmentFragment")
                .withInt("type", position)
                .navigation();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
