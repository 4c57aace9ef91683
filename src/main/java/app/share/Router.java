package app.share;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the app's pages by route path.
 */
public class Router {
    public static void navigate(String path) {
        ARouter.getInstance().build(path).navigation();
    }
}
