/*
 * Binds the today-news timeline adapter to two video items from the same day and one question from
 * the day before. It checks how dates, times, author and divider are shown row by row, then checks
 * that the first row's video player keeps its row identity when it goes full screen.
 */
package app.news.ui;

import static app.news.ListHost.bean;
import static app.news.ListHost.row;
import static app.news.ListHost.show;
import static app.news.ListHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.news.ListHost;

/** The today-news timeline: dates shown once per day, the video row's player and its full-screen button. */
@RunWith(RobolectricTestRunner.class)
public class TodayNewsAdapterTest {

    @Test
    public void timelineShowsEachDayOnceAndTheFullscreenButtonOpensItsOwnRow() {
        Activity activity = ListHost.activity();
        TodayNewsAdapter adapter = new TodayNewsAdapter(activity);
        // The two videos share a day and the question is from the day before. The date header is
        // therefore expected on rows 0 and 2 but not on row 1.
        adapter.getDataList().addAll(Arrays.asList(
                bean("{contentType:4,mListpattern:2,sourceName:'新闻台',articleBean:{id:'v1',title:'早间新闻',publishTime:'2026-12-18 08:30',playUrl:'https://v.example/1.mp4'}}", NewsItemBean.class),
                bean("{contentType:4,mListpattern:2,articleBean:{id:'v2',title:'午间新闻',publishTime:'2026-12-18 12:00',playUrl:'https://v.example/2.mp4'}}", NewsItemBean.class),
                bean("{contentType:42,subscribeQABean:{content:'何时通车？',createTime:'2026-12-17 20:00'}}", NewsItemBean.class)));
        RecyclerView list = show(activity, adapter);
        View first = row(list, 0);
        View second = row(list, 1);
        View question = row(list, 2);
        assertEquals("早间新闻", text(first, R.id.tv_title));
        // The publish time is split in two: the date becomes month and day in Chinese form, and
        // the clock part is kept as hours:minutes.
        assertEquals("12月18日", text(first, R.id.tv_date));
        assertEquals("08:30", text(first, R.id.tv_time));
        assertEquals(View.GONE, second.findViewById(R.id.tv_date).getVisibility());
        // The second video has no sourceName, and its author view is hidden.
        assertEquals(View.GONE, second.findViewById(R.id.tv_author).getVisibility());
        assertEquals("何时通车？", text(question, R.id.tv_title));
        assertEquals(View.VISIBLE, question.findViewById(R.id.tv_date).getVisibility());
        // The question row hides its v_line divider.
        assertEquals(View.GONE, question.findViewById(R.id.v_line).getVisibility());

        XYVideoPlayer player = first.findViewById(R.id.video_play);
        // The player is tagged with the article id, which ties it to its row.
        assertEquals("v1", player.getPlayTag());
        player.getFullscreenButton().performClick();
        assertNotNull(player.getFullWindowPlayer());
        // Going full screen creates a full-window player, and the video manager's last listener is
        // still this row's player, so the full-screen view reports back to the row that opened it.
        assertSame(player, player.getGSYVideoManager().lastListener());
    }
}
