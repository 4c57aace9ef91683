package app.news.adapter;

import android.graphics.drawable.Drawable;

import com.dravator.basic.dao.model.response.ChannelBean;

/**
 * What the header rows of a channel's list read from the list: the channel, its row style and its list mode.
 */
public interface ChannelHolderContext {
    /** The look of the rows: the background of the header's items (null: the layout's own). */
    interface StyleConfig {
        Drawable getBackground();
    }

    StyleConfig getStyleConfig();

    ChannelBean getChannelInfo();

    int getListMode();
}
