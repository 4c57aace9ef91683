/*
 * Checks the news UI adapters by turning short JSON strings into beans with ListHost.bean, showing
 * each adapter in a RecyclerView or ViewPager2, and reading back text, colours, visibility,
 * drawables and callbacks. Taps that navigate go through ARouter, so those tests first put the
 * Page or TopicPage classes into the router's static route map. They reach that map by reflection
 * and remove or restore the entries in a finally block, so later tests see the map unchanged.
 * Activity starts are read from the Robolectric application shadow after the main looper has run.
 */
package app.news.ui;

import static app.news.ListHost.bean;
import static app.news.ListHost.row;
import static app.news.ListHost.show;
import static app.news.ListHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.LiveChannelListBean;
import com.dravator.basic.dao.model.response.live.LiveReportBean;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.paper.LastPeriodBean;
import com.dravator.basic.news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import app.news.ListHost;

/** The lists of app/news/ui, shown in a RecyclerView or ViewPager as their callers show them. */
@RunWith(RobolectricTestRunner.class)
public class NewsUiAdaptersTest {
    /**
     * Every adapter that takes a context gets this activity, so the colours it resolves match the
     * ContextCompat lookups in the asserts.
     */
    private final Activity activity = ListHost.activity();

    @Test
    public void audioListMarksThePlayingItemAndReportsTaps() {
        // The long title carries markup and a trailing space, and the row is expected to show
        // neither, so the row uses longTitle, not title.
        NewsItemBean playing = bean("{title:'a',longTitle:'<b>第一条</b> ',select:true}", NewsItemBean.class);
        NewsItemBean other = bean("{title:'b',longTitle:'第二条'}", NewsItemBean.class);
        AudioPopAdapter adapter = new AudioPopAdapter(activity, Arrays.asList(playing, other));
        // A one-element array lets the lambda record the position; -1 means no tap has arrived
        // yet.
        int[] tapped = {-1};
        adapter.setListener((v, position) -> tapped[0] = position);
        RecyclerView list = show(activity, adapter);
        TextView first = row(list, 0).findViewById(R.id.tv_audio_list_name);
        assertEquals("第一条", first.getText().toString());
        // select:true marks the playing row: its name takes the theme red and its button is
        // selected, while the second row keeps the plain title colour.
        assertEquals(ContextCompat.getColor(activity, R.color.color_theme_red), first.getCurrentTextColor());
        assertTrue(row(list, 0).findViewById(R.id.iv_audio_btn).isSelected());
        assertEquals(ContextCompat.getColor(activity, R.color.color_center_tit_22_dd),
                ((TextView) row(list, 1).findViewById(R.id.tv_audio_list_name)).getCurrentTextColor());
        // The tap is on the whole row, not a child view, and must still reach the listener with
        // that row's adapter position.
        row(list, 1).performClick();
        assertEquals(1, tapped[0]);
    }

