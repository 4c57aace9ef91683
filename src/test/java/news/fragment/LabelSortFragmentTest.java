/*
 * Opens the channel editor through its ARouter route with always-selected, selected and unselected
 * channel lists, and attaches it to an activity. The tests check the rows its RecyclerView binds,
 * drag reordering through LabelItemTouchCallback, taps that move channels between the groups, and
 * the selection event posted on EventBus. shown() forces a layout and renders each row as its text
 * followed by its view type, which holder() and every test build on.
 */
package news.fragment;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.events.ChannelSelectEvent;
import com.dravator.basic.dao.model.response.ChannelBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import touchcallback.LabelItemTouchCallback;

/** The channel editor, opened by its route as a host would: my channels and the others, drag, tap. */
@RunWith(RobolectricTestRunner.class)
public class LabelSortFragmentTest {
    private FragmentActivity activity;
    private LabelSortFragment editor;
    /**
     * This list is filled only while this test object is registered on the default EventBus.
     */
    private final List<ChannelSelectEvent> events = new ArrayList<>();

    private static ArrayList<ChannelBean> channels(String... names) {
        ArrayList<ChannelBean> list = new ArrayList<>();
        for (String name : names) {
            ChannelBean bean = new ChannelBean();
            bean.setName(name);
            list.add(bean);
        }
        return list;
    }

    @Before
    public void open() {
        Bundle args = new Bundle();
        args.putSerializable("always_selected_labels", channels("推荐"));
        args.putSerializable("selected_labels", channels("要闻", "本地"));
        args.putSerializable("unselected_labels", channels("体育"));
        args.putString("channel_id", "home");
        activity = Robolectric.setupActivity(FragmentActivity.class);
        // ARouter creates the fragment for the route and passes the Bundle as its arguments.
        editor = (LabelSortFragment) ARouter.getInstance().build("/news/LabelEerDuoSiFragment").with(args).navigation();
        // commitNow attaches the fragment synchronously, and idling the looper then runs posted
        // work so the list is filled before a test reads it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, editor).commitNow();
        ShadowLooper.idleMainLooper();
    }

    private String shown() {
        StringBuilder text = new StringBuilder();
        RecyclerView list = editor.recyclerView;
        // Measuring with zero specs and laying out into a phone-sized box binds the holders
        // without a window. findViewHolderForAdapterPosition only returns holders that have been
        // laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // The first child of each row holds its name, and the view type follows it: the
            // headers read 3 and 4, the fixed channel 5, my channels 2 and the other channels 1.
            text.append(((TextView) ((android.view.ViewGroup) holder.itemView).getChildAt(0)).getText())
                    .append(holder.getItemViewType()).append(' ');
        }
        return text.toString().trim();
    }

    private RecyclerView.ViewHolder holder(int position) {
        shown();
        return editor.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private List<String> saved() {
        List<String> names = new ArrayList<>();
        for (ChannelBean bean : editor.getSelectedChannels()) names.add(bean.getName());
        return names;
    }

    @Test
    public void showsMyChannelsThenTheOthers() {
        assertEquals("我的频道3 推荐5 要闻2 本地2 其他频道4 体育1", shown());
        assertFalse(editor.hasChanges());
    }

    @Test
    public void dragReordersMyChannelsAndDropsTheChannelCache() {
        LocalDataManager local = new LocalDataManager(activity);
        // The cache key joins the channel-list prefix, the theme's cache key, the channel id and
        // 0. The null check at the end shows that the move cleared it.
        String key = "ChannelListResult" + AppThemeInstance.getInstance().getCacheKey() + "home0";
        local.cache.putString(key, "{}");
        LabelItemTouchCallback callback = new LabelItemTouchCallback(editor);
        RecyclerView list = editor.recyclerView;
        assertFalse(callback.onMove(list, holder(2), holder(1)));   // the always-selected channel stays first
        // Dragging 本地 onto 要闻 swaps the two and marks the editor as changed.
        assertTrue(callback.onMove(list, holder(3), holder(2)));
        assertEquals("我的频道3 推荐5 本地2 要闻2 其他频道4 体育1", shown());
        assertTrue(editor.hasChanges());
        assertEquals(List.of("推荐", "本地", "要闻", "体育"), saved());
        assertNull(local.cache.getString(key));
    }

    @Test
    public void tapsMoveChannelsBetweenTheGroups() {
        // Position 5 is 体育, and tapping it moves it to the end of my channels with type 2.
        holder(5).itemView.performClick();
        assertEquals("我的频道3 推荐5 要闻2 本地2 体育2 其他频道4", shown());
        ((android.view.ViewGroup) holder(2).itemView).getChildAt(1).performClick();
        assertEquals("我的频道3 推荐5 本地2 体育2 其他频道4 要闻1", shown());
        assertTrue(editor.hasChanges());
        assertTrue(events.isEmpty());
    }

    @Subscribe
    public void onSelect(ChannelSelectEvent event) {
        events.add(event);
    }

    @Test
    public void tappingMyChannelPostsItAndCloses() {
        // Unregistering in finally keeps the test instance off the shared default bus even if the
        // click throws.
        EventBus.getDefault().register(this);
        try {
            // A plain tap on 本地 posts it as the selected channel and finishes the host activity.
            holder(3).itemView.performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("本地", events.get(0).getChannel().getName());
        assertTrue(activity.isFinishing());
    }
}
