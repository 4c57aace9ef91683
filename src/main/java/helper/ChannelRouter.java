package helper;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.ChannelBean;

/**
 * Opens a channel in its own page.
 */
public class ChannelRouter {
    public static void open(Activity activity, ChannelBean channel) {
        ARouter.getInstance().build("/main/NewsActivity")
                .withParcelable("channel", channel)
                .navigation(activity);
    }
}
