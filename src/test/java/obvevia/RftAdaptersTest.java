/*
 * Checks the radio and TV list adapters by binding each one in a RecyclerView hosted by ListHost
 * and reading the row views. The beans are parsed from JSON strings, and BackendRule answers any
 * requests. Each selection setter is followed by layout() so the rows rebind before they are read.
 * The last test puts the live detail pages in a ViewPager2 inside a fragment and polls until the
 * asynchronously loaded highlights list has rows. It then checks the titled pager adapter's pages
 * before and after updateData.
 */
package obvevia;

import static app.news.ListHost.bean;
import static app.news.ListHost.layout;
import static app.news.ListHost.row;
import static app.news.ListHost.show;
import static app.news.ListHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.rft.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.List;

import app.news.ListHost;
import backend.BackendRule;

/** The radio and TV lists (obvevia), shown in a RecyclerView as the radio pages show them. */
@RunWith(RobolectricTestRunner.class)
public class RftAdaptersTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Field initialisers run for each test, so every test gets its own host activity.
     */
    private final Activity activity = ListHost.activity();

    private static List<RTFLiveBean> channels() {
        // The second channel has shieldStatus 1 and no stream url, and the tests expect it to show
        // without its programme or live tag.
        return Arrays.asList(bean("{id:'r1',channelName:'新闻广播',liveProgramName:'早新闻',url:'http://x.example/r1.m3u8'}", RTFLiveBean.class),
                bean("{id:'r2',channelName:'交通广播',liveProgramName:'路况',shieldStatus:1}", RTFLiveBean.class));
    }

    /**
     * Returns the resource id that the row image's drawable was created from, using Robolectric's
     * drawable shadow.
     */
    private static int drawableRes(View row, int id) {
        return Shadows.shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void liveListsShowTheProgrammeOnAirUnlessShielded() {
        RadioLiveAdapter live = new RadioLiveAdapter();
        live.setList(channels());
        RecyclerView list = show(activity, live);
        assertEquals("正在直播：早新闻", text(row(list, 0), R.id.tv_program_name));
        // For the shielded channel the programme text is empty instead of prefixed.
        assertEquals("", text(row(list, 1), R.id.tv_program_name));

        LiveBroadcastAdapter broadcast = new LiveBroadcastAdapter();
        broadcast.setList(channels());
        list = show(activity, broadcast);
        assertEquals("交通广播", text(row(list, 1), R.id.tv_channel_name));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_live_tag).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.iv_live_tag).getVisibility());

        TvNewsAdapter tv = new TvNewsAdapter();
        // A TV news item carries its channel under radioTelevisionBean, and the adapter reads the
        // programme from there.
        tv.setList(Arrays.asList(bean("{radioTelevisionBean:{channelName:'综合频道',liveProgramName:'新闻联播',url:'u'}}", NewsItemBean.class)));
        list = show(activity, tv);
        assertEquals("新闻联播", text(row(list, 0), R.id.tv_program_name));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_live).getVisibility());
    }

    @Test
    public void channelIconsFrameTheSelectedChannel() {
        ChannelIconAdapter icons = new ChannelIconAdapter();
        icons.setList(channels());
        RecyclerView list = show(activity, icons);
        // Selecting after the first bind changes nothing on screen until layout() rebinds the
        // rows.
        icons.setSelectedId("r2");
        layout(list);
        View selected = row(list, 1).findViewById(R.id.iv_img_cover);
        // The selected cover is 62 dp wide and uses the checked background, while the other cover
        // keeps the unchecked one.
        assertEquals(com.blankj.utilcode.util.SizeUtils.dp2px(62), selected.getLayoutParams().width);
        assertEquals(R.drawable.ic_channel_check, Shadows.shadowOf(selected.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.ic_channel_unchecked, Shadows.shadowOf(row(list, 0).findViewById(R.id.iv_img_cover).getBackground()).getCreatedFromResId());
    }

    @Test
    public void radioChipsDrawTheSelectedChannelInTheThemeColour() {
        RadioChannelAdapter chips = new RadioChannelAdapter();
        chips.setList(channels());
        RecyclerView list = show(activity, chips);
        chips.setSelectedBean(chips.getItem(1));
        layout(list);
        // The selected chip's title takes the adapter's theme colour, and the other chip uses the
        // day_black_night_white colour resource.
        assertEquals(chips.themeColor, ((android.widget.TextView) row(list, 1).findViewById(R.id.tv_title)).getCurrentTextColor());
        assertEquals(androidx.core.content.ContextCompat.getColor(activity, R.color.day_black_night_white),
                ((android.widget.TextView) row(list, 0).findViewById(R.id.tv_title)).getCurrentTextColor());
    }

    @Test
    public void onDemandRowsShowLengthAndRefreshThePlayStateByPayload() {
        OnDemandProgramAdapter vod = new OnDemandProgramAdapter();
        vod.setList(Arrays.asList(bean("{id:'v1',title:'第一期',period:3725}", VodProgramBean.class),
                bean("{id:'v2',title:'第二期',period:95}", VodProgramBean.class)));
        RecyclerView list = show(activity, vod);
        // period is in seconds. 3725 is 1 hour, 2 minutes and 5 seconds, shown as 1:02:05. 95 has
        // no hour and shows as 01:35 with a padded minute.
        assertEquals("1:02:05", text(row(list, 0), R.id.tv_time));
        assertEquals("01:35", text(row(list, 1), R.id.tv_time));
        ImageView state = row(list, 1).findViewById(R.id.iv_play_state);
        // Clearing the icon first means only the payload rebind can set it again.
        state.setImageDrawable(null);
        vod.setPlayingId("v2");
        // The refresh payload rebinds just the play state, and with v2 playing that state is the
        // pause icon.
        vod.notifyItemChanged(1, OnDemandProgramAdapter.refreshPayload);
        layout(list);
        assertEquals(R.drawable.ic_pause, drawableRes(row(list, 1), R.id.iv_play_state));
    }

    @Test
    public void programmeAndChannelListsShowNames() {
        ProgramAdapter programs = new ProgramAdapter(activity);
        programs.setList(Arrays.asList(bean("{id:'p1',programName:'晚间新闻'}", ProgramBean.class)));
        RecyclerView list = show(activity, programs);
        assertEquals("晚间新闻", text(row(list, 0), R.id.tv_title));

        RadioProgramAdapter radio = new RadioProgramAdapter();
        radio.setList(Arrays.asList(bean("{programName:'音乐时间'}", ProgramBean.class)));
        assertEquals("音乐时间", text(row(show(activity, radio), 0), R.id.tv_name));

        ProgramCoverAdapter covers = new ProgramCoverAdapter();
        covers.setList(Arrays.asList(bean("{programName:'戏曲'}", ProgramBean.class)));
        assertEquals("戏曲", text(row(show(activity, covers), 0), R.id.tv_name));

        ChannelAdapter choice = new ChannelAdapter();
        // ChannelAdapter takes its rows through setData instead of setList.
        choice.setData(Arrays.asList(bean("{name:'文艺广播'}", ChannelBean.class)));
        assertEquals("文艺广播", text(row(show(activity, choice), 0), R.id.tv_name));
    }

    /** Hosts the detail pages as the radio detail does: a ViewPager2 in a fragment. */
    public static class Host extends androidx.fragment.app.Fragment {
        @Override
        public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle state) {
            androidx.viewpager2.widget.ViewPager2 pager = new androidx.viewpager2.widget.ViewPager2(inflater.getContext());
            // A pager built in code has no id until one is set here.
            pager.setId(View.generateViewId());
            return pager;
        }
    }

    @Test
    public void detailPagesAreTheGuideTheHighlightsAndTheChat() throws Exception {
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        Host fragment = new Host();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RftFragmentAdapter adapter = new RftFragmentAdapter(fragment);
        // Before a live bean is set, page 0 is a TestFragment placeholder.
        assertEquals(com.dravator.basic.core.widget.TestFragment.class, adapter.createFragment(0).getClass());
        // Setting the bean gives three pages, with the programme guide first.
        adapter.setLiveBean(bean("{id:'p1',channelName:'新闻广播'}", RTFLiveBean.class));
        assertEquals(3, adapter.getItemCount());
        assertEquals(com.dravator.basic.rft.fragment.EPGFragment.class, adapter.createFragment(0).getClass());
        // ViewPager2 relies on containsItem accepting each id that getItemId returns when it keeps
        // or removes page fragments.
        assertTrue(adapter.containsItem(adapter.getItemId(2)));

        androidx.viewpager2.widget.ViewPager2 pager = (androidx.viewpager2.widget.ViewPager2) fragment.getView();
        pager.setAdapter(adapter);
        // Jumps to the highlights page without animation.
        pager.setCurrentItem(1, false);
        RecyclerView highlights = null;
        // Polls up to 100 times, 20 ms apart, for about two seconds in all, until page 1's view
        // holds a RecyclerView with rows, because that list loads asynchronously.
        for (int i = 0; i < 100 && (highlights == null || highlights.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(20);
            layout(pager);
            // The pager's first child is its internal RecyclerView, and position 1 is the
            // highlights page once it has been laid out.
            View page = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(1);
            // The list is taken as the page's first child and stays null until the page has
            // children.
            View list = page == null || ((android.view.ViewGroup) page).getChildCount() == 0 ? null : ((android.view.ViewGroup) page).getChildAt(0);
            highlights = list instanceof RecyclerView ? (RecyclerView) list : null;
        }
        layout(highlights);
        // The title at row 1 comes from the programme data the backend rule serves.
        assertEquals("早间新闻 第二期", text(row(highlights, 1), R.id.tv_title));

        // The page count follows the title list: three titles here, and one after updateData.
        RftPagerAdapter titled = new RftPagerAdapter(host.getSupportFragmentManager(), Arrays.asList("节目单", "精彩节目", "聊天室"),
                bean("{id:'p2'}", RTFLiveBean.class), 2, null, "p2");
        assertEquals(3, titled.getCount());
        assertTrue(titled.getItem(1) instanceof com.dravator.basic.rft.fragment.RftVodListFragment);
        titled.updateData(Arrays.asList("精彩节目"), bean("{id:'p2'}", RTFLiveBean.class), 2, null, "p2");
        assertEquals(1, titled.getCount());
        // After the update, the single page carries the id "p2" in its arguments.
        assertEquals("p2", titled.getItem(0).requireArguments().getString("id"));
    }
}
