/*
 * Abstract contract for channel-label editing fragments: a host pushes four channel lists in
 * through setChannelData, then asks whether anything changed and reads the resulting channel list
 * back.
 */
package news.fragment;

import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLabelFragment extends Fragment {
    public abstract boolean hasChanges();
    public abstract List<ChannelBean> getSelectedChannels();
    public abstract void setChannelData(List<ChannelBean> selectedChannels, List<ChannelBean> unselectedChannels, List<ChannelBean> alwaysSelectedChannels, ArrayList<ChannelBean> unselectedExpandLocalChannels);
}
