package helper;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.ChannelBean;

/**
 * Routes to a channel's page.
 */
public class RouterHelper {

    /**
     * The channel's news list page (/news/fragment/NewsFragment), with the channel as its "channel" argument.
     */
    public static Postcard getChannelPostcard(ChannelBean channel) {
        return ARouter.getInstance().build("/news/fragment/NewsFragment").withParcelable("channel", channel);
    }
}
