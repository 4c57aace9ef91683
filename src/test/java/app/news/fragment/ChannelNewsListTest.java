/*
 * Tests the channel pages of the app against fixture data served by the backend rule. It covers
 * item counts per page, paging and refresh, header styles, row layouts, taps that open web pages,
 * live reservations and the empty and error states, plus a few list fragments shown on their own
 * through show(). home() launches the app past the splash; channel() selects a channel and waits;
 * row() scrolls a row into view. A test that changes the served site calls serveSite or
 * addChannels before home(), so the app loads the changed site. tearDown destroys the launched
 * activity only when home() ran.
 */
package app.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.events.LiveStateEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.main.fragment.MainFragment;
import com.dravator.basic.main.launch.Launcher;
import com.dravator.basic.main.launch.SplashMainActivity;
import com.dravator.basic.news.R;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.news.adapter.NewsListAdapter;
import backend.BackendRule;

/** The channel pages of the home page: each channel's news list as MainFragment shows it. */
@RunWith(RobolectricTestRunner.class)
public class ChannelNewsListTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Both fields are set by home(); tests that only use show() leave activity null.
     */
    private ActivityController<SplashMainActivity> controller;
    private SplashMainActivity activity;

    @After
    public void tearDown() {
        // Guards the teardown so tests that never launched the home page skip it instead of
        // hitting a null controller.
        if (activity != null) {
            controller.pause().stop().destroy();
        }
    }

    private MainFragment home() {
        // The launch must come first; agreeAndWait then takes the splash's started activity to
        // where the home pager exists, and only then can its first fragment be read.
        controller = Launcher.start(Launcher.launchIntent());
        activity = Launcher.agreeAndWait(controller.get());
        return (MainFragment) activity.getMVuPagerAdapter().getFragment(0);
    }

    /** Channel [index] of the home page, shown. */
    private BaseNewsListFragment channel(MainFragment main, int index) {
        // Selecting the position and waiting lets that channel's fragment be created and its first
        // page load before the caller casts and inspects it.
        main.setCurrentPosition(index);
        Launcher.settle(100);
        return (BaseNewsListFragment) main.getFragmentList().get(index);
    }

    /** The row at [position] of the page's list, scrolled into view. */
    private static View row(BaseNewsListFragment page, int position) {
        // findViewByPosition answers only for rows that are laid out, so the list is scrolled and
        // given time to bind first; otherwise the result is null.
        page.recyclerView.scrollToPosition(position);
        Launcher.settle(50);
        return page.recyclerView.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theFirstChannelShowsItsHeaderAndFirstPageThenMoreUntilTheEnd() {
        BaseNewsListFragment page = channel(home(), 0);
        assertTrue(page instanceof NewsFragment);
        NewsListAdapter adapter = (NewsListAdapter) page.adapter;
        // Eleven is the channel header at position 0 plus the first page's ten news rows.
        assertEquals(11, adapter.getItemCount());
        assertTrue(adapter.getItem(0) instanceof ChannelHeaderData);
        RecyclerView top = row(page, 0).findViewById(com.dravator.basic.core.R.id.rv_top_news);
        assertEquals("两会特别报道：代表委员热议高质量发展", text(top.getChildAt(0), com.dravator.basic.core.R.id.tv_title));
        View row = row(page, 1);
        assertEquals("全市重点项目集中开工，总投资超三百亿元", text(row, com.dravator.basic.core.R.id.tv_news_title));
        assertEquals("新闻客户端", text(row, com.dravator.basic.core.R.id.tv_news_source));
        // Row 1 hides its picture and row 2 shows one, so the row layout is chosen per item and
        // not per list.
        assertEquals(View.GONE, row.findViewById(com.dravator.basic.core.R.id.iv_news_pic).getVisibility());
        assertEquals(View.VISIBLE, row(page, 2).findViewById(com.dravator.basic.core.R.id.iv_news_pic).getVisibility());

        // One load-more adds a full page: 11 + 10 = 21. The next two bring 31 and then 32, so this
        // fixture has 31 news rows, split into pages of 10, 10, 10 and 1.
        page.onLoadMore(page.refreshLayout);
        assertEquals(21, adapter.getItemCount());
        page.onLoadMore(page.refreshLayout);
        page.onLoadMore(page.refreshLayout);
        assertEquals(32, adapter.getItemCount());
        // Item 23 is the third row of page three: the header is 0, page one holds 1 to 10, page
        // two 11 to 20, page three 21 to 30.
        assertEquals("交通部门优化公交线路十条", ((NewsItemBean) adapter.getItem(23)).getTitle());
        assertEquals(4, page.pageNum);

        // A refresh drops every loaded page, so the list goes back to the header plus page one,
        // and pageNum goes back to 1.
        page.onRefresh(page.refreshLayout);
        assertEquals(11, adapter.getItemCount());
        assertEquals(1, page.pageNum);
    }

    /** A pull (true) or a swipe up, let run to its end. */
    private static void gesture(BaseNewsListFragment page, boolean pull) {
        // The auto calls return true only when the refresh layout takes the gesture. Three seconds
        // of main-looper time let its animation and the request finish, and the None state shows
        // it is done.
        assertTrue(pull ? page.refreshLayout.autoRefresh() : page.refreshLayout.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(RefreshState.None, page.refreshLayout.getState());
    }

    @Test
    public void pullsRefreshEachTimeAndSwipesLoadPageAfterPageUntilTheFooterSaysNoMore() {
        BaseNewsListFragment page = channel(home(), 0);
        assertTrue(page.refreshLayout.getRefreshHeader() instanceof SmartRefreshHeaderView);
        // A swipe followed by a pull, twice, shows that every pull brings the list back from two
        // pages to the first page.
        for (int pull = 0; pull < 2; pull++) {
            gesture(page, false);
            assertEquals(21, page.adapter.getItemCount());
            gesture(page, true);
            assertEquals(11, page.adapter.getItemCount());
        }
        // From 11 items, three swipes reach 21, 31 and 32; the last page is short, and the footer
        // then shows the library's no-more text.
        gesture(page, false);
        gesture(page, false);
        gesture(page, false);
        assertEquals(4, page.pageNum);
        assertEquals(32, page.adapter.getItemCount());
        TextView footer = page.refreshLayout.getRefreshFooter().getView().findViewById(ClassicsFooter.ID_TEXT_TITLE);
        assertEquals(activity.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing), footer.getText().toString());
    }

    @Test
    public void everyHeaderStyleDrawsItsItemsAndAnUnknownStyleFallsBackToAList() throws Exception {
        // The local channel's fixture, with its first header's style set to a value no header type
        // uses, to reach the fallback.
        JsonObject local = backend.server.data("news/c-local.json").getAsJsonObject();
        local.getAsJsonArray("headers").get(0).getAsJsonObject().addProperty("style", 99);
        // Every list request now gets this one answer, with noMore set, so the channel loads a
        // single page with the changed headers.
        backend.server.route("/news/list", request -> {
            JsonObject data = new JsonObject();
            data.add("list", local.get("list"));
            data.add("headers", local.get("headers"));
            data.addProperty("noMore", true);
            return Map.of("code", 200, "data", data);
        });
        BaseNewsListFragment page = channel(home(), 1);
        // The first four items are headers; each nested list, including the one with the unknown
        // style, must hold two items and show its first item's title.
        assertEquals(22, page.adapter.getItemCount());
        for (int i = 0; i < 4; i++) {
            RecyclerView top = row(page, i).findViewById(com.dravator.basic.core.R.id.rv_top_news);
            assertEquals(2, top.getAdapter().getItemCount());
            assertEquals(((NewsItemBean) ((ChannelHeaderData) page.adapter.getItem(i)).getItemData().get(0)).getTitle(),
                    text(top.getChildAt(0), com.dravator.basic.core.R.id.tv_title));
        }
    }

    @Test
    public void aCardSiteDrawsTheStyleOneHeaderAsACardAndAStylePayloadReachesItsItems() throws Exception {
        // The site is served with listStyle 2 before the home page is launched, so the app starts
        // with the card look.
        Launcher.serveSite(backend.server, site -> site.addProperty("listStyle", 2));
        BaseNewsListFragment page = channel(home(), 3);
        View header = row(page, 0);
        View root = header.findViewById(com.dravator.basic.core.R.id.rl_item_root);
        assertEquals(com.dravator.basic.core.R.drawable.shape_news_list_card, shadowOf(root.getBackground()).getCreatedFromResId());
        assertEquals(activity.getResources().getDimensionPixelSize(com.dravator.basic.core.R.dimen.list_item_card_margin),
                ((ViewGroup.MarginLayoutParams) root.getLayoutParams()).leftMargin);
        RecyclerView top = header.findViewById(com.dravator.basic.core.R.id.rv_top_news);
        // Records the payload of each change that reaches the header's nested adapter.
        List<Object> changed = new ArrayList<>();
        top.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                changed.add(payload);
            }
        });
        // Of the two payloads sent to the header row, only STYLE is passed on to the nested items;
        // the list compared below holds that one payload alone.
        page.adapter.notifyItemChanged(0, NewsListAdapter.PAYLOAD_STYLE);
        page.adapter.notifyItemChanged(0, NewsListAdapter.PAYLOAD_READ);
        Launcher.settle(50);
        assertEquals(List.of(NewsListAdapter.PAYLOAD_STYLE), changed);
    }

    /** Channels added to the home page's channels (id, route, ...), whose data name the route of their page. */
    private JsonObject addChannels(String... idsAndRoutes) throws Exception {
        return Launcher.serveSite(backend.server, site -> {
            for (int i = 0; i < idsAndRoutes.length; i += 2) {
                JsonObject channel = new JsonObject();
                channel.addProperty("id", idsAndRoutes[i]);
                channel.addProperty("name", idsAndRoutes[i]);
                channel.addProperty("route", idsAndRoutes[i + 1]);
                site.getAsJsonObject("appTheme").getAsJsonArray("footList").get(0).getAsJsonObject().getAsJsonArray("channelList").add(channel);
            }
        });
    }

    @Test
    public void theTwentyFourHourAndPictureChannelsShowTheirNewsTheirWay() throws Exception {
        // The ids reuse fixture channels, so their news is served, while the routes choose the
        // page classes under test.
        addChannels("c-recommend", "/news/fragment/TwentyFourHoursFragment", "c-local", "/news/fragment/NewsTopicOnlyImageFragment");
        MainFragment main = home();
        BaseNewsListFragment hours = channel(main, 4);
        assertTrue(hours instanceof TwentyFourHoursFragment);
        // These pages have no header row, so their counts are the plain ten news items of a page,
        // and twenty after one load-more.
        assertEquals(10, hours.adapter.getItemCount());
        assertEquals("2026-12-18 08:30", text(row(hours, 0), R.id.tv_time));
        assertEquals("全市重点项目集中开工，总投资超三百亿元", text(row(hours, 0), R.id.tv_title));
        hours.onLoadMore(hours.refreshLayout);
        assertEquals(20, hours.adapter.getItemCount());

        BaseNewsListFragment pictures = channel(main, 5);
        assertTrue(pictures instanceof NewsTopicOnlyImageFragment);
        assertEquals(10, pictures.adapter.getItemCount());
        assertEquals("城市绿道串起十二个公园", row(pictures, 0).findViewById(R.id.iv_img).getContentDescription());
    }

    @Test
    public void thePictureSetChannelCyclesItsThreeLayouts() throws Exception {
        addChannels("c-atlas", "/news/fragment/HuTuNewsFragment");
        BaseNewsListFragment atlas = channel(home(), 4);
        assertTrue(atlas instanceof HuTuNewsFragment);
        // The five rows show the picture-set layouts in turn. Row 0 has no third picture, row 1
        // has a wider first picture, row 2 a wider third one, and row 3 starts over like row 0.
        assertEquals(5, atlas.adapter.getItemCount());
        assertEquals("雪后古镇美如画", text(row(atlas, 0), R.id.tv_title));
        assertEquals(null, row(atlas, 0).findViewById(R.id.iv_pic_3));
        assertTrue(row(atlas, 1).findViewById(R.id.iv_pic_1).getWidth() > row(atlas, 1).findViewById(R.id.iv_pic_3).getWidth());
        assertTrue(row(atlas, 2).findViewById(R.id.iv_pic_1).getWidth() < row(atlas, 2).findViewById(R.id.iv_pic_3).getWidth());
        assertEquals(null, row(atlas, 3).findViewById(R.id.iv_pic_3));
    }

    @Test
    public void theBankChannelAddsTheBanksProductCardsToItsFirstPageWhenTheSiteEnablesThem() throws Exception {
        // With the site flag on, the first page holds 13 items: the header and ten rows, plus two
        // product cards at positions 1 and 2.
        JsonObject site = addChannels("c-recommend", "/news/fragment/GzBankFragment");
        site.addProperty("gzBank", true);
        BaseNewsListFragment page = channel(home(), 4);
        assertEquals(13, page.adapter.getItemCount());
        assertEquals("gz_bank_finc", ((NewsItemBean) page.adapter.getItem(1)).getId());
        assertEquals("gz_bank_dep", ((NewsItemBean) page.adapter.getItem(2)).getId());
        assertEquals(36070001, ((NewsItemBean) page.adapter.getItem(2)).getContentType());
        // Load-more adds only the next ten rows, 13 + 10 = 23, so the cards belong to the first
        // page alone.
        page.onLoadMore(page.refreshLayout);
        assertEquals(23, page.adapter.getItemCount());

        site.addProperty("gzBank", false);
        // The changed site is stored and the theme instance refreshed before the pull, so the new
        // first page is built without the cards: back to 11.
        Launcher.storeSite(site);
        AppThemeInstance.getInstance().refresh();
        page.onRefresh(page.refreshLayout);
        assertEquals(11, page.adapter.getItemCount());
    }

    @Test
    public void aLiveChannelShowsItsLivesByStateAndReservesAndCancels() throws Exception {
        addChannels("c-live", "/news/fragment/STNewsListFragment");
        BaseNewsListFragment page = channel(home(), 4);
        assertTrue(page instanceof STNewsListFragment);
        // The three rows are lives in different states: row 0 offers a reserve button, while row 1
        // is live and hides it.
        assertEquals(3, page.adapter.getItemCount());
        TextView reserve = row(page, 0).findViewById(R.id.group_iv_operate_first);
        assertEquals("预约", reserve.getText().toString());
        assertEquals(View.GONE, row(page, 1).findViewById(R.id.group_iv_operate_first).getVisibility());
        assertEquals("直播中", text(row(page, 1), R.id.tv_live_state));

        // A tap sends an advance request with the live's id and status 1, and the later tap sends
        // status 2. The button text and the toast follow each answer.
        reserve.performClick();
        Launcher.settle(600);
        assertEquals("l-1", backend.server.recorded("advance").get(0).get("liveId"));
        assertEquals("1", backend.server.recorded("advance").get(0).get("status"));
        assertEquals("预约成功", toast());
        assertEquals("已预约", reserve.getText().toString());
        reserve.performClick();
        Launcher.settle(100);
        assertEquals("2", backend.server.recorded("advance").get(1).get("status"));
        assertEquals("已取消预约", toast());
        assertEquals("预约", reserve.getText().toString());

        // Saving the appointment locally and posting a state event for the same live id is enough
        // to redraw the button as reserved; no request is involved.
        new LocalDataManager(activity).saveAppointment("l-1");
        EventBus.getDefault().post(new LiveStateEvent("l-1"));
        Launcher.settle(50);
        assertEquals("已预约", reserve.getText().toString());
    }

    @Test
    public void aCardHeaderItemTurnsReadWhenOpenedAndTheGridHeaderHasTwoColumns() {
        BaseNewsListFragment page = channel(home(), 3);
        RecyclerView cards = row(page, 1).findViewById(com.dravator.basic.core.R.id.rv_top_news);
        // The second card of the row-1 header starts in the normal title colour and turns gray
        // after a tap.
        TextView title = cards.getChildAt(1).findViewById(com.dravator.basic.core.R.id.tv_title);
        assertEquals("社区剧场周周有戏看", title.getText().toString());
        assertEquals(activity.getColor(com.dravator.basic.core.R.color.color_22), title.getCurrentTextColor());
        cards.getChildAt(1).performClick();
        Launcher.settle(50);
        assertEquals(activity.getColor(com.dravator.basic.core.R.color.gray), title.getCurrentTextColor());

        // The row-2 header is a grid of four items in two columns.
        RecyclerView grid = row(page, 2).findViewById(com.dravator.basic.core.R.id.rv_top_news);
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void aTappedRowOrHeaderItemOpensItsLinkInTheWebPage() throws Exception {
        BaseNewsListFragment page = channel(home(), 0);
        // Tapping a news row opens the web page with the row's link and title; a tapped item of
        // the top header opens its own link.
        row(page, 1).performClick();
        WebBean bean = opened();
        assertEquals("https://news.example/a/c-recommend-1.html", bean.getUrl());
        assertEquals("全市重点项目集中开工，总投资超三百亿元", bean.getTitle());

        RecyclerView top = row(page, 0).findViewById(com.dravator.basic.core.R.id.rv_top_news);
        top.getChildAt(1).performClick();
        assertEquals("https://news.example/a/top-2.html", opened().getUrl());
    }

    /** The page shown alone in an activity, loaded. */
    private static <T extends Fragment> T show(T page) {
        // A bare FragmentActivity hosts the page. commitNow creates its view at once, and the
        // settle lets its first page load before the same instance is returned.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Launcher.settle(100);
        return page;
    }

    @Test
    public void theLabelledListShowsTheNewsOfItsLabelFromEveryChannel() {
        // The label goes in through ARouter's arguments. The five results mix channels, from the
        // local channel first to a recommend row last.
        Bundle args = new Bundle();
        args.putString("KEY_NEWS_LABEL", "民生");
        BaseNewsListFragment list = show((BaseNewsListFragment) ARouter.getInstance().build("/news/fragment/LabelNewsFragment").with(args).navigation());
        assertEquals(5, list.adapter.getItemCount());
        assertEquals("c-local-1", ((NewsItemBean) list.adapter.getItem(0)).getId());
        assertEquals("c-recommend-20", ((NewsItemBean) list.adapter.getItem(4)).getId());
    }

    @Test
    public void theCustomRatioListShowsTwoColumnsOfCoversAtItsRatio() {
        ChannelBean channel = new ChannelBean();
        channel.setId("c-local");
        BaseNewsListFragment grid = show((BaseNewsListFragment) ARouter.getInstance().build("/news/fragment/CustomRatioNewsFragment")
                .withParcelable("channel", channel).withString("custom_ratio", "1:1").navigation());
        // With a 1:1 ratio, rows 0 and 1 share a top edge, so they sit side by side in two
        // columns, and the cover is as tall as it is wide.
        assertEquals(10, grid.adapter.getItemCount());
        View first = row(grid, 0);
        assertEquals(first.getTop(), row(grid, 1).getTop());
        View cover = first.findViewById(R.id.iv_img);
        assertTrue(cover.getWidth() > 0);
        assertEquals(cover.getWidth(), cover.getHeight());
        assertEquals("城市绿道串起十二个公园", text(first, R.id.tv_title));
    }

    @Test
    public void theHotListRanksTheChannelsNewsAndSortsByPublishTimeWhenTheSiteSaysSo() throws Exception {
        Bundle args = new Bundle();
        ChannelBean channel = new ChannelBean();
        channel.setId("c-recommend");
        args.putParcelable("channel", channel);
        // Built directly with the channel argument instead of through a route, then hosted by
        // show().
        DefaultNewsFragment hot = new DefaultNewsFragment();
        hot.setArguments(args);
        show(hot);
        assertEquals(10, hot.adapter.getItemCount());
        View first = row(hot, 0);
        // Rows carry their rank as text, and the rank colour of row 0 differs from that of row 3.
        assertEquals("1", text(first, R.id.tv_rank));
        assertEquals(0xFFFF5D00, ((TextView) first.findViewById(R.id.tv_rank)).getCurrentTextColor());
        assertEquals(0xFFFFA828, ((TextView) row(hot, 3).findViewById(R.id.tv_rank)).getCurrentTextColor());
        assertEquals("c-recommend-2", ((NewsItemBean) hot.adapter.getItem(1)).getId());

        // The site is served with publishTimeSort and stored, and the theme refreshed, before a
        // second page is created. Item 1 is then c-recommend-11 in place of c-recommend-2, and the
        // count stays ten.
        Launcher.storeSite(Launcher.serveSite(backend.server, site -> site.addProperty("publishTimeSort", true)));
        AppThemeInstance.getInstance().refresh();
        DefaultNewsFragment sorted = new DefaultNewsFragment();
        sorted.setArguments(args);
        show(sorted);
        assertEquals("c-recommend-11", ((NewsItemBean) sorted.adapter.getItem(1)).getId());
        assertEquals(10, sorted.adapter.getItemCount());
    }

    /** The text of the latest toast (blankj's, in its own layout). */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private WebBean opened() {
        // Reads the start from the application's shadow, not the activity's, and checks that it
        // targets UrlActivity before handing back the web bean extra.
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(com.dravator.basic.main.guide.UrlActivity.class.getName(), started.getComponent().getClassName());
        return started.getParcelableExtra("web_bean");
    }

    private static Object field(String className, String name) throws Exception {
        java.lang.reflect.Field field = Class.forName(className).getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    @Test
    public void anEmptyChannelSaysSoAndAFailedFirstPageShowsTheKeptPageOrTheErrorState() {
        MainFragment main = home();
        // Channel 2 gets no items, so the list stays empty and the empty view shows the no-content
        // text.
        BaseNewsListFragment empty = channel(main, 2);
        assertEquals(0, empty.adapter.getItemCount());
        TextView emptyView = empty.getView().findViewById(R.id.tv_empty);
        assertEquals(View.VISIBLE, emptyView.getVisibility());
        assertEquals(activity.getString(R.string.news_no_content), emptyView.getText().toString());

        // Both channels are visited while the server still runs, so each first page is loaded
        // before the server is stopped.
        BaseNewsListFragment recommend = channel(main, 0);
        BaseNewsListFragment culture = channel(main, 3);
        backend.server.stop();
        // With the server down, a refresh of the cleared recommend list still shows its 11 items
        // again, from what LocalDataManager kept.
        recommend.adapter.setData(new ArrayList<>());
        recommend.onRefresh(recommend.refreshLayout);
        assertEquals(11, recommend.adapter.getItemCount());

        culture.adapter.setData(new ArrayList<>());
        // The culture list's kept data is cleared first, so its failed refresh has nothing to show
        // and the empty view shows the load-error text.
        new LocalDataManager(activity).cache.clear();
        culture.onRefresh(culture.refreshLayout);
        TextView error = culture.getView().findViewById(R.id.tv_empty);
        assertEquals(activity.getString(R.string.news_load_error), error.getText().toString());
        assertEquals(View.VISIBLE, error.getVisibility());
    }

    @Test
    public void anAdvertRowShowsItsPictureAtItsRatioAndItsLabel() {
        BaseNewsListFragment culture = channel(home(), 3);
        // The culture channel's last item is an advert row.
        int last = culture.adapter.getItemCount() - 1;
        assertEquals("c-culture-ad-1", ((NewsItemBean) culture.adapter.getItem(last)).getId());
        View row = row(culture, last);
        assertEquals("广告", text(row, com.dravator.basic.core.R.id.tv_label));
        ViewGroup.LayoutParams pic = row.findViewById(com.dravator.basic.core.R.id.iv_news_pic).getLayoutParams();
        // The picture height is a third of its width, using integer division, and the positive
        // width keeps the check from passing on zero sizes.
        assertEquals(pic.width / 3, pic.height);
        assertTrue(pic.width > 0);
    }
}
