package io;

import static app.news.ListHost.bean;
import static app.news.ListHost.layout;
import static app.news.ListHost.row;
import static app.news.ListHost.text;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;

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

    @Test
    public void theFirstLeaderTakesTheLargeRow() {
        LeaderAdapter adapter = new LeaderAdapter(activity);
        adapter.setList(Arrays.asList(bean("{name:'张三',job:'市长'}", LeaderBean.class), bean("{name:'李四',job:'副市长'}", LeaderBean.class)));
        RecyclerView list = show(activity, adapter);
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemViewType(1));
        assertEquals("市长", text(row(list, 0), R.id.tv_job));
        assertEquals("李四", text(row(list, 1), R.id.tv_name));
    }

    @Test
    public void serviceGroupsFoldToTwoRowsUnlessExpanded() {
        List<ServiceBean> services = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            services.add(bean("{name:'服务" + i + "'}", ServiceBean.class));
        }
        ServiceGroupAdapter adapter = new ServiceGroupAdapter(activity);
        adapter.setList(Arrays.asList(bean("{name:'便民',list:" + new com.google.gson.Gson().toJson(services) + "}", ServiceGroupBean.class)));
        RecyclerView list = show(activity, adapter);
        assertEquals("便民", text(row(list, 0), R.id.tv_title));
        RecyclerView grid = row(list, 0).findViewById(R.id.recycler_view);
        assertEquals(8, grid.getAdapter().getItemCount());
        adapter.setExpanded(true);
        adapter.notifyItemChanged(0);
        layout(list);
        grid = row(list, 0).findViewById(R.id.recycler_view);
        assertEquals(10, grid.getAdapter().getItemCount());
        layout(list);
        assertEquals("服务9", text(((RecyclerView) row(list, 0).findViewById(R.id.recycler_view)).getChildAt(9), R.id.tv_name));
    }
}
