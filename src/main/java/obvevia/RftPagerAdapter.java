/*
 * Builds the tabs of a live or radio detail pager from a list of titles, picking each page's
 * fragment by its title text. The channel, type and program values given to the constructor or to
 * updateData are read when fragments are created, and updateData rebuilds every page because
 * getItemPosition reports POSITION_NONE.
 */
package obvevia;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.launch.NewsNavigator;

import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.fragment.EPGFragment;
import com.dravator.basic.rft.fragment.RftVodListFragment;

import java.util.ArrayList;
import java.util.List;

public class RftPagerAdapter extends FragmentStatePagerAdapter {

    public List<String> titles;

    public FragmentManager fragmentManager;
    public RTFLiveBean liveBean;
    public int rtfType;
    public String programId;
    public String channelId;

    public RftPagerAdapter(FragmentManager fm, List<String> titles, RTFLiveBean liveBean, int rtfType, String programId, String channelId) {
        super(fm);
        this.fragmentManager = fm;
        if (titles == null) {
            this.titles = new ArrayList<>();
        } else {
            // Copies the titles so later changes to the caller's list cannot alter the page count
            // behind the pager.
            this.titles = new ArrayList<>(titles);
        }
        this.liveBean = liveBean;
        this.rtfType = rtfType;
        this.programId = programId;
        this.channelId = channelId;
    }

    public void updateData(List<String> titles, RTFLiveBean liveBean, int rtfType, String programId, String channelId) {
        this.liveBean = liveBean;
        this.rtfType = rtfType;
        this.programId = programId;
        this.channelId = channelId;

        // A null list empties the tabs; otherwise the held list is refilled in place.
        if (titles == null) {
            this.titles = new ArrayList<>();
        } else {
            this.titles.clear();
            this.titles.addAll(titles);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting that no page keeps its position makes notifyDataSetChanged drop and recreate
        // every fragment, so pages pick up the new channel values.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // The three known titles map, in this order of checks, to EPGFragment, RftVodListFragment
        // and the chat fragment; any other title falls back to the on-demand list with the current
        // rtfType.
        if (titles.get(position).equals("节目单")) {
            return EPGFragment.newInstance(liveBean.isOpenRecord(), liveBean.getId(), liveBean.getIsBroadcastImg());
        } else if (titles.get(position).equals("精彩节目")) {
            return RftVodListFragment.newInstance(liveBean.getId(), rtfType);
        } else if (titles.get(position).equals("聊天室")) {
            return createChatFragment();
        }
        return RftVodListFragment.newInstance(liveBean.getId(), rtfType);
    }

    /**
     * The chat fragment is obtained by route through NewsNavigator, with channel id, program id,
     * type and the live bean in its arguments.
     */
    public final Fragment createChatFragment() {
        // 聊天室
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putString("programId", programId);
        bundle.putInt("RTFType", rtfType);
        bundle.putParcelable("rtfLiveBean", liveBean);
        return NewsNavigator.navigate("/rft/RftChatFragment", bundle);
    }
}
