/*
 * Checks the io list adapters as their screens use them. Each adapter gets its data through
 * setList or its constructor and is shown through ListHost's RecyclerView helpers, and rows are
 * read back by position. Beans come from lenient JSON snippets through ListHost.bean. The two tab
 * adapters are given a ViewPager of two empty fragments, so a tap on a title shows up as the
 * pager's current item. Their selected and entered states show up as text colour and background
 * resource.
 */
package io;

import static app.news.ListHost.bean;
import static app.news.ListHost.layout;
import static app.news.ListHost.row;
import static app.news.ListHost.text;
import static app.news.ListHost.show;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;

import app.news.ListHost;

/** The lists of io (elder covers, leaders, services, channel headers, tab strips), shown as their callers show them. */
@RunWith(RobolectricTestRunner.class)
public class LeaderAdaptersTest {
    /**
     * A single host activity per test instance; opened() reads the intents started from it.
     */
    private final Activity activity = ListHost.activity();

    @Test
    public void elderColumnsShowTheirCoversInOrder() {
        ElderEditionAdapter adapter = new ElderEditionAdapter(activity);
        // Covers follow list order: position 2 gets the service cover, and row 1 carries its name
        // as its content description.
        adapter.setList(Arrays.asList("新闻", "视频", "服务"));
        RecyclerView list = show(activity, adapter);
        ImageView third = row(list, 2).findViewById(R.id.iv_cover);
        assertEquals(R.drawable.elder_cover_service, Shadows.shadowOf(third.getDrawable()).getCreatedFromResId());
        assertEquals("视频", row(list, 1).getContentDescription());
    }

