/*
 * Adds SearchUrlFragment to a fresh FragmentActivity and reads the URL its child UrlFragment
 * loaded into the WebView. The test finishes that load by hand through the WebView client's
 * onPageFinished. The news-search rows, their container, the "more" callback and the empty layout
 * are then checked, with BackendRule in place for the backend calls.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.events.SearchEvent;
import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.UrlFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendRule;

/**
 * The search result page: the web search page, and for news searches at most three matching news
 * rows from the backend once the web page has loaded, with "more".
 */
@RunWith(RobolectricTestRunner.class)
public class SearchUrlFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Each call builds its own host activity. commitNow and an idle looper let the fragment create
     * its view and child UrlFragment before the test reads them.
     */
    static SearchUrlFragment show(String channelId, String keyword, String type) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SearchUrlFragment page = SearchUrlFragment.newInstance(channelId, keyword, type, new SearchEvent());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();
        return page;
    }

    static WebView web(SearchUrlFragment page) {
        UrlFragment url = (UrlFragment) page.getChildFragmentManager().findFragmentByTag(UrlFragment.class.getName());
        // The UrlFragment is found by its class name used as the tag, and its webView field holds
        // the view cast here.
        return (WebView) url.webView.getView();
    }

    static void loaded(SearchUrlFragment page) {
        WebView web = web(page);
        // The shadow WebView never calls its client, so onPageFinished is called directly with the
        // last loaded URL. The looper is then idled to run any work that call posts.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void newsSearchShowsTheWebPageThenThreeMatchingRowsAndMore() {
        SearchUrlFragment page = show(null, "发布", "新闻");
        // A news search loads pageType 2 with the keyword as given.
        assertEquals("MediaConvergenceXinhua-qmtSearch#/?pageType=2&keywords=发布", shadowOf(web(page)).getLastLoadedUrl());
        // Until the page has finished loading, the empty layout stays visible.
        assertEquals(View.VISIBLE, page.emptyLayout.getVisibility());
        loaded(page);
        RecyclerView rows = (RecyclerView) page.findViewById(R.id.rvNewsList);
        // Once the load finishes, three matching rows are bound and their container is shown.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.cl_container).getVisibility());
        boolean[] more = new boolean[1];
        page.setOnMoreClickListener(() -> more[0] = true);
        page.findViewById(R.id.tvMore).performClick();
        assertTrue(more[0]);
        // The empty layout hides only after more looper time, so the looper is advanced 1000 ms
        // before the check.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, page.emptyLayout.getVisibility());
    }

    @Test
    public void noMatchHidesTheRowsAndOtherSearchesShowOnlyTheWebPage() {
        SearchUrlFragment page = show("c-local", "没有这样的新闻", "新闻");
        loaded(page);
        // A keyword with no match leaves the rows' container hidden.
        assertEquals(View.GONE, page.findViewById(R.id.cl_container).getVisibility());

        SearchUrlFragment services = show(null, "社保", "应用服务");
        assertEquals("MediaConvergenceXinhua-qmtSearch#/?pageType=3&keywords=社保", shadowOf(web(services)).getLastLoadedUrl());
        // A service search loads pageType 3 and puts the web page in flUrlContainer2, the parent
        // of the UrlFragment's view.
        assertEquals(R.id.flUrlContainer2, ((View) services.getChildFragmentManager()
                .findFragmentByTag(UrlFragment.class.getName()).requireView().getParent()).getId());

        SearchUrlFragment marks = show(null, "A&B#C", "应用服务");
        // The keyword is percent-encoded in the query. & and # become %26 and %23, so they cannot
        // split the query or start a fragment.
        assertEquals("MediaConvergenceXinhua-qmtSearch#/?pageType=3&keywords=A%26B%23C", shadowOf(web(marks)).getLastLoadedUrl());
    }
}
