/*
 * Checks where pushes and deep links send the user. PushRouter.handle opens a push's url field as
 * an ACTION_VIEW intent and starts nothing when the push has no url. UriRouter.handle turns a
 * link's path into a route, starting that activity with the full link as the ARouter.RAW_URI
 * extra. It starts nothing for a path that has no built page. BackendRule wraps every test.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.notification.PushBean;
import com.dravator.basic.main.activity.ServiceActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendRule;
import json.GsonUtils;

@RunWith(RobolectricTestRunner.class)
public class LaunchRoutingTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * JUnit creates a new instance for each test method, so each test gets its own host, and
     * intents started in one test never reach another test's queue.
     */
    private final Activity from = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void aPushWithAWebLinkOpensItInTheBrowser() {
        PushBean push = GsonUtils.fromJson("{\"title\":\"突发\",\"url\":\"https://news.example/a/1\"}", PushBean.class);
        PushRouter.handle(from, push);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://news.example/a/1", started.getDataString());
    }

    @Test
    public void aPushWithoutLinkOpensNothing() {
        PushRouter.handle(from, GsonUtils.fromJson("{\"title\":\"突发\"}", PushBean.class));
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void aDeepLinkOpensTheRouteOfItsPath() {
        // The path after the host names the route to ServiceActivity. The full link, query
        // included, travels as the RAW_URI extra.
        UriRouter.handle(from, "xhnews://app/main/activity/ServiceActivity?from=link");
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(ServiceActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("xhnews://app/main/activity/ServiceActivity?from=link", started.getStringExtra(ARouter.RAW_URI));
    }

    @Test
    public void aPageNotBuiltIsLost() {
        // A path with no built page starts nothing, and the call returns without throwing.
        UriRouter.handle(from, "xhnews://app/main/NewsActivity");
        assertNull(shadowOf(from).getNextStartedActivity());
    }
}
