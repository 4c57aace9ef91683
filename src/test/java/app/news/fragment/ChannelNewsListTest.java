package app.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.main.fragment.MainFragment;
import com.dravator.basic.main.launch.Launcher;
import com.dravator.basic.main.launch.SplashMainActivity;
import com.dravator.basic.news.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Map;

import app.news.adapter.NewsListAdapter;
import backend.BackendRule;

/** The channel pages of the home page: each channel's news list as MainFragment shows it. */
@RunWith(RobolectricTestRunner.class)
public class ChannelNewsListTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Where the test sends route /main/url, whose page is built elsewhere. */
    public static class WebPage extends Activity {
    }

    private ActivityController<SplashMainActivity> controller;
    private SplashMainActivity activity;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private MainFragment home() {
        controller = Launcher.start(Launcher.launchIntent());
        activity = Launcher.agreeAndWait(controller.get());
        return (MainFragment) activity.getMVuPagerAdapter().getFragment(0);
    }

    /** Channel [index] of the home page, shown. */
    private BaseNewsListFragment channel(MainFragment main, int index) {
        main.setCurrentPosition(index);
        Launcher.settle(100);
        return (BaseNewsListFragment) main.getFragmentList().get(index);
    }

    /** The row at [position] of the page's list, scrolled into view. */
    private static View row(BaseNewsListFragment page, int position) {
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
        assertEquals(11, adapter.getItemCount());
        assertTrue(adapter.getItem(0) instanceof ChannelHeaderData);
        RecyclerView top = row(page, 0).findViewById(com.dravator.basic.core.R.id.rv_top_news);
        assertEquals("两会特别报道：代表委员热议高质量发展", text(top.getChildAt(0), com.dravator.basic.core.R.id.tv_title));
        View row = row(page, 1);
        assertEquals("全市重点项目集中开工，总投资超三百亿元", text(row, com.dravator.basic.core.R.id.tv_news_title));
        assertEquals("新闻客户端", text(row, com.dravator.basic.core.R.id.tv_news_source));
        assertEquals(View.GONE, row.findViewById(com.dravator.basic.core.R.id.iv_news_pic).getVisibility());
        assertEquals(View.VISIBLE, row(page, 2).findViewById(com.dravator.basic.core.R.id.iv_news_pic).getVisibility());

        page.onLoadMore(page.refreshLayout);
        assertEquals(21, adapter.getItemCount());
        page.onLoadMore(page.refreshLayout);
        assertEquals(24, adapter.getItemCount());
        assertEquals("交通部门优化公交线路十条", ((NewsItemBean) adapter.getItem(23)).getTitle());
        assertEquals(3, page.pageNum);

        page.onRefresh(page.refreshLayout);
        assertEquals(11, adapter.getItemCount());
        assertEquals(1, page.pageNum);
    }

    @Test
    public void everyHeaderStyleDrawsItsItemsAndAnUnknownStyleFallsBackToAList() throws Exception {
        JsonObject local = backend.server.data("news/c-local.json").getAsJsonObject();
        local.getAsJsonArray("headers").get(0).getAsJsonObject().addProperty("style", 99);
        backend.server.route("/news/list", request -> {
            JsonObject data = new JsonObject();
            data.add("list", local.get("list"));
            data.add("headers", local.get("headers"));
            data.addProperty("noMore", true);
            return Map.of("code", 200, "data", data);
        });
        BaseNewsListFragment page = channel(home(), 1);
        assertEquals(16, page.adapter.getItemCount());
        for (int i = 0; i < 4; i++) {
            RecyclerView top = row(page, i).findViewById(com.dravator.basic.core.R.id.rv_top_news);
            assertEquals(2, top.getAdapter().getItemCount());
            assertEquals(((NewsItemBean) ((ChannelHeaderData) page.adapter.getItem(i)).getItemData().get(0)).getTitle(),
                    text(top.getChildAt(0), com.dravator.basic.core.R.id.tv_title));
        }
    }

    @Test
    public void aTappedRowOrHeaderItemOpensItsLinkInTheWebPage() throws Exception {
        @SuppressWarnings("unchecked")
        Map<String, RouteMeta> routes = (Map<String, RouteMeta>) field("com.alibaba.android.arouter.core.Warehouse", "routes");
        RouteMeta web = routes.put("/main/url", RouteMeta.build(RouteType.ACTIVITY, WebPage.class, "/main/url", "main", null, -1, Integer.MIN_VALUE));
        try {
            BaseNewsListFragment page = channel(home(), 0);
            row(page, 1).performClick();
            WebBean bean = opened();
            assertEquals("https://news.example/a/c-recommend-1.html", bean.getUrl());
            assertEquals("全市重点项目集中开工，总投资超三百亿元", bean.getTitle());

            RecyclerView top = row(page, 0).findViewById(com.dravator.basic.core.R.id.rv_top_news);
            top.getChildAt(1).performClick();
            assertEquals("https://news.example/a/top-2.html", opened().getUrl());
        } finally {
            if (web != null) {
                routes.put("/main/url", web);
            } else {
                routes.remove("/main/url");
            }
        }
    }

    private WebBean opened() {
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(WebPage.class.getName(), started.getComponent().getClassName());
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
        BaseNewsListFragment empty = channel(main, 2);
        assertEquals(0, empty.adapter.getItemCount());
        TextView emptyView = empty.getView().findViewById(R.id.tv_empty);
        assertEquals(View.VISIBLE, emptyView.getVisibility());
        assertEquals(activity.getString(R.string.news_no_content), emptyView.getText().toString());

        BaseNewsListFragment recommend = channel(main, 0);
        BaseNewsListFragment culture = channel(main, 3);
        backend.server.stop();
        recommend.adapter.setData(new ArrayList<>());
        recommend.onRefresh(recommend.refreshLayout);
        assertEquals(11, recommend.adapter.getItemCount());

        culture.adapter.setData(new ArrayList<>());
        new LocalDataManager(activity).cache.clear();
        culture.onRefresh(culture.refreshLayout);
        TextView error = culture.getView().findViewById(R.id.tv_empty);
        assertEquals(activity.getString(R.string.news_load_error), error.getText().toString());
        assertEquals(View.VISIBLE, error.getVisibility());
    }
}
