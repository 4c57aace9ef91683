package app.share;

import android.app.Activity;
import android.os.Bundle;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.others.WebBean;

import appstate.SystemSettingTracker;

/**
 * Opens the app's pages by route path.
 */
public class Router {
    public static void navigate(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    /**
     * Opens the page for a result delivered to the activity's onActivityResult; a null bundle adds no extras.
     */
    public static void navigateForResult(Activity activity, String path, Bundle bundle, int requestCode) {
        ARouter.getInstance().build(path).with(bundle).navigation(activity, requestCode);
    }

    /**
     * Opens an address (a web page or a mini-program page) in the app's web container, /main/url; a null context
     * starts it from the application.
     */
    public static void openUrl(Context context, String url) {
        WebBean webBean = new WebBean();
        webBean.setUrl(url);
        ARouter.getInstance().build("/main/url").withParcelable("web_bean", webBean).navigation(context);
    }

    public static void openWebPage(Context context, String url) {
        openUrl(context, url);
    }

    /**
     * The route table entry of a path (its destination class), without opening it. A null group takes the
     * path's first segment. An unknown path throws ARouter's NoRouteFoundException.
     */
    public static RouteMeta getRouteMeta(String path, String group) {
        Postcard postcard = group == null ? ARouter.getInstance().build(path) : ARouter.getInstance().build(path, group);
        LogisticsCenter.completion(postcard);
        return postcard;
    }

    /**
     * The login page's route table entry.
     */
    public static RouteMeta loginRoute() {
        return getRouteMeta("/me/loginByPhone", null);
    }

    /**
     * Opens this app's notification settings page (below Android O, which has none, the app's details page); the
     * return from it is noticed as a return from system settings.
     */
    public static void openNotificationSettings(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        SystemSettingTracker.setInSystemSetting(true);
        context.startActivity(intent);
    }
}
