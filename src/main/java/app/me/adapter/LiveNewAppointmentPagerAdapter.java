/*
 * Builds the pages of a two-tab fragment pager. The titles array sets the page count and supplies
 * the tab labels, and each page is created through ARouter from the LiveNewAppointmentFragment
 * route.
 */
package app.me.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;

import pager.BasePagerAdapter;

public class LiveNewAppointmentPagerAdapter extends BasePagerAdapter {

    public final String[] titles = new String[]{"未开始", "已开始"};

    public LiveNewAppointmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        // navigation() returns Object, hence the cast. The tab position is passed as the "type"
        // int, so page 0 gets type 0 and page 1 gets type 1.
        return (Fragment) ARouter.getInstance().build("/me/fragment/LiveNewAppointmentFragment")
                .withInt("type", position)
                .navigation();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
