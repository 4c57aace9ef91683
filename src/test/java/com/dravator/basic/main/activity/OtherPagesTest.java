/*
 * Route-opened pages of group main: the module-46 channel pager, the fly card page, the leader
 * list with its detail page, and the leader detail pager adapter. Each route navigates from the
 * shared `from` activity. `open` then builds the next intent recorded by that activity and calls
 * Launcher.settle before the test asserts, giving the page's loading time to complete. Statistic
 * events are checked by counting the records the backend server keeps under "statistic".
 */
package com.dravator.basic.main.activity;

import static app.news.ListHost.bean;
import static app.news.ListHost.layout;
import static app.news.ListHost.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.LeaderIntroFragment;
import com.dravator.basic.main.fragment.LeaderListFragment;
import com.dravator.basic.main.fragment.LeaderParentFragment;
import com.dravator.basic.main.launch.Launcher;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import news.fragment.CustomRatioNewsFragment;
import app.news.fragment.NewsFragment;
import backend.BackendRule;
import flycard.FlyCardFragment;
import io.LeaderDetailPagerAdapter;
import leader.LeaderDetailFragment;

/** The pages of group main opened by their routes: module-46 channels, fly card, leader list and detail. */
@RunWith(RobolectricTestRunner.class)
public class OtherPagesTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * JUnit makes a new instance for each test, so every test starts from a fresh activity with no
     * recorded starts. Each `navigation(from)` queues one intent on this activity's shadow and
     * each `open` consumes one, so every navigation must be followed by its own `open`, as the fly
     * card test does twice.
     */
    private final Activity from = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Returns the controller rather than the activity, so that a test can drive the lifecycle
     * further, for example pausing the page to trigger its exit event.
     */
    private <T extends Activity> ActivityController<T> open(Class<T> page) {
        ActivityController<T> controller = Robolectric.buildActivity(page, shadowOf(from).getNextStartedActivity()).setup();
        Launcher.settle(300);
        return controller;
    }

    /**
     * FIND_VIEWS_WITH_TEXT collects every view whose text contains the given text, ignoring case,
     * and the first match is taken. The call throws if nothing matches, and the cast assumes the
     * match is a TextView.
     */
    private static TextView title(View strip, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        strip.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (TextView) found.get(0);
    }

    @Test
    public void module46ShowsTheChannelsOfItsCodeEachOnItsRoutePage() {
        // The "module46" code makes the page load three channels from the backend.
        ARouter.getInstance().build("/main/InnerModule46ChannelActivity").withString("channelCode", "module46").navigation(from);
        InnerModule46ChannelActivity page = open(InnerModule46ChannelActivity.class).get();
        ViewPager pager = page.binding.vpContent;
        assertEquals(3, pager.getAdapter().getCount());
        TextView headline = title(page.binding.magicIndicator, "要闻");
        // The clicked tab "要闻" is the second tab: the click moves the pager to item 1 and turns
        // that tab's text black.
        headline.performClick();
        Launcher.settle(100);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(page.getColor(R.color.black), headline.getCurrentTextColor());
        // The page class follows the channel: item 1 is a custom-ratio news page, while item 2 is
        // the plain news page.
        Fragment shown = ((app.news.adapter.TabFragmentPagerAdapter) pager.getAdapter()).getItem(1);
        assertTrue(shown instanceof CustomRatioNewsFragment);
        assertTrue(((app.news.adapter.TabFragmentPagerAdapter) pager.getAdapter()).getItem(2) instanceof NewsFragment);
        // Each pager page receives its channel as the "channel" argument; the second page's
        // channel id is "c-headline".
        assertEquals("c-headline", ((ChannelBean) shown.requireArguments().getParcelable("channel")).getId());
    }

    @Test
    public void module46WithoutACodeShowsTheEmptyStateAndRetries() {
        ARouter.getInstance().build("/main/InnerModule46ChannelActivity").navigation(from);
        InnerModule46ChannelActivity page = open(InnerModule46ChannelActivity.class).get();
        // Without a code no channels load, and the pager has no pages.
        assertEquals(0, page.binding.vpContent.getAdapter().getCount());
        // The empty view's second child is the error layer, and that layer's second child is the
        // retry control; these index paths break if that layout changes.
        ViewGroup layer = (ViewGroup) page.binding.empty.getChildAt(1);
        assertEquals(View.VISIBLE, layer.getVisibility());
        // The code is set on the page directly before retrying, so that the retry has a channel
        // code to load with.
        page.channelCode = "module46";
        layer.getChildAt(1).performClick();
        Launcher.settle(100);
        // A successful retry hides the error layer and fills the pager with the three channels.
        assertEquals(View.GONE, layer.getVisibility());
        assertEquals(3, page.binding.vpContent.getAdapter().getCount());
    }

    /**
     * Settles first, so that events sent after the last action have reached the server. It then
     * counts the recorded statistic messages whose event and channelName both match. The count is
     * exact, so a duplicate report shows up as 2.
     */
    private int channelEvents(String event, String name) {
        Launcher.settle(200);
        return (int) backend.server.recorded("statistic").stream()
                .filter(m -> event.equals(m.get("event")) && name.equals(m.get("channelName"))).count();
    }

    @Test
    public void flyCardShowsItsChannelsNewsAndReportsThePageByName() {
        ChannelBean channel = bean("{id:'c-local',name:'本地'}", ChannelBean.class);
        // The channel goes to the page as a parcelable extra, and its name is what the page
        // reports.
        ARouter.getInstance().build("/main/FlyCardActivity").withParcelable("channel", channel).navigation(from);
        ActivityController<FlyCardActivity> controller = open(FlyCardActivity.class);
        FlyCardFragment cards = (FlyCardFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(((RecyclerView) cards.requireView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        assertEquals(1, channelEvents("channel_enter", "本地"));
        // Pausing the page makes it report the exit event, once, under the same channel name.
        controller.pause();
        assertEquals(1, channelEvents("channel_exit", "本地"));

        // without a channel the page goes by its default name
        ARouter.getInstance().build("/main/FlyCardActivity").navigation(from);
        open(FlyCardActivity.class);
        // Counts are filtered by name, so the earlier "本地" events do not affect this count for the
        // default name.
        assertEquals(1, channelEvents("channel_enter", "飞卡阅读"));
    }

    @Test
    public void aLeaderOfTheListOpensItsDetailPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LeaderChannelBean city = bean("{id:'1',name:'市领导',children:[{id:'11',name:'市委'},{id:'12',name:'市政府'}]}", LeaderChannelBean.class);
        // commitNow attaches the fragment synchronously, so its children exist once the settle
        // below has let the data load.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, LeaderParentFragment.getInstance(Arrays.asList(city))).commitNow();
        Launcher.settle(200);
        // the channel with children is a parent page over a list page for each child
        LeaderParentFragment inner = (LeaderParentFragment) host.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0);
        // The inner parent fragment has one pager page for each child of the city channel: two
        // children give two pages.
        assertEquals(2, inner.viewPager.getAdapter().getCount());
        // The first list page holds the first child's two leaders.
        LeaderListFragment list = (LeaderListFragment) inner.getChildFragmentManager().getFragments().get(0);
        assertEquals(2, list.adapter.getItemCount());
        layout(list.requireView());
        // The row can be clicked only after the layout above has bound it; tapping the first
        // leader starts the detail page from the host.
        row((RecyclerView) list.requireView(), 0).performClick();

        Intent detail = shadowOf(host).getNextStartedActivity();
        AQLeaderDetailActivity page = Robolectric.buildActivity(AQLeaderDetailActivity.class, detail).setup().get();
        Launcher.settle(200);
        // The detail page fills its post and job introduction from the backend, and it shows the
        // introduction view.
        assertEquals("市委书记", page.postView.getText().toString());
        assertEquals("主持市委全面工作。", page.jobIntroView.getText().toString());
        assertEquals(View.VISIBLE, page.jobIntroView.getVisibility());
        LeaderDetailFragment shown = (LeaderDetailFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The detail fragment's view is a single TextView whose text starts with the leader's
        // name, then a newline and the post.
        assertTrue(((TextView) shown.requireView()).getText().toString().startsWith("张明\n市委书记"));
        // Opening the detail reports a page_start event carrying the leader's id, l1.
        assertTrue(backend.server.recorded("statistic").stream().anyMatch(m -> "page_start".equals(m.get("event")) && "l1".equals(m.get("id"))));
    }

    @Test
    public void theDetailPageWithoutALeaderOrDetailShowsNoDetail() {
        // Without LEADER_DATA, the page has no name to show and adds no detail fragment.
        ARouter.getInstance().build("/main/AQLeaderDetailActivity").navigation(from);
        AQLeaderDetailActivity empty = open(AQLeaderDetailActivity.class).get();
        assertEquals("", empty.nameView.getText().toString());
        assertNull(empty.getSupportFragmentManager().findFragmentById(R.id.fl_container));

        // a leader the server does not know keeps the data it came with
        ARouter.getInstance().build("/main/AQLeaderDetailActivity").withParcelable("LEADER_DATA",
                bean("{id:'x9',name:'赵六',job:'区长'}", com.dravator.basic.dao.model.response.main.LeaderBean.class)).navigation(from);
        AQLeaderDetailActivity unknown = open(AQLeaderDetailActivity.class).get();
        // The name from the passed bean stays on screen, and still no detail fragment is added.
        assertEquals("赵六", unknown.nameView.getText().toString());
        assertNull(unknown.getSupportFragmentManager().findFragmentById(R.id.fl_container));
    }

    @Test
    public void aLeaderDetailHasAnIntroPageOnlyWhenItShowsItsDetail() {
        LeaderDetailBean shown = bean("{leaderName:'张明',detailHtml:'<p>简历</p>',isShowDetail:1}", LeaderDetailBean.class);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // With isShowDetail at 1, the adapter has two pages: the introduction first, then the
        // detail.
        LeaderDetailPagerAdapter two = new LeaderDetailPagerAdapter(host.getSupportFragmentManager(), shown);
        assertEquals(2, two.getCount());
        assertTrue(two.getItem(0) instanceof LeaderIntroFragment);
        assertTrue(two.getItem(1) instanceof LeaderDetailFragment);
        // With a null bean, only the detail page remains, at index 0.
        LeaderDetailPagerAdapter one = new LeaderDetailPagerAdapter(host.getSupportFragmentManager(), null);
        assertEquals(1, one.getCount());
        assertTrue(one.getItem(0) instanceof LeaderDetailFragment);
    }
}
