/*
 * Robolectric tests for ARouter routing. They cover a path that starts ServiceActivity with a
 * parcelable extra that inject then fills in, an unknown path that is reported as lost, and a
 * service looked up both by interface and by path. The last test stores a site that has an
 * encryptKeyCode, initialises the analytics service, and polls the BackendRule server until the
 * single view upload is recorded.
 */
package com.dravator.basic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.service.statistic.MASStatisticsService;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.utils.SiteVariantFlags;
import com.dravator.basic.main.activity.ServiceActivity;
import com.dravator.module_wst.wst.MASStatisticsServiceImpl;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class RoutingTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Builds a news item whose only content is a style card title, so the injected extra can be
     * recognised by that title.
     */
    private static NewsItemBean serviceItem() {
        StyleCardBean card = new StyleCardBean();
        card.setTitle("便民服务");
        NewsItemBean item = new NewsItemBean();
        item.setStyleCardBean(card);
        return item;
    }

    @Test
    public void pathOpensItsActivityAndTheExtrasAreInjected() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/main/activity/ServiceActivity").withParcelable("newsItemBean", serviceItem()).navigation(from);
        // Under Robolectric, navigation only records the started Intent, so it is read back from
        // the caller's shadow and checked for its target class.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(ServiceActivity.class.getName(), started.getComponent().getClassName());

        // The target is built but not set up and is given the started Intent; inject then copies
        // the newsItemBean extra into its newsItem field.
        ServiceActivity target = Robolectric.buildActivity(ServiceActivity.class).get();
        target.setIntent(started);
        ARouter.getInstance().inject(target);
        assertEquals("便民服务", target.newsItem.getStyleCardBean().getTitle());
    }

    @Test
    public void anUnknownPathIsLost() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> lost = new ArrayList<>();
        Object result = ARouter.getInstance().build("/main/nowhere").navigation(from, new NavCallback() {
            // Left empty, since nothing should arrive.
            @Override
            public void onArrival(Postcard postcard) {
            }

            @Override
            public void onLost(Postcard postcard) {
                lost.add(postcard.getPath());
            }
        });
        // An unknown path returns null, calls onLost once with that path and starts nothing.
        assertNull(result);
        assertEquals(List.of("/main/nowhere"), lost);
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void providerByClassReportsToTheAnalyticsServer() throws Exception {
        new LocalDataManager(RuntimeEnvironment.getApplication()).saveSiteInfo(new Gson().fromJson(
                "{\"id\":\"ea1cf11ceacd4d6b914fa9d78e550b91\",\"encryptKeyCode\":\"mas-key\"}", RequestSiteInfoResult.class));
        SiteVariantFlags.refresh();
        // Lookup by interface and lookup by the /mas/service/WstService path return the same
        // instance.
        MASStatisticsService service = ARouter.getInstance().navigation(MASStatisticsService.class);
        assertTrue(service instanceof MASStatisticsServiceImpl);
        assertSame(service, ARouter.getInstance().build("/mas/service/WstService").navigation());
        service.initStatistics(RuntimeEnvironment.getApplication(), new HashMap<>());
        HashMap<String, String> page = new HashMap<>();
        page.put("url", "https://news.example/a/1");
        service.trackView(page);
        // A null page is also tracked, yet exactly one upload is expected below, so the null call
        // adds none.
        service.trackView(null);
        List<Map<String, String>> uploads = new ArrayList<>();
        // The upload may arrive later, so the recorded analytics requests are polled every 20 ms
        // for up to 100 tries, about two seconds.
        for (int i = 0; i < 100 && uploads.isEmpty(); i++) {
            Thread.sleep(20);
            uploads = backend.server.recorded("analytics");
        }
        assertEquals(1, uploads.size());
        assertEquals("view", uploads.get(0).get("event"));
        // The appKey is the stored site's encryptKeyCode, and the channel is reported as official.
        assertEquals("mas-key", uploads.get(0).get("appKey"));
        assertEquals("official", uploads.get(0).get("channel"));
        assertTrue(uploads.get(0).get("properties").contains("https://news.example/a/1"));
    }
}
