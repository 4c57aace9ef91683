package app.launch;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.utils.ReadRecordManager;

/**
 * Opens what a news row names. The app has no page of its own for a news item here, so the item's link opens in the
 * web container (route /main/url, extra "web_bean").
 */
public class NewsNavigator {
    public static final String WEB_PATH = "/main/url";
    public static final String WEB_BEAN = "web_bean";

    public static void openNews(Context context, NewsItemBean item) {
        openNewsDetail(context, item, null, null);
    }

    /** The item's page, and the item is read; the view and the channel it was tapped in do not change which page. */
    public static void openNewsDetail(Context context, NewsItemBean item, Object view, ChannelBean channel) {
        ReadRecordManager.getInstance().addReadId(item.getId());
        openUrl(context, item.getTitle(), item.getUrl());
    }

    public static void openUrl(Context context, String url) {
        openUrl(context, null, url);
    }

    private static void openUrl(Context context, String title, String url) {
        ARouter.getInstance().build(WEB_PATH)
                .withParcelable(WEB_BEAN, new WebBean(0, title, url))
                .navigation(context);
    }

    public static void openNewsDetail(Context context, NewsItemBean item) {
        openNewsDetail(context, item, null, null);
    }

    /**
     * The page at the path with the bundle's extras: an activity is started from the app (null back), a fragment is
     * returned.
     */
    public static androidx.fragment.app.Fragment navigate(String path, android.os.Bundle bundle) {
        Object page = ARouter.getInstance().build(path).with(bundle).navigation(com.dravator.basic.common.utils.AppInfoUtils.getContext());
        return page instanceof androidx.fragment.app.Fragment ? (androidx.fragment.app.Fragment) page : null;
    }

    /** A live's page, in the web container like a news item's. */
    public static void openLive(Context context, com.dravator.basic.dao.model.response.news.LiveNewBean live) {
        openUrl(context, live.getTitle(), live.getUrl());
    }

    /**
     * Opens a channel: the page its route names (a news list when it names none or one not built), in a host page.
     */
    public static void openChannel(Context context, ChannelBean channel) {
        android.content.Intent intent = new android.content.Intent(context, ChannelPageActivity.class)
                .putExtra(ChannelPageActivity.CHANNEL, channel);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The bottom tab of the tool type, on the home page that holds the tabs. */
    public static void openTool(Context context, com.dravator.basic.dao.model.response.config.AppTheme.ToolType type) {
        android.app.Activity activity = com.blankj.utilcode.util.ActivityUtils.getActivityByContext(context);
        if (activity instanceof com.dravator.basic.main.launch.SplashMainActivity) {
            ((com.dravator.basic.main.launch.SplashMainActivity) activity).selectTool(type.name());
        }
    }

    /** A service's page, in the web container. */
    public static void openService(Context context, com.dravator.basic.dao.model.response.user.ServiceBean service) {
        openUrl(context, service.getServicename(), service.getUrl());
    }

    /** A mini-program at its page, through the mini-program engine. */
    public static void openMiniProgram(Context context, com.dravator.basic.dao.model.response.user.MiniProgramBean program) {
        UniAppBridge.INSTANCE.openAppWithCode(context, program.getAppId(), program.getPath(), null, null);
    }
}
