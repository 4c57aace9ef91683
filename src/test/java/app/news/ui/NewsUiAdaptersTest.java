package app.news.ui;

import static app.news.ListHost.bean;
import static app.news.ListHost.row;
import static app.news.ListHost.show;
import static app.news.ListHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.news.ListHost;

/** The lists of app/news/ui, shown in a RecyclerView or ViewPager as their callers show them. */
@RunWith(RobolectricTestRunner.class)
public class NewsUiAdaptersTest {
    private final Activity activity = ListHost.activity();

    @Test
    public void audioListMarksThePlayingItemAndReportsTaps() {
        NewsItemBean playing = bean("{title:'a',longTitle:'<b>第一条</b> ',select:true}", NewsItemBean.class);
        NewsItemBean other = bean("{title:'b',longTitle:'第二条'}", NewsItemBean.class);
        AudioPopAdapter adapter = new AudioPopAdapter(activity, Arrays.asList(playing, other));
        int[] tapped = {-1};
        adapter.setListener((v, position) -> tapped[0] = position);
        RecyclerView list = show(activity, adapter);
        TextView first = row(list, 0).findViewById(R.id.tv_audio_list_name);
        assertEquals("第一条", first.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.color_theme_red), first.getCurrentTextColor());
        assertTrue(row(list, 0).findViewById(R.id.iv_audio_btn).isSelected());
        assertEquals(ContextCompat.getColor(activity, R.color.color_center_tit_22_dd),
                ((TextView) row(list, 1).findViewById(R.id.tv_audio_list_name)).getCurrentTextColor());
        row(list, 1).performClick();
        assertEquals(1, tapped[0]);
    }

    @Test
    public void hotNewsRanksTheTopThreeInTheStrongColour() {
        FlashHotNewsAdapter adapter = new FlashHotNewsAdapter();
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
    public void topicChildChannelsShowTheirNames() {
        TopicChildChannelAdapter adapter = new TopicChildChannelAdapter();
        adapter.setList(Arrays.asList("综述", "现场"));
        assertEquals("现场", text(row(show(activity, adapter), 1), R.id.tv_name));
    }
}
