package home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the page a link names. A web address opens in the browser; any other link
 * (`scheme://host/group/page?key=value`) opens the route of its path; the route's declared
 * fields are filled from the query.
 */
public class UriRouter {
    public static void handle(Activity activity, String link) {
        Uri uri = Uri.parse(link);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            return;
        }
        ARouter.getInstance().build(uri).navigation(activity);
    }
}
