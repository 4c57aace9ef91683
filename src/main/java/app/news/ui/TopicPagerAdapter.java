/*
 * Supplies one fragment per topic channel to a ViewPager and uses each channel's name as the page
 * title. For each page it copies the channel's name, id, group JSON URL, group type and version
 * into a NewsTopicBean. It then builds the fragment through an ARouter route, passing that bean
 * plus the channel id and name the adapter was created with.
 */
package app.news.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.topic.TopicChannelBean;

import java.util.List;

public class TopicPagerAdapter extends FragmentPagerAdapter {
    public List<TopicChannelBean> channels;
    public String channelId;
    public String channelName;

    public TopicPagerAdapter(FragmentManager fm, List<TopicChannelBean> list, String channelId, String channelName) {
        // Behavior 1 is FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
        // visible page's fragment reaches the resumed state.
        super(fm, 1);
        channels = list;
        this.channelId = channelId;
        this.channelName = channelName;
    }

    @Override
    public int getCount() {
        return channels == null ? 0 : channels.size();
    }

    @Override
    public Fragment getItem(int position) {
        TopicChannelBean channelBean = channels.get(position);
        NewsTopicBean topicBean = new NewsTopicBean();
        topicBean.setTitle(channelBean.getName());
        topicBean.setId(channelBean.getId());
        topicBean.setGroupJsonUrl(channelBean.getGroupJsonUrl());
        topicBean.setTopicGroupType(channelBean.getTopicGroupType());
        topicBean.setVersion(channelBean.getVersion());
        // A version of 0 is replaced by the current time in milliseconds, so the fragment always
        // receives a nonzero version.
        if (topicBean.getVersion() == 0) {
            topicBean.setVersion(System.currentTimeMillis());
        }
        // For a route mapped to a fragment, navigation() returns a new instance, which is cast
        // here. The pager calls getItem only when it has to create the fragment for a position.
        return (Fragment) ARouter.getInstance()
                .build("/news/topicChannelListFragment")
                .withParcelable("topicBean", topicBean)
                .withString("channelId", channelId)
                .withString("channelName", channelName)
                .navigation();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Reads the same list as getItem, so each title matches its fragment by position.
        return channels.get(position).getName();
    }
}
