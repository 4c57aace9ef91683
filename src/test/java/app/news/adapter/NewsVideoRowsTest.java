/*
 * Fills one NewsListAdapter, before each test, with the last six items of the recommend channel
 * JSON under stubs/backend/data/news plus one bean of an unknown pattern. It then checks the rows
 * that hold an XYVideoPlayer: bound URL and play tag, fullscreen entry and exit, live and visit
 * state, a properties payload and the TV channel card. Positions 0 to 5 follow the file's order,
 * and position 6 is the added bean. Row taps reach tapped through the adapter's item-click
 * listener, so a test can check which view reported the tap.
 */
package app.news.adapter;

import static app.news.ListHost.layout;
import static app.news.ListHost.row;
import static app.news.ListHost.show;
import static app.news.ListHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.MultiTvChannelStyleHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.media.BaseVideoPlayer;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.news.ListHost;

/** The news rows that hold a player, from the backend stand-in's channel data, in the channel lists' adapter. */
@RunWith(RobolectricTestRunner.class)
public class NewsVideoRowsTest {
    private final Activity activity = ListHost.activity();
    /**
     * Holds the view passed to each item-click callback, in order; it is new for each test.
     */
    private final List<View> tapped = new ArrayList<>();
    private NewsListAdapter adapter;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // A relative path, resolved against the test run's working directory.
        JsonArray items = new Gson().fromJson(new FileReader("stubs/backend/data/news/c-recommend.json"), JsonObject.class)
                .getAsJsonArray("list");
        List<Object> rows = new ArrayList<>();
        // Starts at size − 6, so exactly the last six items are taken; a list of fewer than six
        // would give a negative index and get() would throw.
        for (int i = items.size() - 6; i < items.size(); i++) {
            rows.add(new Gson().fromJson(items.get(i), NewsItemBean.class));
        }
        rows.add(ListHost.bean("{id:'x',title:'未知样式',contentType:1,mListpattern:99}", NewsItemBean.class));
        adapter = new NewsListAdapter(activity);
        adapter.setData(rows);
        adapter.setOnItemClickListener((a, v, p) -> tapped.add(v));
        list = show(activity, adapter);
    }

    /**
     * row() finds only laid-out rows, so a position below the shown area gives null here; the
     * TV-card test scrolls first for that reason.
     */
    private XYVideoPlayer player(int position) {
        return row(list, position).findViewById(R.id.video_view);
    }

    @Test
    public void videoRowsBindTheirStyleAndPlayInPlace() {
        // pattern 4: title on the row, none on the player, the video set up for playing
        assertEquals("视频｜冬至将至，各地备年货", text(row(list, 0), R.id.tv_news_title));
        assertEquals(View.GONE, player(0).getTitleTextView().getVisibility());
        assertEquals("https://video.news.example/c-recommend-v4.mp4", BaseVideoPlayer.getOriginUrl(player(0)));
        assertEquals("c-recommend-v4", player(0).getPlayTag());

        // pattern 5: praise and comment open the item as a row tap, share opens the share panel
        View yw = row(list, 1);
        yw.findViewById(R.id.tv_comment).performClick();
        // The reported view is the comment view itself, not the row, even though the tap counts as
        // a row tap.
        assertEquals(R.id.tv_comment, tapped.get(0).getId());
        assertEquals(View.VISIBLE, yw.findViewById(R.id.tv_praise).getVisibility());

        // pattern 6: the video card
        assertEquals("视频｜高铁新线开通首日", text(row(list, 2), R.id.tv_title));
        assertEquals("新闻客户端", text(row(list, 2), R.id.tv_source));

        // an unknown pattern is a plain news row
        assertEquals("未知样式", text(row(list, 6), R.id.tv_news_title));
    }

    @Test
    public void theVideoRowsOfPatternsFourAndFiveGoFullScreenAndComeBack() {
        // Positions 0 and 1 hold the pattern 4 and pattern 5 rows. The fullscreen button creates a
        // full-window player, and its back button removes it, so getFullWindowPlayer returns null
        // again.
        for (int position = 0; position < 2; position++) {
            XYVideoPlayer player = player(position);
            player.getFullscreenButton().performClick();
            assertTrue(player.getFullWindowPlayer().isIfCurrentIsFullscreen());
            player.getFullWindowPlayer().getBackButton().performClick();
            assertNull(player.getFullWindowPlayer());
        }
    }

    @Test
    public void shortVideoShowsLiveStateAndVisitsAndAPropertiesPayloadRefreshesThem() throws Exception {
        View cover = row(list, 3);
        assertEquals(View.VISIBLE, cover.findViewById(R.id.ll_living).getVisibility());
        assertEquals(View.GONE, cover.findViewById(R.id.iv_cast_state).getVisibility());
        // The visit count is shown as "1.2万次播放" in ten-thousands, like the praise counts.
        assertEquals("1.2万次播放", text(cover, R.id.tv_visit));
        assertEquals(View.GONE, cover.findViewById(R.id.v_right).getVisibility());

        NewsItemBean item = (NewsItemBean) adapter.getItem(3);
        // Sets an empty properties bean straight on the item through reflection. The payload bind
        // is then called on the existing holder directly, with no notify or layout pass, and with
        // no properties the visit count is hidden.
        java.lang.reflect.Field field = NewsItemBean.class.getDeclaredField("properties");
        field.setAccessible(true);
        field.set(item, new NewsPropertiesBean());
        adapter.onBindViewHolder((XYBaseViewHolder) list.findViewHolderForAdapterPosition(3), 3,
                Collections.singletonList(NewsListAdapter.PAYLOAD_PROPERTIES));
        assertEquals(View.GONE, cover.findViewById(R.id.tv_visit).getVisibility());
    }

    @Test
    public void advertVideoLoopsWithItsLabelAndATapOnThePictureIsARowTap() {
        View advert = row(list, 4);
        assertEquals("广告", text(advert, R.id.tv_label));
        XYVideoPlayer player = player(4);
        assertEquals("https://video.news.example/advert.mp4", BaseVideoPlayer.getOriginUrl(player));
        // A tap on the picture area of the looping advert is reported as a row tap, the first one
        // in this test.
        player.getSurface_container().performClick();
        assertEquals(1, tapped.size());

        // the bean the list reports as playing names the player
        NewsItemBean playing = ListHost.bean("{id:'p1'}", NewsItemBean.class);
        // After the list names a playing bean and row 4 is rebound, the advert player's tag is
        // that bean's id "p1".
        adapter.setPlayingBean(playing);
        adapter.notifyItemChanged(4);
        layout(list);
        assertEquals("p1", player(4).getPlayTag());
    }

    @Test
    public void tvCardPlaysTheChosenChannel() {
        // Row 5 may lie below the laid-out rows, so the list scrolls to it and lays out again
        // before row() can find it; the channel strip inside then needs its own pass.
        list.scrollToPosition(5);
        layout(list);
        RecyclerView channels = row(list, 5).findViewById(R.id.rv_channel);
        layout(channels);
        assertEquals("公共频道", text(channels.getLayoutManager().findViewByPosition(1), R.id.tv_channel_name));
        XYVideoPlayer player = player(5);
        assertEquals("https://video.news.example/tv-news.mp4", BaseVideoPlayer.getOriginUrl(player));
        // Tapping channel 1 switches the same player to that channel's URL and records index 1 as
        // selected.
        channels.getLayoutManager().findViewByPosition(1).performClick();
        assertEquals("https://video.news.example/tv-public.mp4", BaseVideoPlayer.getOriginUrl(player));
        assertEquals(1, ((MultiTvChannelStyleHolder.ChannelAdapter) channels.getAdapter()).selectedIndex);
    }
}
