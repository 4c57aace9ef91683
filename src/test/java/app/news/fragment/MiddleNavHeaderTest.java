/*
 * Tests the navigation headers of the home page's second channel list. These are pagers of channel
 * grids whose dot indicator shows only for two pages or more, a header with a fixed top row above
 * a paged bottom area, and a service header with ten tiles. start() launches the app and selects
 * that channel; header() scrolls its list to a row; cell() lays out one pager page's grid at a
 * fixed size so its cells exist. Taps are checked by reading the next start from the application's
 * shadow. tearDown destroys the controller after each test, relying on start() having run.
 */
package app.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.indicator.CircleNavigator;
import com.dravator.basic.dao.model.response.ChannelBean;

import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.main.fragment.MainFragment;
import com.dravator.basic.main.launch.Launcher;
import com.dravator.basic.main.launch.SplashMainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendRule;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** The navigation headers of a channel's list (styles 2 to 5): their tiles or pages, dots and taps. */
@RunWith(RobolectricTestRunner.class)
public class MiddleNavHeaderTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private ActivityController<SplashMainActivity> controller;

    @After
    public void tearDown() {
        // Uses controller without a check; each test here calls start() before anything else.
        controller.pause().stop().destroy();
    }

    /** The home page on its local channel, whose headers hold one navigation of each style. */
    private SplashMainActivity start() {
        controller = Launcher.start(Launcher.launchIntent());
        SplashMainActivity activity = Launcher.agreeAndWait(controller.get());
        MainFragment main = (MainFragment) activity.getMVuPagerAdapter().getFragment(0);
        main.setCurrentPosition(1);
        Launcher.settle(100);
        return activity;
    }

    private static View header(SplashMainActivity activity, int position) {
        MainFragment main = (MainFragment) activity.getMVuPagerAdapter().getFragment(0);
        // The same channel list start() selected; it is read again on each call and scrolled so
        // the asked row is bound.
        BaseNewsListFragment page = (BaseNewsListFragment) main.getFragmentList().get(1);
        page.recyclerView.scrollToPosition(position);
        Launcher.settle(50);
        return page.recyclerView.getLayoutManager().findViewByPosition(position);
    }

    /** The cell of a page of a pager's grids, laid out. */
    private static View cell(ViewPager2 pager, int page, int position) {
        // A ViewPager2's first child is its inner RecyclerView, whose item at the page index is
        // that page's grid. Measuring with zero (unspecified) specs and laying it out at 1080 by
        // 2000 makes the grid create its cells, so findViewByPosition can return them.
        RecyclerView grid = (RecyclerView) ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(page);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 2000);
        return grid.getLayoutManager().findViewByPosition(position);
    }

    private static String opened(SplashMainActivity activity) {
        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        // Unlike the other tests, the target activity is not checked; only the id of the parcelled
        // channel is returned.
        return ((ChannelBean) next.getParcelableExtra(app.launch.ChannelPageActivity.CHANNEL)).getId();
    }

    @Test
    public void thePagerHeadersPageTheirChannelsWithDotsForTwoPagesOrMoreAndATapOpensTheChannel() {
        SplashMainActivity activity = start();
        // Row 6 has two pages, so its dots are shown.
        View nav = header(activity, 6);
        ViewPager2 pager = nav.findViewById(R.id.viewPager2_channel);
        MagicIndicator dots = nav.findViewById(R.id.indicator);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, dots.getVisibility());
        // Moving to page 1 without animation must move the indicator's current index to 1.
        pager.setCurrentItem(1, false);
        Launcher.settle(50);
        assertEquals(1, ((CircleNavigator) dots.getNavigator()).getCurrentIndex());
        cell(pager, 1, 1).performClick();
        assertEquals("c-law", opened(activity));

        // Row 7 has a single page, so its indicator is hidden.
        View community = header(activity, 7);
        ViewPager2 communityPager = community.findViewById(R.id.viewPager2_channel);
        assertEquals(1, communityPager.getAdapter().getItemCount());
        assertEquals(View.GONE, community.findViewById(R.id.indicator).getVisibility());
        assertEquals("二手闲置", ((TextView) cell(communityPager, 0, 1).findViewById(R.id.tv_channel_name)).getText().toString());

        // Row 8 has a fixed top list of two channels and a bottom pager of two pages with its own
        // indicator; taps in either area open their channel.
        View twoAreas = header(activity, 8);
        RecyclerView top = twoAreas.findViewById(R.id.rv_mid_channel);
        assertEquals(2, top.getAdapter().getItemCount());
        ViewPager2 bottom = twoAreas.findViewById(R.id.viewPager2_channel_bottom);
        assertEquals(2, bottom.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, twoAreas.findViewById(R.id.indicator_bottom).getVisibility());
        top.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals("c-headline", opened(activity));
        cell(bottom, 0, 3).performClick();
        assertEquals("c-health", opened(activity));
    }

    @Test
    public void theServiceHeaderShowsTwoLinesWithMoreAndATapOpensTheServiceOrTheServeTab() throws Exception {
        // The third foot tab is marked as the serve tab before launch; the last service tile is
        // expected to switch to it.
        Launcher.serveSite(backend.server, site -> site.getAsJsonObject("appTheme").getAsJsonArray("footList")
                .get(2).getAsJsonObject().addProperty("toolType", "serve"));
        SplashMainActivity activity = start();
        RecyclerView tiles = header(activity, 5).findViewById(R.id.rv_service);
        // Laying out the tiles makes view holders exist for positions 0 and 9;
        // findViewHolderForAdapterPosition returns null for positions not laid out.
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1080, 2000);
        assertEquals(10, tiles.getAdapter().getItemCount());

        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(com.dravator.basic.main.guide.UrlActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://service.example/s/1.html", ((WebBean) started.getParcelableExtra("web_bean")).getUrl());

        // Tile 9, the last of the ten, opens no page. Instead the main pager moves to item 2, the
        // tab marked serve above.
        tiles.findViewHolderForAdapterPosition(9).itemView.performClick();
        Launcher.settle(50);
        assertEquals(2, activity.viewPagerMain.getCurrentItem());
    }
}
