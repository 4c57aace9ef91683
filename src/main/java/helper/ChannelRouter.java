package helper;

import android.app.Activity;

import com.dravator.basic.dao.model.response.ChannelBean;

import app.launch.NewsNavigator;

/**
 * Opens a channel in its own page.
 */
public class ChannelRouter {
    public static void open(Activity activity, ChannelBean channel) {
        NewsNavigator.openChannel(activity, channel);
    }
}
