/*
 * Pages one policy list fragment per institution, creating each page from that institution's id.
 * The page count follows the size of the list the adapter holds.
 */
package app.news.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.dao.model.others.InstitutionBean;
import com.dravator.basic.news.fragment.CqljPolicyListFragment;

import java.util.List;

import pager.BasePagerAdapter;

public class PolicyPagerAdapter extends BasePagerAdapter {

    public List<InstitutionBean> institutions;

    public PolicyPagerAdapter(FragmentManager fm, List<InstitutionBean> institutions) {
        super(fm);
        this.institutions = institutions;
    }

    @Override
    public int getCount() {
        return institutions.size();
    }

    @Override
    public Fragment getItem(int position) {
        // position runs from 0 to getCount() - 1, one page per institution in list order.
        return CqljPolicyListFragment.getInstance(institutions.get(position).getId());
    }
}
