/*
 * Pages leader channels, one fragment per channel. A channel with children gets a parent fragment
 * over those children, and any other channel gets a list fragment keyed by its id parsed as an
 * int.
 */
package io;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.fragment.LeaderListFragment;
import com.dravator.basic.main.fragment.LeaderParentFragment;

import java.util.List;

import pager.BasePagerAdapter;

public class LeaderPagerAdapter extends BasePagerAdapter {

    public List<LeaderChannelBean> channels;

    public LeaderPagerAdapter(FragmentManager fm, List<LeaderChannelBean> channels) {
        super(fm);
        // The list is kept by reference, so getCount and getItem see later changes to the caller's
        // list.
        this.channels = channels;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        LeaderChannelBean leaderChannelBean = channels.get(position);
        if (leaderChannelBean.hasChildren()) {
            return LeaderParentFragment.getInstance(leaderChannelBean.getChildren());
        } else {
            String channelId = channels.get(position).getId();
            // The id falls back to 0 when it cannot be parsed, so "abc" or a null id both give
            // LeaderListFragment.getInstance(0).
            int cid = 0;
            try {
                cid = Integer.parseInt(channelId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return LeaderListFragment.getInstance(cid);
        }
    }
}
