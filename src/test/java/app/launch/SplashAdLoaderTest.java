/*
 * Exercises SplashAdLoader.fetchSiteInfo against the BackendRule server together with
 * AdvertManager's local splash-ad cache. fetch() swaps RxJava's computation scheduler for
 * trampoline, so the request and its callback run on the test thread, and it collects each result.
 * The first test checks that a fetch stores the site and keeps only the current ads. It then
 * checks that checkCache downloads the kept ads' files and deletes others, and that requestAdvert
 * replaces the stored list. The second test shows that a stopped server still yields the stored
 * site.
 */
package app.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.main.SplashADBean;
import com.dravator.basic.dao.utils.AdvertManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendRule;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class SplashAdLoaderTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One entry per callback, in call order.
     */
    private final List<RequestSiteInfoResult> results = new ArrayList<>();

    private void fetch() {
        // Trampoline runs scheduled work immediately on the calling thread, so results is filled
        // by the time fetch returns.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        SplashAdLoader.INSTANCE.fetchSiteInfo(context, result -> {
            results.add(result);
            // A Kotlin function type called from Java must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    @Test
    public void fetchStoresTheSiteAndCachesTheActiveSplashAds() throws Exception {
        Pair<List<SplashADBean>, Boolean> none = AdvertManager.getInstance().getLocalAdvert(context);
        assertTrue(none.getFirst().isEmpty());
        // This record's window has already ended, so after the fetch only the server's current
        // spring.png ad is kept.
        backend.server.record("advert", Map.of("siteId", "all", "type", "image", "path", "https://ads.example/images/old.png",
                "starttime", "2020-01-01 00:00:00", "endtime", "2020-02-01 00:00:00"));
        fetch();
        assertEquals("ea1cf11ceacd4d6b914fa9d78e550b91", results.get(0).getSiteId());
        // The stored site carries the server's apiSign, read back from local storage.
        assertEquals("local-sign", new LocalDataManager(context).getSiteInfo().getApiSign());

        Pair<List<SplashADBean>, Boolean> local = AdvertManager.getInstance().getLocalAdvert(context);
        assertEquals(1, local.getFirst().size());
        assertEquals("https://ads.example/images/spring.png", local.getFirst().get(0).getPath());
        assertFalse(local.getSecond());

        // the cache keeps the active ads' files and drops the others
        backend.server.route("/images/spring.png", request -> "spring");
        // A file for the expired ad is created by hand to see whether checkCache removes it.
        File stale = AdvertManager.getInstance().getCacheFile(context, "https://ads.example/images/old.png");
        stale.getParentFile().mkdirs();
        assertTrue(stale.createNewFile());
        AdvertManager.getInstance().checkCache(context, local.getFirst());
        assertTrue(AdvertManager.getInstance().getCacheFile(context, "https://ads.example/images/spring.png").exists());
        assertFalse(stale.exists());

        // a refresh caches the config's new ads
        backend.server.record("advert", Map.of("siteId", "all", "type", "video", "path", "https://ads.example/videos/new.mp4"));
        AdvertManager.getInstance().requestAdvert();
        assertEquals("https://ads.example/videos/new.mp4", AdvertManager.getInstance().getLocalAdvert(context).getFirst().get(0).getPath());
    }

    @Test
    public void withTheServerDownItAnswersTheStoredSite() {
        fetch();
        // The first fetch has stored the site, so the second fetch, with the server down, still
        // answers with the stored apiSign.
        backend.server.stop();
        fetch();
        assertEquals(2, results.size());
        assertEquals("local-sign", results.get(1).getApiSign());
    }
}
