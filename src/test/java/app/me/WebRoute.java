package app.me;

import android.content.Intent;

import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.main.guide.UrlActivity;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the web container's route (/main/url, UrlActivity) is asked to open.
 */
public final class WebRoute {
    /** The address of the next page opened in the web container, or null. */
    public static String nextUrl() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !UrlActivity.class.getName().equals(intent.getComponent().getClassName())) {
            return null;
        }
        WebBean bean = intent.getParcelableExtra("web_bean");
        return bean.getUrl();
    }
}
