/*
 * Pages a leader's detail as one or two fragments, chosen once in the constructor. When
 * isShowDetail is 1, page 0 is an intro built from the detail HTML and page 1 is the detail
 * fragment. Otherwise the single page is the detail fragment.
 */
package io;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.main.fragment.LeaderIntroFragment;

import leader.LeaderDetailFragment;
import pager.BasePagerAdapter;

public class LeaderDetailPagerAdapter extends BasePagerAdapter {

    public final LeaderDetailBean detail;
    public String detailHtml;
    public boolean showDetail;

    public LeaderDetailPagerAdapter(FragmentManager fm, LeaderDetailBean detail) {
        super(fm);
        this.detail = detail;
        // A null detail leaves detailHtml null and showDetail false, so the adapter shows one page
        // built from a null detail.
        if(detail != null){
           detailHtml = detail.getDetailHtml();
            // Only the exact value 1 shows the intro page; any other value gives a single page.
            showDetail = (detail.getIsShowDetail() == 1);
        }
    }

    @Override
    public int getCount() {
        return showDetail ? 2 : 1;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if(showDetail) {
            switch (position) {
                case 0:
                    return LeaderIntroFragment.newInstance(detailHtml);
                case 1:
                // Any position past 0 falls through to the detail fragment.
                default:
                    return LeaderDetailFragment.newInstance(detail);
            }
        } else {
            return LeaderDetailFragment.newInstance(detail);
        }
    }
}
