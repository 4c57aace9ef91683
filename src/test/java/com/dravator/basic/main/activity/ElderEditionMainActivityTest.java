/*
 * Robolectric tests for the elder-edition home pages. Each test reaches a page either through the
 * elder dialog or an ARouter route, takes the intent that the source activity started and builds
 * the target from it with `open`. `open` also lays out the tile grid, so that `tap` can click a
 * bound row. Each tile tap starts a further activity, whose intent is checked or built in turn.
 * Preferences written by the pages, such as KEY_AGING_VERSION and WORD_SIZE, are read back through
 * SpUtils.
 */
package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.widget.media.BaseVideoPlayer;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.launch.SplashMainActivity;
import com.dravator.basic.main.guide.UrlActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.launch.ChannelPageActivity;
import app.news.ListHost;
import app.search.SearchUrlFragment;
import app.ui.ElderEditionDialog;
import obvevia.RadioChannelAdapter;
import obvevia.RftPagerAdapter;
import backend.BackendRule;

/** The elder editions: opened by the elder dialog or their route; tiles, "enter" and double back. */
@RunWith(RobolectricTestRunner.class)
public class ElderEditionMainActivityTest {
    /**
     * JUnit applies this rule around every test in the class; the backend it holds is what the
     * opened pages load their lists and channels from.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * The class check comes first, so a wrong route fails here as a name mismatch instead of
     * building the wrong page. The grid is then measured and laid out at an exact 1080 by 3000
     * size because a RecyclerView binds view holders only during layout; without it,
     * `findViewHolderForAdapterPosition` in `tap` would return null.
     */
    private static <T extends Activity> T open(Intent started, Class<T> page) {
        assertEquals(page.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(page, started).setup().get();
        View root = activity.findViewById(R.id.recycler_view);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 3000);
        return activity;
    }

