/*
 * Pager adapter with one page per TopicChannelBean. Each page is a fragment obtained through an
 * ARouter route and fed a NewsTopicBean copied from the channel, along with the parent channel id
 * and name that every page shares. Page titles are the channel names.
 */
package app.news.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.topic.TopicChannelBean;

import java.util.List;

public class TopicChannelPagerAdapter extends FragmentPagerAdapter {
    public List<TopicChannelBean> channels;
    public String channelId;
    public String channelName;

    public TopicChannelPagerAdapter(FragmentManager fm,
                                    List<TopicChannelBean> channels,
                                    String channelId,
                                    String channelName) {
        // 1 is FragmentPagerAdapter's resume-only-current-fragment behavior, so only the page on
        // screen reaches the resumed state.
        super(fm, 1);
        this.channels = channels;
        this.channelId = channelId;
        this.channelName = channelName;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager then never asks getItem or getPageTitle
        // for a position.
        return channels == null ? 0 : channels.size();
    }

    @Override
    public Fragment getItem(int position) {
        TopicChannelBean topicChannelBean = channels.get(position);
        NewsTopicBean newsTopicBean = new NewsTopicBean();
        newsTopicBean.setTitle(topicChannelBean.getName());
        newsTopicBean.setId(topicChannelBean.getId());
        newsTopicBean.setGroupJsonUrl(topicChannelBean.getGroupJsonUrl());
        newsTopicBean.setTopicGroupType(topicChannelBean.getTopicGroupType());
        newsTopicBean.setVersion(topicChannelBean.getVersion());
        // A version of 0 is replaced by the current time in milliseconds, so such a topic gets a
        // new version each time its page is created.
        if (newsTopicBean.getVersion() == 0) {
            newsTopicBean.setVersion(System.currentTimeMillis());
        }
        // The route's result is cast to Fragment. The fragment registered at that path receives
        // the topic bean and both channel strings as its arguments.
        return (Fragment) ARouter.getInstance()
                .build("/news/TopicTimeChannelListFragment")
                .withParcelable("topicBean", newsTopicBean)
                .withString("channelId", channelId)
                .withString("channelName", channelName)
                .navigation();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getName();
    }
}
