/*
 * Checks the small adapters of the news package by attaching each to a RecyclerView, or a
 * ViewPager for the fragment pager, in a Robolectric activity through the ListHost helpers. Tests
 * read the text, visibility, size and drawable resource of bound rows. Callbacks are collected
 * into local arrays or lists and compared afterwards. news(count) gives numbered beans to the
 * flash-hot and timeline tests. The media-card test writes FastClickUtils' static last-click time
 * both before and after its taps, and the poster test writes an app-mode entry through SpUtils.
 */
package app.news.adapter;

import static app.news.ListHost.bean;
import static app.news.ListHost.layout;
import static app.news.ListHost.row;
import static app.news.ListHost.show;
import static app.news.ListHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.news.ListHost;

/** The news adapters of app/news/adapter, shown in a RecyclerView as their callers show them. */
@RunWith(RobolectricTestRunner.class)
public class NewsAdaptersTest {
    /**
     * A new activity for each test instance, since JUnit creates one instance per test method.
     */
    private final Activity activity = ListHost.activity();

    /**
     * Beans n0 to n(count−1), titled 新闻i and published on day "1"+i of December. For i = 0 that is
     * "2026-12-10 08:30", so the day stays two digits, 10 to 19, only for counts up to 10.
     */
    static List<NewsItemBean> news(int count) {
        List<NewsItemBean> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(bean("{id:'n" + i + "',title:'新闻" + i + "',publishTime:'2026-12-1" + i + " 08:30'}", NewsItemBean.class));
        }
        return list;
    }

    @Test
    public void channelCellsShowNamesAndReportTheTappedChannel() {
        List<ChannelBean> channels = Arrays.asList(bean("{id:'c1',name:'要闻',thumb:'http://x.example/1.png'}", ChannelBean.class),
                bean("{id:'c2',name:'本地'}", ChannelBean.class));
        ChannelCenterAdapter center = new ChannelCenterAdapter(activity, channels);
        Object[] tapped = new Object[2];
        // The listener gets the position and the bean: tapping the second cell must report 1 and
        // the channel c2.
        center.setOnItemClickListener((position, item, view) -> {
            tapped[0] = position;
            tapped[1] = item;
        });
        RecyclerView list = show(activity, center);
        assertEquals("本地", text(row(list, 1), R.id.tv_channel_name));
        row(list, 1).performClick();
        assertEquals(1, tapped[0]);
        assertEquals("c2", ((ChannelBean) tapped[1]).getId());

        CommunityChannelAdapter community = new CommunityChannelAdapter(activity,
                Arrays.asList(bean("{name:'社区',path:'p'}", CommunityChannelBean.class)));
        list = show(activity, community);
        View cell = row(list, 0);
        assertEquals("社区", text(cell, R.id.tv_channel_name));
        // A community cell sizes its logo to 36 dp, converted to pixels by SizeUtils for the
        // Robolectric screen density.
        assertEquals(com.blankj.utilcode.util.SizeUtils.dp2px(36), cell.findViewById(R.id.iv_channel_logo).getLayoutParams().width);
    }

    @Test
    public void channelGridCellsSizeTheLogoAndShowLocalIcons() {
        // This thumb is a drawable name rather than a URL, and the test expects the logo to be
        // that local resource at a height of 36 dp.
        ChannelAdapter adapter = new ChannelAdapter(activity, Arrays.asList(bean("{name:'政务',thumb:'icon_flash_hot_1'}", ChannelBean.class)));
        View cell = row(show(activity, adapter), 0);
        ImageView logo = cell.findViewById(R.id.iv_channel_logo);
        assertEquals(com.blankj.utilcode.util.SizeUtils.dp2px(36), logo.getLayoutParams().height);
        assertEquals(R.drawable.icon_flash_hot_1, Shadows.shadowOf(logo.getDrawable()).getCreatedFromResId());
        assertEquals("政务", text(cell, R.id.tv_channel_name));

        // The substation and life-circle user adapters get their data without an activity; each
        // row shows one name.
        SubstationChannelAdapter substations = new SubstationChannelAdapter();
        substations.setData(Arrays.asList(bean("{name:'城东分站'}", ChannelBean.class)));
        assertEquals("城东分站", text(row(show(activity, substations), 0), R.id.tv_title));

        LifeCircleUserAdapter users = new LifeCircleUserAdapter(Arrays.asList(
                bean("{username:'小王'}", com.dravator.basic.dao.model.response.news.LifeCircleUserBean.class),
                bean("{username:'小李'}", com.dravator.basic.dao.model.response.news.LifeCircleUserBean.class)));
        assertEquals("小李", text(row(show(activity, users), 1), R.id.tv_name));
    }

    @Test
    public void flashHotListBadgesTheFirstFiveOnly() {
        // Seven items: rows 0 to 4 show a badge, row 0 with icon_flash_hot_1. Row 5's badge is
        // INVISIBLE, so it still takes space. Row 6 binds its title like the rest.
        NewsFlashHotAdapter adapter = new NewsFlashHotAdapter();
        adapter.setList(news(7));
        RecyclerView list = show(activity, adapter);
        ImageView first = row(list, 0).findViewById(R.id.iv_img);
        assertEquals(R.drawable.icon_flash_hot_1, Shadows.shadowOf(first.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, row(list, 4).findViewById(R.id.iv_img).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 5).findViewById(R.id.iv_img).getVisibility());
        assertEquals("新闻6", text(row(list, 6), R.id.tv_title));
    }

    @Test
    public void timelineHidesTheOuterConnectorsAndShowsTheDate() {
        TopicTimelineAdapter adapter = new TopicTimelineAdapter(activity);
        adapter.setList(news(3));
        RecyclerView list = show(activity, adapter);
        // publishTime "2026-12-10 08:30" is shown as its date alone.
        assertEquals("2026-12-10", text(row(list, 0), R.id.tv_time));
        // The first row has no top connector and the last row no bottom one, while a middle row
        // keeps both. With a single item, checked after setList and a layout pass, both connectors
        // are gone.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.v_divider_top).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.v_divider_bottom).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.v_divider_bottom).getVisibility());

        adapter.setList(news(1));
        layout(list);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.v_divider_top).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.v_divider_bottom).getVisibility());
    }

    @Test
    public void requireListShowsOneTextPerRowAndAnEmptyListNone() {
        RequireAdapter adapter = new RequireAdapter();
        RecyclerView list = show(activity, adapter);
        // An empty list lays out no rows, so findViewByPosition(0) returns null.
        assertNull(row(list, 0));
        adapter.setList(Arrays.asList("身份证", "户口本"));
        layout(list);
        assertEquals("户口本", text(row(list, 1), R.id.tv_require));
    }

    @Test
    public void tabPagerSwapsItsFragmentsForNewOnes() {
        // A FragmentActivity supplies the support FragmentManager, and the pager gets a generated
        // id so the fragment manager can find it as the fragments' container.
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        androidx.viewpager.widget.ViewPager pager = new androidx.viewpager.widget.ViewPager(host);
        pager.setId(View.generateViewId());
        host.setContentView(pager);
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(host.getSupportFragmentManager());
        pager.setAdapter(adapter);
        adapter.setFragments(Arrays.asList(com.dravator.basic.core.widget.TestFragment.newInstance("一", ""), com.dravator.basic.core.widget.TestFragment.newInstance("二", "")));
        // The pager creates the current fragment only on a layout pass, so getCurrentFragment is
        // read after it.
        layout(pager);
        androidx.fragment.app.Fragment old = adapter.getCurrentFragment();
        assertEquals(adapter.fragments.get(0), old);
        // Swapping in one new fragment must leave a count of 1, remove the old fragment from its
        // manager (getFragmentManager returns null) and make the new one current.
        adapter.setFragments(Arrays.asList(com.dravator.basic.core.widget.TestFragment.newInstance("三", "")));
        layout(pager);
        assertEquals(1, adapter.getCount());
        assertNull(old.getFragmentManager());
        assertEquals(adapter.fragments.get(0), adapter.getCurrentFragment());
    }

    @Test
    public void typedListsBindEachRowByItsType() {
        ActivityAdapter<Object> activities = new ActivityAdapter<>(activity);
        // With activity type 2 the row binds an RftActivityListResult, and getItemKey returns its
        // activityId "a1".
        activities.setActivityType(2);
        activities.setList(Arrays.asList(bean("{activityId:'a1',title:'台庆活动'}", com.dravator.basic.dao.model.response.rtf.RftActivityListResult.class)));
        assertEquals("台庆活动", text(row(show(activity, activities), 0), R.id.tv_title));
        assertEquals("a1", activities.getItemKey(activities.getItem(0)));

        EntryAdapter entries = new EntryAdapter(activity);
        // In editable mode each entry shows its delete icon.
        entries.setEditable(true);
        entries.setList(Arrays.asList(bean("{entryCode:'e1',entryName:'天气'}", com.dravator.basic.dao.model.response.news.CloudEntryDetailResult.class)));
        View entry = row(show(activity, entries), 0);
        assertEquals("天气", text(entry, R.id.tv_name));
        assertEquals(View.VISIBLE, entry.findViewById(R.id.iv_delete).getVisibility());

        LiveCommentAdapter comments = new LiveCommentAdapter(activity);
        comments.setList(Arrays.asList(bean("{id:'m1',nickname:'网友',content:'精彩'}", com.dravator.basic.dao.model.response.live.LiveCommentBean.class)));
        assertEquals("精彩", text(row(show(activity, comments), 0), R.id.tv_content));
    }

    @Test
    public void mediaCardsShowFollowStateAndReportContentAndFollowTaps() throws Exception {
        // m1 is followed and verified, and its HTML description is shown as plain text. m2 has
        // neither, so its button reads "关注" and, lacking a description, it shows its name in the
        // description view.
        List<NewsItemBean> items = Arrays.asList(
                bean("{subscribeBean:{id:'m1',name:'新华社',description:'<p>国家通讯社</p>',isSubscribe:1,isVipAuthentication:1}}", NewsItemBean.class),
                bean("{subscribeBean:{id:'m2',name:'本地发布'}}", NewsItemBean.class));
        SubscribeAdapter adapter = new SubscribeAdapter(activity, items);
        List<String> taps = new ArrayList<>();
        adapter.setListener(new SubscribeAdapter.SubscribeListener() {
            @Override
            public void onContentClick(com.dravator.basic.dao.model.response.subscribe.SubscribeBean item) {
                taps.add("open " + item.getId());
            }

            @Override
            public void onFollowClick(com.dravator.basic.dao.model.response.subscribe.SubscribeBean item, View view) {
                taps.add("follow " + item.getId());
            }
        });
        RecyclerView list = show(activity, adapter);
        View first = row(list, 0);
        assertEquals("国家通讯社", text(first, R.id.tv_desc));
        assertEquals("已关注", text(first, R.id.follow_btn));
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_v).getVisibility());
        assertEquals("关注", text(row(list, 1), R.id.follow_btn));
        assertEquals("本地发布", text(row(list, 1), R.id.tv_desc));
        // A last-click time of −1000 lets the first tap through the double-tap guard.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.dravator.basic.common.utils.FastClickUtils.class, "lastClickTime", -1000L);
        // A row tap opens m1 and a follow tap on m2 is reported. The follow tap on the already
        // followed m1 right after adds nothing, so exactly two taps are recorded.
        first.performClick();
        row(list, 1).findViewById(R.id.follow_btn).performClick();
        row(list, 0).findViewById(R.id.follow_btn).performClick();
        assertEquals(Arrays.asList("open m1", "follow m2"), taps);
        // the double-tap guard's last tap is kept across tests (whose clocks start anew); forget it
        java.lang.reflect.Field last = com.dravator.basic.common.utils.FastClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -500);
    }

    @Test
    public void posterSharesShowTheDateSloganAndAQrCodeOfTheLink() {
        // Stores the app-mode JSON under "app_mode_last"; its appSlogan is what the poster's
        // slogan view shows.
        com.dravator.basic.common.utils.SpUtils.putString(activity, "app_mode_last", "{appSlogan:'新闻就在身边'}");
        PosterShareAdapter adapter = new PosterShareAdapter(activity);
        // pubTime "2026-03-05" is split into month "03" and day "05"; the second poster's
        // "2026-12-18" supplies the year "2026". The first poster's shareUrl becomes a QR bitmap
        // 45 dp wide.
        adapter.setList(Arrays.asList(bean("{posterType:1,shareInfo:{shareTitle:'大海报',pubTime:'2026-03-05',shareUrl:'https://news.example/a/1?detail=1'}}", com.dravator.basic.dao.model.others.SharePosterBean.class),
                bean("{posterType:2,shareInfo:{shareTitle:'小海报',pubTime:'2026-12-18'}}", com.dravator.basic.dao.model.others.SharePosterBean.class)));
        RecyclerView list = show(activity, adapter);
        View big = row(list, 0);
        assertEquals("大海报", text(big, R.id.poster_title));
        assertEquals("03", text(big, R.id.tv_poster_time_month));
        assertEquals("05", text(big, R.id.tv_poster_time_day));
        assertEquals("新闻就在身边", text(big, R.id.tv_slogan));
        android.graphics.Bitmap qr = ((android.graphics.drawable.BitmapDrawable) ((ImageView) big.findViewById(R.id.er_img)).getDrawable()).getBitmap();
        assertEquals(com.blankj.utilcode.util.SizeUtils.dp2px(45), qr.getWidth());
        assertEquals("2026", text(row(list, 1), R.id.tv_poster_time_year));
    }

    @Test
    public void headlineMarqueeRunsAndPausesAndResumesByPayload() {
        // The title "很长的头条新闻" repeated 300 times is 2100 characters, far wider than the 720-pixel
        // row, so the marquee has text to run.
        NewsItemBean headline = bean("{id:'h1',title:'" + "很长的头条新闻".repeat(300) + "'}", NewsItemBean.class);
        TopNewsAdapter adapter = new TopNewsAdapter(R.layout.news_item_top_news_style_7, new android.graphics.drawable.ColorDrawable(android.graphics.Color.WHITE),
                new ArrayList<>(Arrays.asList(headline)));
        List<String> events = new ArrayList<>();
        adapter.setMarqueeListener(new com.dravator.basic.core.widget.marquee.Marquee2TextView.OnMarqueeListener() {
            @Override
            public void onMarqueeStart() {
                events.add("start");
            }

            @Override
            public void onMarqueeEnd() {
                events.add("end");
            }
        });
        RecyclerView list = show(activity, adapter);
        layout(list);
        com.dravator.basic.core.widget.marquee.Marquee2TextView marquee = row(list, 0).findViewById(R.id.tv_top_new);
        assertEquals(headline.getTitle(), marquee.getText().toString());
        // Sixty idle seconds let one full run finish, giving exactly one start and one end.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(Arrays.asList("start", "end"), events);
        // a pause or resume payload acts on the running marquee and does not start it again
        adapter.notifyItemChanged(0, MarqueePayloads.PAYLOAD_PAUSE);
        adapter.notifyItemChanged(0, MarqueePayloads.PAYLOAD_RESUME);
        layout(list);
        assertEquals(Arrays.asList("start", "end"), events);
        // A change with no payload binds the row fully, which starts the marquee again and adds a
        // third event, "start".
        adapter.notifyItemChanged(0);
        layout(list);
        assertEquals("start", events.get(2));
    }
}