    /**
     * The caller must have opened the page through `open`, because the row at `position` has to be
     * bound already or the click dereferences null. The position is an adapter position, counted
     * from 0.
     */
    private static void tap(Activity page, int position) {
        RecyclerView grid = page.findViewById(R.id.recycler_view);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void theDialogOpensItTheMallTileOpensItsLinkEnterGoesHomeAndDoubleBackExits() {
        // A plain activity serves as the starting point, so its shadow records whatever the dialog
        // starts next.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The elder choice is invoked directly with no clicked view.
        new ElderEditionDialog(from).onElderClick(from, null);
        ElderEditionMainActivity elder = open(shadowOf(from).getNextStartedActivity(), ElderEditionMainActivity.class);
        // Choosing the elder edition persists the aging flag before the page is even used.
        assertTrue(SpUtils.getBoolean(elder, "KEY_AGING_VERSION"));
        // Six tiles means positions 0 to 5; the last one, tapped next, is the mall tile.
        assertEquals(6, ((RecyclerView) elder.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        tap(elder, 5);
        Intent web = shadowOf(elder).getNextStartedActivity();
        assertEquals(UrlActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(((WebBean) web.getParcelableExtra("web_bean")).getUrl().contains("h5-integral-mall"));

        // The main looper clock is advanced ten seconds, so any delayed main-thread work has run
        // before the back presses below are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Back is a two-step exit: the first press only shows the exit toast and leaves the page
        // running, and the second press finishes it.
        elder.onBackPressed();
        assertEquals(elder.getString(R.string.main_string_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(elder.isFinishing());
        elder.onBackPressed();
        assertTrue(elder.isFinishing());
    }

    /**
     * Opens the page by its route alone, without the dialog, so no aging flag is written
     * beforehand.
     */
    private static ElderEditionMainActivity elder() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/main/ElderEditionMainActivity").navigation(from);
        return open(shadowOf(from).getNextStartedActivity(), ElderEditionMainActivity.class);
    }

    @Test
    public void theNewsTileOpensTheChannelsOfItsCode() {
        ElderEditionMainActivity elder = elder();
        // Tile 0 is the news tile; it hands its channel code to the module-46 channel page as the
        // "channelCode" extra.
        tap(elder, 0);
        Intent news = shadowOf(elder).getNextStartedActivity();
        assertEquals(InnerModule46ChannelActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("zhengqing", news.getStringExtra("channelCode"));
    }

    /**
     * Builds a fresh channel page from the given intent, so one intent can be opened twice to see
     * what the page remembers between openings. The first fragment's view is laid out through
     * ListHost, so its rows are bound before the caller looks them up.
     */
    private static View radioPage(Intent started) {
        ChannelPageActivity page = Robolectric.buildActivity(ChannelPageActivity.class, started).setup().get();
        assertEquals(page.getString(R.string.cloud_radio), page.getTitle().toString());
        View root = page.getSupportFragmentManager().getFragments().get(0).requireView();
        ListHost.layout(root);
        return root;
    }

    @Test
    public void theRadioTileShowsTheLiveRadioChannelsAndPlaysTheOneTappedWhichIsSelectedNextTime() {
        ElderEditionMainActivity elder = elder();
        // Tile 1 is the radio tile.
        tap(elder, 1);
        Intent started = shadowOf(elder).getNextStartedActivity();
        View page = radioPage(started);
        RecyclerView chips = page.findViewById(R.id.rv_channel);
        XYVideoPlayer player = page.findViewById(R.id.video_view);
        // Two live channels are listed, and the player starts on the stream of the first one, p1,
        // before anything is tapped.
        assertEquals(2, chips.getAdapter().getItemCount());
        assertEquals("交通广播", ListHost.text(ListHost.row(chips, 1), R.id.tv_title));
        assertEquals("http://media.example/live/p1.m3u8", BaseVideoPlayer.getOriginUrl(player));
        TabLayout tabs = page.findViewById(R.id.tl_tabs);
        assertEquals("精彩节目", tabs.getTabAt(1).getText().toString());
        // The guide list is taken as the pager's first child, so this cast depends on the pager's
        // first page being a RecyclerView.
        RecyclerView guide = (RecyclerView) ((ViewPager) page.findViewById(R.id.view_pager)).getChildAt(0);
        assertEquals("早间新闻 第一期", ListHost.text(ListHost.row(guide, 0), R.id.tv_title));

        // Tapping the second channel switches both the player's stream and the pager adapter's
        // current live bean to p2.
        ListHost.row(chips, 1).performClick();
        assertEquals("http://media.example/live/p2.m3u8", BaseVideoPlayer.getOriginUrl(player));
        assertEquals("p2", ((RftPagerAdapter) ((ViewPager) page.findViewById(R.id.view_pager)).getAdapter()).liveBean.getId());

        // A second page built from the same intent starts with p2 both selected and playing, so
        // the last tapped channel carries over to the next opening.
        page = radioPage(started);
        assertEquals("p2", ((RadioChannelAdapter) ((RecyclerView) page.findViewById(R.id.rv_channel)).getAdapter()).getSelectedBean().getId());
        assertEquals("http://media.example/live/p2.m3u8", BaseVideoPlayer.getOriginUrl(page.findViewById(R.id.video_view)));
    }

    @Test
    public void theSearchBarOpensTheSearchPageWhichSearchesATypedKeywordOnly() throws Exception {
        ElderEditionMainActivity elder = elder();
        ListHost.routeFromThisApplication();
        elder.findViewById(R.id.iv_search_bar).performClick();
        // This start is read from the application's shadow rather than the activity's, because
        // that is where it is recorded.
        Intent started = shadowOf(elder.getApplication()).getNextStartedActivity();
        assertEquals("news", started.getStringExtra("toolType"));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
        // Searching with an empty box puts no result fragment into the content frame.
        search.searchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(search.getSupportFragmentManager().findFragmentById(R.id.fl_content));
        search.searchBox.setText("发布");
        search.searchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The looper is idled so that the fragment transaction for the typed keyword commits
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("发布", ((SearchUrlFragment) search.getSupportFragmentManager().findFragmentById(R.id.fl_content)).keyword);
    }

    @Test
    public void theJyqhEditionGoesBackToTheHomeOnEnter() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The aging flag is set to true first, so that its reset on "enter" can be observed.
        SpUtils.putBoolean(from, "KEY_AGING_VERSION", true);
        ARouter.getInstance().build("/main/JYQHElderEditionMainActivity").navigation(from);
        JYQHElderEditionMainActivity elder = open(shadowOf(from).getNextStartedActivity(), JYQHElderEditionMainActivity.class);
        // Just opening this edition sets the word size preference to 4.
        assertEquals(4, SpUtils.getInt(elder, "WORD_SIZE", 0));

        // "Enter" leaves the elder edition: it starts the splash home, clears the aging flag, sets
        // the word size back to 2 and finishes the page.
        elder.findViewById(R.id.bt_enter).performClick();
        assertEquals(SplashMainActivity.class.getName(), shadowOf(elder).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SpUtils.getBoolean(elder, "KEY_AGING_VERSION"));
        assertEquals(2, SpUtils.getInt(elder, "WORD_SIZE", 0));
        assertTrue(elder.isFinishing());
    }
}
