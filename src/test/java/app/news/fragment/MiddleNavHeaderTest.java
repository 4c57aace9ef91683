package app.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.main.fragment.MainFragment;
import com.dravator.basic.main.launch.Launcher;
import com.dravator.basic.main.launch.SplashMainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendRule;

/** The service-navigation header of a channel's list (style 5): its tiles, a tap on one, and its "more" tile. */
@RunWith(RobolectricTestRunner.class)
public class MiddleNavHeaderTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private ActivityController<SplashMainActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void theServiceHeaderShowsTwoLinesWithMoreAndATapOpensTheServiceOrTheServeTab() throws Exception {
        Launcher.serveSite(backend.server, site -> site.getAsJsonObject("appTheme").getAsJsonArray("footList")
                .get(2).getAsJsonObject().addProperty("toolType", "serve"));
        controller = Launcher.start(Launcher.launchIntent());
        SplashMainActivity activity = Launcher.agreeAndWait(controller.get());
        MainFragment main = (MainFragment) activity.getMVuPagerAdapter().getFragment(0);
        main.setCurrentPosition(1);
        Launcher.settle(100);
        BaseNewsListFragment page = (BaseNewsListFragment) main.getFragmentList().get(1);
        page.recyclerView.scrollToPosition(5);
        Launcher.settle(50);
        View header = page.recyclerView.getLayoutManager().findViewByPosition(5);
        RecyclerView tiles = header.findViewById(com.dravator.basic.core.R.id.rv_service);
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1080, 2000);
        assertEquals(10, tiles.getAdapter().getItemCount());

        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(com.dravator.basic.main.guide.UrlActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://service.example/s/1.html", ((WebBean) started.getParcelableExtra("web_bean")).getUrl());

        tiles.findViewHolderForAdapterPosition(9).itemView.performClick();
        Launcher.settle(50);
        assertEquals(2, activity.viewPagerMain.getCurrentItem());
    }
}