    @Test
    public void theFirstLeaderTakesTheLargeRow() {
        LeaderAdapter adapter = new LeaderAdapter(activity);
        adapter.setList(Arrays.asList(bean("{name:'张三',job:'市长'}", LeaderBean.class), bean("{name:'李四',job:'副市长'}", LeaderBean.class)));
        RecyclerView list = show(activity, adapter);
        // View type 0 marks the large first row and type 1 the second. The first row shows the job
        // field and the second the name.
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemViewType(1));
        assertEquals("市长", text(row(list, 0), R.id.tv_job));
        assertEquals("李四", text(row(list, 1), R.id.tv_name));
    }

    @Test
    public void serviceGroupsFoldToTwoRowsUnlessExpanded() {
        List<ServiceBean> services = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            services.add(bean("{name:'服务" + i + "'}", ServiceBean.class));
        }
        ServiceGroupAdapter adapter = new ServiceGroupAdapter(activity);
        // The group's list field is filled with the ten services, serialized by Gson.
        adapter.setList(Arrays.asList(bean("{name:'便民',list:" + new com.google.gson.Gson().toJson(services) + "}", ServiceGroupBean.class)));
        RecyclerView list = show(activity, adapter);
        assertEquals("便民", text(row(list, 0), R.id.tv_title));
        RecyclerView grid = row(list, 0).findViewById(R.id.recycler_view);
        // Folded, the inner grid holds 8 of the 10 services. After setExpanded(true) and a rebind
        // of row 0, it holds all 10.
        assertEquals(8, grid.getAdapter().getItemCount());
        adapter.setExpanded(true);
        adapter.notifyItemChanged(0);
        // The change is applied only when the list lays out again, so layout runs before the grid
        // is read again. The second layout lets the inner grid create its children before child 9
        // is read.
        layout(list);
        grid = row(list, 0).findViewById(R.id.recycler_view);
        assertEquals(10, grid.getAdapter().getItemCount());
        layout(list);
        assertEquals("服务9", text(((RecyclerView) row(list, 0).findViewById(R.id.recycler_view)).getChildAt(9), R.id.tv_name));
    }

    @Test
    public void leaderTabsSwitchThePageAndColourTheSelectedTitle() {
        androidx.viewpager.widget.ViewPager pager = pagerOfTwo();
        android.content.Context host = pager.getContext();
        // Takes the channel list and the pager it drives. Each title is a clickable view holding a
        // TextView at title_view.
        LeaderTabAdapter tabs = new LeaderTabAdapter(LEADERS, pager);
        assertEquals(2, tabs.getCount());
        android.view.View title = (android.view.View) tabs.getTitleView(host, 1);
        android.widget.TextView text = title.findViewById(R.id.title_view);
        assertEquals("市政府", text.getText().toString());
        // A click on title 1 moves the pager to page 1. onSelected colours the text with the theme
        // colour, and onDeselected sets it to the leader_nav_title_selected colour resource.
        title.performClick();
        assertEquals(1, pager.getCurrentItem());
        ((net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView) title).onSelected(1, 2);
        assertEquals(com.dravator.basic.dao.appConfig.AppThemeInstance.getInstance().getThemeColor(), text.getCurrentTextColor());
        ((net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView) title).onDeselected(1, 2);
        assertEquals(androidx.core.content.ContextCompat.getColor(host, R.color.leader_nav_title_selected), text.getCurrentTextColor());
    }

    @Test
    public void mainChannelPillsSwitchThePageAndSwapTheirBackgrounds() {
        androidx.viewpager.widget.ViewPager pager = pagerOfTwo();
        android.content.Context host = pager.getContext();
        MainChannelTabAdapter tabs = new MainChannelTabAdapter(LEADERS, pager);
        // Here the title view is itself the TextView pill, so it is cast directly.
        net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView title = tabs.getTitleView(host, 1);
        android.widget.TextView pill = (android.widget.TextView) title;
        assertEquals("市政府", pill.getText().toString());
        pill.performClick();
        assertEquals(1, pager.getCurrentItem());
        // onEnter with a full fraction swaps in the selected pill background, and onLeave the
        // unselected one. onSelected sets the text to opaque white.
        title.onEnter(1, 2, 1f, true);
        assertEquals(R.drawable.shape_child_channel_style1_bg_selected, Shadows.shadowOf(pill.getBackground()).getCreatedFromResId());
        title.onSelected(1, 2);
        assertEquals(0xFFFFFFFF, pill.getCurrentTextColor());
        title.onLeave(1, 2, 1f, true);
        assertEquals(R.drawable.shape_child_channel_style1_bg_unselect, Shadows.shadowOf(pill.getBackground()).getCreatedFromResId());
    }

    @Test
    public void headerChannelsPageByFiveWithDotsOrFillOneGridAndATapOpensTheChannel() {
        // Builds seven channels, c0 to c6, as comma-joined lenient JSON objects.
        StringBuilder channels = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            channels.append(i == 0 ? "" : ",").append("{id:'c").append(i).append("',name:'频道").append(i).append("'}");
        }
        com.dravator.basic.dao.model.response.news.ChannelHeaderData header = bean("{type:20013,style:1,channels:[" + channels + "]}",
                com.dravator.basic.dao.model.response.news.ChannelHeaderData.class);
        // The no-argument adapter splits channels into pages of five. Seven channels therefore
        // make two pages and the dots show. The first page's grid holds 5, and tapping its fifth
        // cell opens c4.
        ChannelHeaderAdapter pages = new ChannelHeaderAdapter();
        pages.setList(Arrays.asList(header));
        android.view.View row = row(show(activity, pages), 0);
        androidx.viewpager2.widget.ViewPager2 pager = row.findViewById(R.id.viewPager2_channel);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(android.view.View.VISIBLE, row.findViewById(R.id.indicator).getVisibility());
        // The row has to be laid out before the ViewPager2's inner RecyclerView has a page child
        // to read.
        layout(row);
        RecyclerView firstPage = (RecyclerView) ((RecyclerView) pager.getChildAt(0)).getChildAt(0);
        assertEquals(5, firstPage.getAdapter().getItemCount());
        firstPage.getChildAt(4).performClick();
        assertEquals("c4", opened());

        // Built with 1, the adapter hides the pager and puts all seven channels in one grid, found
        // as the row's third child. Tapping the last cell opens c6.
        ChannelHeaderAdapter grid = new ChannelHeaderAdapter(1);
        grid.setList(Arrays.asList(header));
        row = row(show(activity, grid), 0);
        assertEquals(android.view.View.GONE, row.findViewById(R.id.viewPager2_channel).getVisibility());
        RecyclerView cells = (RecyclerView) ((android.view.ViewGroup) row).getChildAt(2);
        layout(cells);
        assertEquals(7, cells.getAdapter().getItemCount());
        cells.getChildAt(6).performClick();
        assertEquals("c6", opened());
    }

    /**
     * Pops the next intent started from the shared activity and returns the id of the ChannelBean
     * in its CHANNEL extra.
     */
    private String opened() {
        android.content.Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        return ((com.dravator.basic.dao.model.response.ChannelBean) next.getParcelableExtra(app.launch.ChannelPageActivity.CHANNEL)).getId();
    }

    /**
     * Two leader channels shared by both tab tests; the tests tap index 1.
     */
    private static final List<com.dravator.basic.dao.model.response.main.LeaderChannelBean> LEADERS = Arrays.asList(
            bean("{id:'1',name:'市委'}", com.dravator.basic.dao.model.response.main.LeaderChannelBean.class),
            bean("{id:'2',name:'市政府'}", com.dravator.basic.dao.model.response.main.LeaderChannelBean.class));

    /** A pager of two empty pages, shown, for the tabs to switch between. */
    private static androidx.viewpager.widget.ViewPager pagerOfTwo() {
        // A FragmentActivity of its own gives the pager's fragment transactions a manager, and the
        // content view gives them a container.
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        androidx.viewpager.widget.ViewPager pager = new androidx.viewpager.widget.ViewPager(host);
        pager.setId(android.view.View.generateViewId());
        host.setContentView(pager);
        pager.setAdapter(new FragmentListAdapterHost(host.getSupportFragmentManager()));
        return pager;
    }

    /** Two empty pages for the tabs to switch between. */
    private static class FragmentListAdapterHost extends androidx.fragment.app.FragmentPagerAdapter {
        /**
         * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on screen, and every getItem
         * call returns a new empty fragment.
         */
        FragmentListAdapterHost(androidx.fragment.app.FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            return new androidx.fragment.app.Fragment();
        }
    }
}
