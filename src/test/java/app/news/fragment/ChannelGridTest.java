/*
 * Checks that a channel grid shows the channels it is given and that tapping a cell starts
 * ChannelPageActivity with that channel. There are three settings: the three-column pager adapter
 * in a bare activity with hand-made pages, a navigation header row inside the home page's second
 * channel list, and a ChannelPageActivity built for a parent channel whose route names a
 * child-channel page. Every tap is checked through opened(), which takes the next started intent
 * from Robolectric's shadow, checks its target and returns the parcelled channel's id. The home
 * page and child page load their channels from the rule's server, which is where the expected ids
 * come from.
 */
package app.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.fragment.MainFragment;
import com.dravator.basic.main.launch.Launcher;
import com.dravator.basic.main.launch.SplashMainActivity;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.launch.ChannelPageActivity;
import app.news.adapter.ChannelPageThreeColumnAdapter;
import backend.BackendRule;

/** The channel grids and the channel-navigation header: a tapped cell opens its channel. */
@RunWith(RobolectricTestRunner.class)
public class ChannelGridTest {
    /**
     * Holds the server that the launched app loads its site and channel lists from; the second and
     * third tests read their expected channel names and ids from its data.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * The id doubles as the display name, so a cell's shown text equals its id and a tap can be
     * checked against the same letter.
     */
    private static ChannelBean channel(String id) {
        ChannelBean channel = new ChannelBean();
        channel.setId(id);
        channel.setName(id);
        return channel;
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so each call sees only
     * the start made since the last one; with no start it returns null and the next line throws.
     */
    private static String opened(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChannelPageActivity.class.getName(), next.getComponent().getClassName());
        return ((ChannelBean) next.getParcelableExtra(ChannelPageActivity.CHANNEL)).getId();
    }

    @Test
    public void aGridPageShowsItsChannelsAndACellTapOpensThatChannel() {
        // A plain Activity hosts the pager directly, so the adapter is exercised without any of
        // the app's fragments or server data.
        Activity activity = Robolectric.setupActivity(Activity.class);
        ViewPager2 pager = new ViewPager2(activity);
        activity.setContentView(pager);
        // Two pages, of four channels and then one; the count asserted below shows that one page's
        // list becomes exactly one grid.
        List<List<ChannelBean>> pages = new ArrayList<>();
        pages.add(Arrays.asList(channel("a"), channel("b"), channel("c"), channel("d")));
        pages.add(Arrays.asList(channel("e")));
        pager.setAdapter(new ChannelPageThreeColumnAdapter(pages));
        // Lets the pager lay out its first page; findViewById then returns the first grid in the
        // hierarchy, which is page one's.
        Launcher.settle(50);
        RecyclerView grid = pager.findViewById(R.id.recycler_view);
        assertEquals(4, grid.getAdapter().getItemCount());
        // Position 3 is the fourth cell, "d", which in three columns sits at the start of the
        // second row.
        View cell = grid.getLayoutManager().findViewByPosition(3);
        assertEquals("d", ((TextView) cell.findViewById(R.id.tv_channel_name)).getText().toString());
        cell.performClick();
        assertEquals("d", opened(activity));
    }

    @Test
    public void theChannelNavHeaderOfAChannelPageOpensTheTappedChannel() {
        ActivityController<SplashMainActivity> controller = Launcher.start(Launcher.launchIntent());
        SplashMainActivity activity = Launcher.agreeAndWait(controller.get());
        MainFragment main = (MainFragment) activity.getMVuPagerAdapter().getFragment(0);
        // Switches the home pager to its second channel and waits for that list's first page,
        // whose row 4 holds the navigation header.
        main.setCurrentPosition(1);
        Launcher.settle(100);
        BaseNewsListFragment page = (BaseNewsListFragment) main.getFragmentList().get(1);
        // findViewByPosition returns null for rows that are not laid out, so the row is scrolled
        // into view and given time to bind first.
        page.recyclerView.scrollToPosition(4);
        Launcher.settle(50);
        RecyclerView nav = page.recyclerView.getLayoutManager().findViewByPosition(4).findViewById(R.id.recyclerView);
        View cell = nav.getLayoutManager().findViewByPosition(1);
        assertEquals("要闻", ((TextView) cell.findViewById(R.id.tv_channel_name)).getText().toString());
        cell.performClick();
        assertEquals("c-headline", opened(activity));
        // This class has no @After, so the launched activity is torn down at the end of the test
        // itself.
        controller.pause().stop().destroy();
    }

    @Test
    public void aChildChannelPageListsTheChannelsOfItsCodeAndATapOpensOne() {
        // Gson reads this single-quoted JSON leniently; the route picks the page class that
        // ChannelPageActivity shows for this parent.
        ChannelBean parent = new Gson().fromJson("{id:'c-nav',alias:'nth_navi_channel',route:'/news/fragment/ChildChannelS4'}", ChannelBean.class);
        ChannelPageActivity activity = Robolectric.buildActivity(ChannelPageActivity.class,
                new Intent().putExtra(ChannelPageActivity.CHANNEL, parent)).setup().get();
        Launcher.settle(100);
        // The page is the activity's only fragment, reached once the settle above has let it load.
        BaseNewsListFragment page = (BaseNewsListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(1, page.adapter.getItemCount());
        View cell = page.recyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals("要闻", ((TextView) cell.findViewById(R.id.tv_channel_name)).getText().toString());
        cell.performClick();
        assertEquals("c-headline", opened(activity));
    }
}
