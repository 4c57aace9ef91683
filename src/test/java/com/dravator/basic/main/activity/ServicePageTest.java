/*
 * Tests for the service page opened by its route. `open` builds the page from the recorded intent,
 * keeps its controller in `page` for later recreation, and returns the ServiceListFragment in the
 * content frame after the backend data has settled. The outer list holds service groups, and each
 * group row nests its own RecyclerView of services.
 */
package com.dravator.basic.main.activity;

import static app.news.ListHost.layout;
import static app.news.ListHost.row;
import static app.news.ListHost.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.ServiceListFragment;
import com.dravator.basic.main.launch.Launcher;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.launch.NewsNavigator;
import backend.BackendRule;
import com.dravator.basic.main.guide.UrlActivity;

/** The service page opened by its route: the server's services in groups, a tap opening one. */
@RunWith(RobolectricTestRunner.class)
public class ServicePageTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Assigned by `open` and kept so that a test can recreate the same page afterwards.
     */
    private ActivityController<ServiceActivity> page;

    private ServiceListFragment open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/main/activity/ServiceActivity").navigation(from);
        page = Robolectric.buildActivity(ServiceActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        Launcher.settle(200);
        return (ServiceListFragment) page.get().getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    @Test
    public void theServicesShowInTheirGroupsAndATapOpensOne() {
        ServiceListFragment list = open();
        // The backend gives two groups; the first group's row is titled "便民服务" and holds three
        // services.
        assertEquals(2, list.adapter.getItemCount());
        layout(list.requireView());
        android.view.View group = row((RecyclerView) list.requireView(), 0);
        assertEquals("便民服务", text(group, R.id.tv_title));
        RecyclerView services = group.findViewById(R.id.recycler_view);
        assertEquals(3, services.getAdapter().getItemCount());
        // Tapping the second service opens the web page with a URL built for that service, ending
        // in its id s2.
        row(services, 1).performClick();

        Intent web = shadowOf(list.requireActivity()).getNextStartedActivity();
        assertEquals(UrlActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://service.news.example/h5/service/index.html?id=s2",
                ((WebBean) web.getParcelableExtra(NewsNavigator.WEB_BEAN)).getUrl());

        // After recreation the new fragment loads the groups again, and still shows both of them.
        page.recreate();
        Launcher.settle(200);
        assertEquals(2, ((ServiceListFragment) page.get().getSupportFragmentManager().findFragmentById(R.id.fl_content)).adapter.getItemCount());
    }

    @Test
    public void withoutTheServerThePageShowsNoServices() {
        // Stopping the server before opening the page shows the failure path: the page still
        // opens, but its list stays empty.
        backend.server.stop();
        assertEquals(0, open().adapter.getItemCount());
    }
}
