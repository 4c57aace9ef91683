package adapter;

import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

import app.news.adapter.ChildChannelAdapter;

/**
 * The cells of a header's channel grid: each channel's logo and name.
 */
public class ChannelGridAdapter extends ChildChannelAdapter {

    public ChannelGridAdapter(List<ChannelBean> channels) {
        setList(channels);
    }
}
