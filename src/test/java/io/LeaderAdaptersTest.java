package io;

import static app.news.ListHost.row;
import static app.news.ListHost.show;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;

import app.news.ListHost;

/** The lists of io (elder covers, leaders, services, channel headers), shown as their callers show them. */
@RunWith(RobolectricTestRunner.class)
public class LeaderAdaptersTest {
    private final Activity activity = ListHost.activity();

    @Test
    public void elderColumnsShowTheirCoversInOrder() {
        ElderEditionAdapter adapter = new ElderEditionAdapter(activity);
        adapter.setList(Arrays.asList("新闻", "视频", "服务"));
        RecyclerView list = show(activity, adapter);
        ImageView third = row(list, 2).findViewById(R.id.iv_cover);
        assertEquals(R.drawable.elder_cover_service, Shadows.shadowOf(third.getDrawable()).getCreatedFromResId());
        assertEquals("视频", row(list, 1).getContentDescription());
    }
}
