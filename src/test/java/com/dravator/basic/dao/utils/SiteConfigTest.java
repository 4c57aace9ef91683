/*
 * Robolectric tests for site configuration. AppVariantUtils.fetchSiteInfo and
 * SiteVariantFlags.loadSiteInfo fetch the site record from the BackendRule server and store it
 * through LocalDataManager. Once SiteVariantFlags is refreshed, the stored record decides which
 * route getVodDetailPath returns. Both fetch paths report to collect, which records each result in
 * order, null included. The last test checks PlayModeHolder and SiteIdHolder, whose resets post
 * events on the default EventBus.
 */
package com.dravator.basic.dao.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendRule;
import backend.BackendServer;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class SiteConfigTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<RequestSiteInfoResult> results = new ArrayList<>();

    /**
     * Matches the Kotlin function type the fetch methods take, which is why it returns
     * Unit.INSTANCE.
     */
    private Unit collect(RequestSiteInfoResult result) {
        results.add(result);
        return Unit.INSTANCE;
    }

    @Test
    public void fetchStoresTheConfigAndTheRoutesFollowIt() {
        // Before any fetch, type 1 routes to the plain detail activity.
        assertEquals("/rft/RftVodDetailActivity", AppVariantUtils.getVodDetailPath(1));
        AppVariantUtils.fetchSiteInfo(context, this::collect);
        assertEquals("ea1cf11ceacd4d6b914fa9d78e550b91", results.get(0).getSiteId());
        LocalDataManager store = new LocalDataManager(context);
        // The stored JSON keeps the apiSign sent by the server.
        assertTrue(store.getSiteString().contains("\"apiSign\":\"local-sign\""));
        assertEquals("local-sign", store.getSiteInfo().getApiSign());
        // Only after refresh does type 1 switch to the comment route, while type 2 keeps the plain
        // one.
        SiteVariantFlags.refresh();
        assertEquals("/rft/RftVodDetailHaveCommentActivity", AppVariantUtils.getVodDetailPath(1));
        assertEquals("/rft/RftVodDetailActivity", AppVariantUtils.getVodDetailPath(2));
        assertEquals("/rft/RftVodDetailHaveCommentActivity", SiteVariantFlags.getVodDetailActivityPath(1));
    }

    @Test
    public void failedFetchFallsBackToTheStoredCopyOrNothing() throws Exception {
        // With no server and nothing stored yet, fetchSiteInfo reports null.
        backend.server.stop();
        AppVariantUtils.fetchSiteInfo(context, this::collect);
        assertNull(results.get(0));

        // A new server is started and its URL is placed in the RetrofitManager backend property,
        // so the next load reaches it and stores the site.
        backend.server = new BackendServer(0).start();
        System.setProperty(RetrofitManager.BACKEND_PROPERTY, backend.server.url());
        SiteVariantFlags.loadSiteInfo(context, this::collect);
        // After that successful load the server stops again; the later load and fetch both fall
        // back to the stored copy, so results 1 to 3 all carry local-sign.
        backend.server.stop();
        SiteVariantFlags.loadSiteInfo(context, this::collect);
        AppVariantUtils.fetchSiteInfo(context, this::collect);
        assertEquals(4, results.size());
        for (RequestSiteInfoResult stored : results.subList(1, 4)) {
            assertEquals("local-sign", stored.getApiSign());
        }
    }

    /**
     * Subscriber that records each event from the two holders as text, in order of arrival.
     */
    public static class Events {
        final List<Object> seen = new ArrayList<>();

        @Subscribe
        public void on(PlayModeHolder.PlayModeChangedEvent event) {
            seen.add("mode " + event.getMode());
        }

        @Subscribe
        public void on(SiteIdHolder.SiteIdEvent event) {
            seen.add("site " + event.getSiteId());
        }
    }

    @Test
    public void holdersResetWithAnEventAndAnswerZeroForThisSite() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        // Both getters answer 0 here even though the fields were set directly to 2 and 7.
        PlayModeHolder.mode = "2";
        SiteIdHolder.currentSiteId = "7";
        assertEquals("0", PlayModeHolder.getCurrentMode());
        assertEquals("0", SiteIdHolder.getSiteId());
        // Each reset posts its event carrying 0, and the mode field itself returns to 0;
        // unregistering before the check keeps later posts out of seen.
        PlayModeHolder.reset();
        SiteIdHolder.resetSiteId();
        EventBus.getDefault().unregister(events);
        assertEquals(List.of("mode 0", "site 0"), events.seen);
        assertEquals("0", PlayModeHolder.mode);
    }
}
