package com.dravator.basic.news.fragment;

import android.os.Bundle;

import com.dravator.basic.dao.model.response.ChannelBean;

import app.news.fragment.NewsFragment;

/**
 * The policy page of an institution: the news list of the channel with the institution's id.
 */
public class CqljPolicyListFragment extends NewsFragment {
    public static CqljPolicyListFragment getInstance(String id) {
        ChannelBean channel = new ChannelBean();
        channel.setId(id);
        Bundle args = new Bundle();
        args.putParcelable(KEY_CHANNEL, channel);
        CqljPolicyListFragment fragment = new CqljPolicyListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
