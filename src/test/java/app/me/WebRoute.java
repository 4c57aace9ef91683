package app.me;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.dravator.basic.dao.model.others.WebBean;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The web container's route (/main/url) is another issue's page: a plain page takes its place, so a test can see
 * the WebBean a caller sends there.
 */
public final class WebRoute {
    public static class Page extends Activity {
    }

    public static void plant() throws Exception {
        plant("/main/url");
    }

    /** A plain page at a path whose page is not built. */
    @SuppressWarnings("unchecked")
    public static void plant(String path) throws Exception {
        java.lang.reflect.Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        field.setAccessible(true);
        ((Map<String, RouteMeta>) field.get(null)).put(path,
                RouteMeta.build(RouteType.ACTIVITY, Page.class, path, path.split("/")[1], null, -1, Integer.MIN_VALUE));
    }

    /** The address of the next page opened in the web container, or null. */
    public static String nextUrl() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !Page.class.getName().equals(intent.getComponent().getClassName())) {
            return null;
        }
        WebBean bean = intent.getParcelableExtra("web_bean");
        return bean.getUrl();
    }
}