    @Test
    public void hotNewsRanksTheTopThreeInTheStrongColour() {
        FlashHotNewsAdapter adapter = new FlashHotNewsAdapter();
        // Four items cover the edge between rank 3 and rank 4. Ranks are 1-based, so index 2 shows
        // 3 and index 3 shows 4, and only the first three use the stronger colour.
        adapter.setList(Arrays.asList(bean("{title:'一'}", NewsItemBean.class), bean("{title:'二'}", NewsItemBean.class),
                bean("{title:'三'}", NewsItemBean.class), bean("{title:'四'}", NewsItemBean.class)));
        RecyclerView list = show(activity, adapter);
        TextView third = row(list, 2).findViewById(R.id.tv_rank);
        TextView fourth = row(list, 3).findViewById(R.id.tv_rank);
        assertEquals("3", third.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.color_yellow_ff5d00), third.getCurrentTextColor());
        assertEquals("4", fourth.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.color_yellow_ffa828), fourth.getCurrentTextColor());
        assertEquals("四", text(row(list, 3), R.id.tv_title));
    }

    @Test
    public void calendarWeekShowsLunarDaysAndMovesTheSelection() {
        // The week runs from day 11 in row 0 to this day in row 6. Row 6 shows the lunar month
        // name and its weekday label, and row 2 is day 13.
        java.util.Calendar newYear = new java.util.GregorianCalendar(2026, java.util.Calendar.FEBRUARY, 17);
        // The rows are inflated against the activity theme, so the theme must be set before show()
        // creates them.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        CalendarWeekAdapter adapter = new CalendarWeekAdapter(newYear, activity);
        int[] tapped = {-1};
        adapter.setListener((day, position) -> tapped[0] = day.dayOfMonth);
        RecyclerView list = show(activity, adapter);
        assertEquals("正月", text(row(list, 6), R.id.tvLunar));
        assertEquals("二", text(row(list, 6), R.id.tvWeek));
        assertEquals("11", text(row(list, 0), R.id.tvDay));
        // selectDate marks the given day, and the relayout rebinds row 6 so its day number turns
        // white.
        adapter.selectDate(newYear);
        ListHost.layout(list);
        assertEquals(android.graphics.Color.WHITE, ((TextView) row(list, 6).findViewById(R.id.tvDay)).getCurrentTextColor());
        // Tapping row 2 reports day 13 (11 + 2) and moves selectedPosition to 2. After the
        // relayout, row 6 goes back to black.
        row(list, 2).performClick();
        ListHost.layout(list);
        assertEquals(13, tapped[0]);
        assertEquals(2, adapter.selectedPosition);
        assertEquals(android.graphics.Color.BLACK, ((TextView) row(list, 6).findViewById(R.id.tvDay)).getCurrentTextColor());
        // After clearSelection no row is selected, which selectedPosition shows as NO_POSITION.
        adapter.clearSelection();
        assertEquals(RecyclerView.NO_POSITION, adapter.selectedPosition);
    }

    @Test
    public void frontPageListsTheArticleTitles() {
        FrontPageAdapter adapter = new FrontPageAdapter(Arrays.asList(bean("{title:'头版头条'}", com.dravator.basic.dao.model.response.paper.PaperArticleResult.class)));
        assertEquals("头版头条", text(row(show(activity, adapter), 0), R.id.tv_title));
    }

    @Test
    public void topicChildChannelsShowTheirNames() {
        TopicChildChannelAdapter adapter = new TopicChildChannelAdapter();
        adapter.setList(Arrays.asList("综述", "现场"));
        assertEquals("现场", text(row(show(activity, adapter), 1), R.id.tv_name));
    }

    /** Where the test sends the routes whose pages are built elsewhere. */
    public static class Page extends Activity {
    }

    @SuppressWarnings("unchecked")
    private static Map<String, RouteMeta> routes() throws Exception {
        Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        field.setAccessible(true);
        return (Map<String, RouteMeta>) field.get(null);
    }

    private Intent started() {
        // The looper is idled first so any navigation posted to it has run. Each call then takes
        // one recorded start, so two taps need two calls.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    @Test
    public void liveSectionsOpenTheLiveListAndTheTappedLive() throws Exception {
        // There are two lives so that the "more" intent carries a list of size 2. Only the first
        // has a url and a start time, and the card tap and time check use those.
        String lives = "[{id:'l1',title:'开幕式',url:'http://live.example/l1',startTime:'2026-12-20 09:00'},{id:'l2',title:'闭幕式'}]";
        LiveChannelListBean section = bean("{name:'文化直播',code:'culture',localLiveNewBeans:" + lives + "}", LiveChannelListBean.class);
        LiveChannelAdapter adapter = new LiveChannelAdapter(Arrays.asList(section));
        RecyclerView list = show(activity, adapter);
        View row = row(list, 0);
        assertEquals("文化直播", text(row, R.id.tv_channel_name));
        RecyclerView cards = row.findViewById(R.id.recycler_view);
        // The inner list lays its live cards out two per row.
        assertEquals(2, ((androidx.recyclerview.widget.GridLayoutManager) cards.getLayoutManager()).getSpanCount());
        assertEquals("2026-12-20 09:00", text(cards.getChildAt(0), R.id.tv_time));

        Map<String, RouteMeta> routes = routes();
        // With Page registered as this route's activity, the "more" tap can start it under
        // Robolectric.
        routes.put("/news/activity/LiveNewOnListActivity", RouteMeta.build(RouteType.ACTIVITY, Page.class, "/news/activity/LiveNewOnListActivity", "news", null, -1, Integer.MIN_VALUE));
        // put returns any entry already stored under this path. The finally block puts it back, or
        // removes the key if there was none.
        RouteMeta web = routes.put("/main/url", RouteMeta.build(RouteType.ACTIVITY, Page.class, "/main/url", "main", null, -1, Integer.MIN_VALUE));
        try {
            // The "more" button sends the section's name, its code as channel_alias and the whole
            // live list as extras.
            row.findViewById(R.id.tv_more).performClick();
            Intent more = started();
            assertEquals("文化直播", more.getStringExtra("title"));
            assertEquals("culture", more.getStringExtra("channel_alias"));
            assertEquals(2, more.getParcelableArrayListExtra("liveOnList").size());
            // Tapping the first card opens the web route with a WebBean that holds that live's
            // url.
            cards.getChildAt(0).performClick();
            assertEquals("http://live.example/l1", ((WebBean) started().getParcelableExtra("web_bean")).getUrl());
        } finally {
            routes.remove("/news/activity/LiveNewOnListActivity");
            if (web != null) {
                routes.put("/main/url", web);
            } else {
                routes.remove("/main/url");
            }
        }
    }

    @Test
    public void liveCardsShowTheirStateAndTime() {
        LiveOnListAdapter onList = new LiveOnListAdapter();
        // A card with state 2 shows the ic_live_living2 badge. Its begin time is shown as
        // month-day and time, with the year dropped.
        onList.setList(Arrays.asList(bean("{title:'<b>发布会</b>',liveBean:{state:2,begintime:'2026-12-18 10:00'}}", NewsItemBean.class)));
        View card = row(show(activity, onList), 0);
        assertEquals("发布会", text(card, R.id.tv_title));
        assertEquals("12-18 10:00", text(card, R.id.tv_time));
        assertEquals(R.drawable.ic_live_living2, shadowOf(((ImageView) card.findViewById(R.id.iv_state)).getDrawable()).getCreatedFromResId());

        LivePlaybackAdapter playback = new LivePlaybackAdapter();
        playback.setList(Arrays.asList(bean("{title:'回看',liveBean:{begintime:'2026-12-18 10:00'}}", NewsItemBean.class)));
        // The playback list hides the time view even when a begin time is present.
        assertEquals(View.GONE, row(show(activity, playback), 0).findViewById(R.id.tv_time).getVisibility());

        LiveSceneAdapter scenes = new LiveSceneAdapter(activity);
        // The first scene has liveType 3 and is selected, and the second has neither. The first
        // shows its state icon; the second hides it and uses the color_33 title colour.
        scenes.setList(Arrays.asList(bean("{title:'主会场',liveType:3,select:true}", LiveReportBean.class), bean("{title:'分会场'}", LiveReportBean.class)));
        RecyclerView list = show(activity, scenes);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_state).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.iv_state).getVisibility());
        assertEquals(ContextCompat.getColor(activity, R.color.color_33), ((TextView) row(list, 1).findViewById(R.id.tv_title)).getCurrentTextColor());

        LiveManySceneVideoAdapter video = new LiveManySceneVideoAdapter(activity);
        video.setList(Arrays.asList(bean("{id:'s1',title:'机位一'}", LiveReportBean.class)));
        assertEquals("机位一", text(row(show(activity, video), 0), R.id.tv_title));

        // Start times that include seconds are cut to month-day and hour:minute.
        LivePreviewAdapter preview = new LivePreviewAdapter(Arrays.asList(bean("{title:'预告',startTime:'2026-12-24 19:30:00'}", LiveNewBean.class)));
        assertEquals("12-24 19:30", text(row(show(activity, preview), 0), R.id.tv_time));

        LiveOnNewsAdapter onNews = new LiveOnNewsAdapter(Arrays.asList(bean("{title:'正在直播',liveBean:{begintime:'2026-12-18 08:00'}}", NewsItemBean.class)));
        assertEquals("12-18 08:00", text(row(show(activity, onNews), 0), R.id.tv_live_time));

        LiveNewAdapter news = new LiveNewAdapter(Arrays.asList(bean("{title:'新年音乐会'}", LiveNewBean.class)));
        assertEquals("新年音乐会", text(row(show(activity, news), 0), R.id.tv_live_title));
    }

    @Test
    public void bannersPageThroughTheirItems() {
        ViewPager2 pager = new ViewPager2(activity);
        // As the content view, the pager is attached to the window and can be measured, so layout
        // creates its pages.
        activity.setContentView(pager);
        pager.setAdapter(new NewPaperBannerAdapter(Arrays.asList(bean("{periodTime:'2026-12-18',editionCount:8,articleCount:32}", LastPeriodBean.class))));
        ListHost.layout(pager);
        // ViewPager2 holds its pages in an inner RecyclerView, its first child, and the first
        // child of that is page 0.
        View page = ((RecyclerView) pager.getChildAt(0)).getChildAt(0);
        // The summary joins the edition and article counts: 8 editions and 32 articles give the
        // text asserted here.
        assertEquals("共8个版面｜32条稿件", text(page, R.id.tv_content));
        assertEquals("2026-12-18", text(page, R.id.tv_time));

        pager.setAdapter(new LiveOnAdapter(Arrays.asList(bean("{title:'直播一'}", NewsItemBean.class), bean("{title:'直播二'}", NewsItemBean.class))));
        ListHost.layout(pager);
        // The jump to page 1 has no smooth scroll. The page is then found by adapter position,
        // because the inner list can keep more than one child.
        pager.setCurrentItem(1, false);
        ListHost.layout(pager);
        assertEquals("直播二", text(((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(1), R.id.tv_live_title));

        pager.setAdapter(new LiveTopCarouselAdapter(Arrays.asList(bean("{carouselImg:'http://x.example/c.png'}", NewsItemBean.class))));
        ListHost.layout(pager);
        // For the carousel only the page count is checked: one page per bean.
        assertEquals(1, pager.getAdapter().getItemCount());
    }

    /** The topic channel page, which the test routes to. */
    public static class TopicPage extends androidx.fragment.app.Fragment {
    }

    @Test
    public void topicPagersBuildEachChannelPageThroughTheRouter() throws Exception {
        Map<String, RouteMeta> routes = routes();
        // Both topic fragment routes build TopicPage, so getItem returns a plain fragment and only
        // its arguments are checked.
        routes.put("/news/topicChannelListFragment", RouteMeta.build(RouteType.FRAGMENT, TopicPage.class, "/news/topicchannellistfragment", "news", null, -1, Integer.MIN_VALUE));
        routes.put("/news/TopicTimeChannelListFragment", RouteMeta.build(RouteType.FRAGMENT, TopicPage.class, "/news/topictimechannellistfragment", "news", null, -1, Integer.MIN_VALUE));
        try {
            // The pager adapters need a FragmentManager, taken from a fully set-up
            // FragmentActivity.
            androidx.fragment.app.FragmentManager fm = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get().getSupportFragmentManager();
            java.util.List<com.dravator.basic.dao.model.response.topic.TopicChannelBean> channels = Arrays.asList(
                    bean("{id:'t1',name:'综述',version:7}", com.dravator.basic.dao.model.response.topic.TopicChannelBean.class),
                    bean("{id:'t2',name:'现场'}", com.dravator.basic.dao.model.response.topic.TopicChannelBean.class));
            // Page titles come from the channel names. Each page's arguments hold a topicBean made
            // from its channel, plus the channelId passed in here.
            TopicPagerAdapter topics = new TopicPagerAdapter(fm, channels, "c9", "两会");
            assertEquals("现场", topics.getPageTitle(1));
            android.os.Bundle args = topics.getItem(0).getArguments();
            com.dravator.basic.dao.model.response.topic.NewsTopicBean topic = args.getParcelable("topicBean");
            assertEquals("综述", topic.getTitle());
            assertEquals(7, topic.getVersion());
            assertEquals("c9", args.getString("channelId"));
            TopicChannelPagerAdapter timeline = new TopicChannelPagerAdapter(fm, channels, "c9", "两会");
            // The second channel has no version in its JSON, yet the timeline adapter still gives
            // its bean a positive version.
            topic = timeline.getItem(1).getArguments().getParcelable("topicBean");
            assertTrue(topic.getVersion() > 0);
            // A null channel list gives zero pages rather than an exception.
            assertEquals(0, new TopicPagerAdapter(fm, null, "c9", "两会").getCount());
        } finally {
            routes.remove("/news/topicChannelListFragment");
            routes.remove("/news/TopicTimeChannelListFragment");
        }
    }

    @Test
    public void letterCardsPlayPauseAndResumeFreeAudioOnly() {
        // The binder is driven by hand. Each letter is inflated from getLayoutId, bound with
        // convert, and then its play button is tapped; the listener records the action that
        // follows.
        LettersDetailAdapter binder = new LettersDetailAdapter(activity);
        java.util.List<String> actions = new java.util.ArrayList<>();
        binder.setListener(new LettersDetailAdapter.ItemActionListener() {
            @Override
            public void onPause(NewsItemBean item) {
                actions.add("pause " + item.getId());
            }

            @Override
            public void onResume(NewsItemBean item) {
                actions.add("resume " + item.getId());
            }

            @Override
            public void onPlay(NewsItemBean item, boolean playNow) {
                actions.add("play " + item.getId());
            }
        });
        // Going by the expected actions: a (state 1) plays, b (media, state 2) pauses, c (no
        // state) resumes, and d, which has a payAmount, triggers nothing and hides its play
        // button.
        String[] letters = {"{id:'a',contentType:1,state:1,title:'家书',articleBean:{}}", "{id:'b',contentType:11,state:2,mediaBean:{}}",
                "{id:'c',contentType:1,articleBean:{}}", "{id:'d',contentType:1,articleBean:{payAmount:5}}"};
        View paid = null;
        for (String letter : letters) {
            // The view is inflated with a FrameLayout parent but not attached, so it gets layout
            // params of the right type.
            View page = android.view.LayoutInflater.from(activity).inflate(binder.getLayoutId(), new android.widget.FrameLayout(activity), false);
            binder.convert(page, bean(letter, NewsItemBean.class));
            page.findViewById(R.id.iv_play).performClick();
            // Only the last page, the paid letter, is kept for the checks below.
            paid = page;
        }
        assertEquals(Arrays.asList("play a", "pause b", "resume c"), actions);
        assertEquals(View.GONE, paid.findViewById(R.id.iv_play).getVisibility());
        // The paid card's content width is 0.653 of the screen width, cast to int: a 1000 px
        // screen gives 653.
        assertEquals((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.653), paid.findViewById(R.id.content).getLayoutParams().width);
    }

    @Test
    public void policyPagesAreOnePerInstitution() {
        androidx.fragment.app.FragmentManager fm = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get().getSupportFragmentManager();
        // There is one page per institution, and each page's channel argument carries that
        // institution's id.
        PolicyPagerAdapter adapter = new PolicyPagerAdapter(fm, Arrays.asList(bean("{id:'c-local'}", com.dravator.basic.dao.model.others.InstitutionBean.class),
                bean("{id:'c-culture'}", com.dravator.basic.dao.model.others.InstitutionBean.class)));
        assertEquals(2, adapter.getCount());
        com.dravator.basic.dao.model.response.ChannelBean channel = adapter.getItem(1).requireArguments().getParcelable("channel");
        assertEquals("c-culture", channel.getId());
        // An empty institution list gives no pages.
        assertEquals(0, new PolicyPagerAdapter(fm, new java.util.ArrayList<>()).getCount());
    }
}
