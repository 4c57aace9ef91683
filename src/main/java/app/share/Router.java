package app.share;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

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
     * The route table entry of a path (its destination class), without opening it. A null group takes the
     * path's first segment. An unknown path throws ARouter's NoRouteFoundException.
     */
    public static RouteMeta getRouteMeta(String path, String group) {
        Postcard postcard = group == null ? ARouter.getInstance().build(path) : ARouter.getInstance().build(path, group);
        LogisticsCenter.completion(postcard);
        return postcard;
    }
}
