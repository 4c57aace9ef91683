/*
 * Renders the adapters of the me pages the way their pages do, using the ListHost helpers to build
 * beans from JSON, attach a RecyclerView, and read rows and texts. Some tests call
 * notifyItemChanged with a payload and lay the list out again, checking that the partial rebind
 * updates a single view. The appointment pager test briefly writes fragment routes into the
 * ARouter route table, so the pager adapters can build their pages, and removes them afterwards.
 */
package app.me.adapter;

import static app.news.ListHost.bean;
import static app.news.ListHost.layout;
import static app.news.ListHost.row;
import static app.news.ListHost.show;
import static app.news.ListHost.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.me.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.news.ListHost;

/** The adapters of the me pages, shown in a RecyclerView or ViewPager as those pages show them. */
@RunWith(RobolectricTestRunner.class)
public class MeAdaptersTest {
    /**
     * One host activity serves every test of an instance, since JUnit creates a new instance per
     * test.
     */
    private final Activity activity = ListHost.activity();

    @Test
    public void menuShowsEntriesAndTheVerifyPayloadMarksTheAuthEntry() {
        ChannelMenuAdapter adapter = new ChannelMenuAdapter();
        // The auth entry is identified by its link; the second entry has only a name.
        adapter.setList(Arrays.asList(bean("{name:'实名认证',linkUrl:'http://x.example/ykb/index.html#/pages/auth/auth'}", ChannelBean.class),
                bean("{name:'我的收藏'}", ChannelBean.class)));
        RecyclerView list = show(activity, adapter);
        assertEquals("我的收藏", text(row(list, 1), R.id.tv_content));
        // The verify mark stays hidden after a full bind and appears only when the "verify"
        // payload is delivered.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.iv_verify).getVisibility());
        adapter.notifyItemChanged(0, "verify");
        // The payload takes effect only once the list lays out again and rebinds the row.
        layout(list);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_verify).getVisibility());
    }

    @Test
    public void mediaNamesListOneRowPerMedia() {
        MediaNameAdapter<String> adapter = new MediaNameAdapter<>(activity);
        adapter.setMediaType(501);
        adapter.setList(Arrays.asList("新华社", "人民日报"));
        assertEquals("人民日报", text(row(show(activity, adapter), 1), R.id.tv_media_name));
    }

    /** The appointment list page, which the test routes to. */
    public static class AppointmentPage extends androidx.fragment.app.Fragment {
    }

    @Test
    @SuppressWarnings("unchecked")
    public void appointmentTabsPassTheirPositionAsTheListType() throws Exception {
        // The ARouter route table is a private static map, so it is reached by reflection.
        java.lang.reflect.Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        field.setAccessible(true);
        java.util.Map<String, com.alibaba.android.arouter.facade.model.RouteMeta> routes = (java.util.Map<String, com.alibaba.android.arouter.facade.model.RouteMeta>) field.get(null);
        for (String path : new String[]{"/me/fragment/LiveAppointmentFragment", "/me/fragment/LiveNewAppointmentFragment"}) {
            // Both appointment list routes are pointed at the empty AppointmentPage, so the pager
            // adapters can build fragments without the real pages.
            routes.put(path, com.alibaba.android.arouter.facade.model.RouteMeta.build(com.alibaba.android.arouter.facade.enums.RouteType.FRAGMENT,
                    AppointmentPage.class, path.toLowerCase(), "me", null, -1, Integer.MIN_VALUE));
        }
        try {
            androidx.fragment.app.FragmentManager fm = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get().getSupportFragmentManager();
            AppointmentPagerAdapter live = new AppointmentPagerAdapter(fm);
            assertEquals("已开始", live.getPageTitle(1));
            // Each page receives its tab position as the int argument "type", so tab 1 gets 1.
            assertEquals(1, live.getItem(1).requireArguments().getInt("type"));
            LiveNewAppointmentPagerAdapter lives = new LiveNewAppointmentPagerAdapter(fm);
            assertEquals(2, lives.getCount());
            assertEquals(0, lives.getItem(0).requireArguments().getInt("type"));
        } finally {
            routes.remove("/me/fragment/LiveAppointmentFragment");
            routes.remove("/me/fragment/LiveNewAppointmentFragment");
        }
    }

    @Test
    public void meMenusShowTheirEntriesWithTheRedDot() {
        com.dravator.basic.dao.model.response.subscribe.MeItemBean dot = bean("{item_txt:'消息',showRedDot:true,channelBean:{}}",
                com.dravator.basic.dao.model.response.subscribe.MeItemBean.class);
        // The second argument sets the width of each entry's icon, here 60.
        MeMenuAdapter menu = new MeMenuAdapter(Arrays.asList(dot), 60);
        View entry = row(show(activity, menu), 0);
        assertEquals("消息", text(entry, R.id.tv_content));
        assertEquals(View.VISIBLE, entry.findViewById(R.id.iv_red_dot).getVisibility());
        assertEquals(60, entry.findViewById(R.id.iv_me).getLayoutParams().width);

        // item_pic carries a drawable resource id, so it is written into the JSON as a number.
        OtherFunctionAdapter other = new OtherFunctionAdapter(activity, Arrays.asList(bean("{item_txt:'设置',item_pic:" + R.drawable.vc_default_image_1_1 + "}",
                com.dravator.basic.dao.model.response.subscribe.MeItemBean.class)));
        assertEquals("设置", text(row(show(activity, other), 0), R.id.tv_name));
    }

    /**
     * Returns the resource id the ImageView's drawable was created from, so an icon can be
     * compared with R.drawable constants.
     */
    private static int icon(View row, int id) {
        return org.robolectric.Shadows.shadowOf(((android.widget.ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void appointmentsRefreshTheirIconByPayloadAndReportTheTap() {
        LiveAppointmentAdapter adapter = new LiveAppointmentAdapter(activity, 0);
        adapter.setList(Arrays.asList(bean("{id:'live-7',title:'晚会',liveBean:{state:1,begintime:'2026-12-31 20:00'}}",
                com.dravator.basic.dao.model.response.news.NewsItemBean.class)));
        int[] tapped = {-1};
        adapter.setOnItemChildClickListener((a, v, position) -> tapped[0] = position);
        RecyclerView list = show(activity, adapter);
        assertEquals(R.drawable.ic_live_no_subscribe, icon(row(list, 0), R.id.iv_operate));
        // The start time is shown without its year, as month-day and hour-minute.
        assertEquals("12-31 20:00", text(row(list, 0), R.id.tv_time));
        // Storing the id as appointed and sending payload 666 rebinds only the icon, which turns
        // to the subscribed one.
        new com.dravator.basic.dao.manager.LocalDataManager(activity).saveAppointment("live-7");
        adapter.notifyItemChanged(0, 666);
        layout(list);
        assertEquals(R.drawable.ic_live_subscribe, icon(row(list, 0), R.id.iv_operate));
        row(list, 0).findViewById(R.id.iv_operate).performClick();
        // Tapping the icon reports the row position through the child click listener.
        assertEquals(0, tapped[0]);

        LiveNewAppointmentAdapter lives = new LiveNewAppointmentAdapter(activity, 0);
        lives.setList(Arrays.asList(bean("{id:'n1',title:'新年',liveState:1,startTime:'2099-01-01 00:00'}", com.dravator.basic.dao.model.response.news.LiveNewBean.class),
                bean("{id:'n2',title:'旧事',liveState:3,startTime:'2020-01-01 00:00'}", com.dravator.basic.dao.model.response.news.LiveNewBean.class)));
        list = show(activity, lives);
        // The first live starts in the future and shows a countdown; the second, an older one with
        // another state, hides the countdown and shows the review icon.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_count_down).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_count_down).getVisibility());
        assertEquals(R.drawable.ic_live_review, icon(row(list, 1), R.id.iv_state));
    }
}
