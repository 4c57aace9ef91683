/*
 * Supplies the pages of a live channel's detail pager from liveBean: a schedule page, an on-demand
 * list and a chat room, or a single page in some variants. Callers set liveBean through
 * setLiveBean before pages are created; with no bean each page is a placeholder.
 */
package obvevia;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.launch.NewsNavigator;

import com.dravator.basic.core.widget.TestFragment;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.utils.AppVariantUtils;
import com.dravator.basic.rft.fragment.EPGFragment;
import com.dravator.basic.rft.fragment.RftVodListFragment;

import pager.BaseFragmentStateAdapter;

public class RftFragmentAdapter extends BaseFragmentStateAdapter {
    public RTFLiveBean liveBean;

    public RftFragmentAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemCount() {
        // Variants lower-D and X show one page; all others show three.
        if (AppVariantUtils.isVariantLowerD() || AppVariantUtils.isVariantX()) return 1;
        return 3;
    }

    @Override
    public long getItemId(int position) {
        // Adding the channel id's hash makes ids differ per channel, e.g. position 1 with a hash
        // of 100 gives 101; without a bean the id is just the position.
        return liveBean != null ? position + liveBean.getId().hashCode() : position;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (liveBean != null) {
            // The lower-D variant has one page, and it shows the schedule.
            if (AppVariantUtils.isVariantLowerD()) {
                return EPGFragment.newInstance(liveBean.isOpenRecord(), liveBean.getId(), liveBean.getIsBroadcastImg());
            }

            if (position == 0) {
                return EPGFragment.newInstance(liveBean.isOpenRecord(), liveBean.getId(), liveBean.getIsBroadcastImg());
            } else if (position == 1) {
                return RftVodListFragment.newInstance(liveBean.getId(), 2);
            }
            // 聊天室
            Bundle bundle = new Bundle();
            bundle.putString("channelId", liveBean.getId());
            bundle.putInt("RTFType", 2);
            // 是否轮询聊天消息
            bundle.putBoolean("IS_POLLING", true);
            bundle.putParcelable("rtfLiveBean", liveBean);
            return NewsNavigator.navigate("/rft/RftChatFragment", bundle);
        }

        return TestFragment.newInstance("暂无内容", null);
    }

    public void setLiveBean(RTFLiveBean liveBean) {
        this.liveBean = liveBean;
    }
}
