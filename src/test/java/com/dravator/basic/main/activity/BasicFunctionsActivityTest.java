/*
 * Robolectric tests for BasicFunctionsActivity reached through its ARouter path. Its list fragment
 * fills from the stored site's first channel. Its exit dialog either keeps basic mode or leaves it
 * and starts SplashMainActivity.
 */
package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.SiteRuleUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.launch.Launcher;
import com.dravator.basic.main.launch.SplashMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.base.adapter.BaseListAdapter;
import app.news.fragment.BaseNewsListFragment;
import backend.BackendRule;

/** Basic-function mode (opened from the launch: SplashLaunchTest): its exit dialog goes back to the launcher. */
@RunWith(RobolectricTestRunner.class)
public class BasicFunctionsActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Routes from a plain activity, then builds the target from the Intent that was started,
     * because navigation under Robolectric only records the Intent.
     */
    private static BasicFunctionsActivity open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/main/BasicFunctionsActivity").navigation(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(BasicFunctionsActivity.class, started).setup().get();
    }

    @Test
    public void theBasicPageListsTheSitesFirstChannelFromItsListFile() throws Exception {
        Launcher.storeSite(backend.server.data("site.sitejson").getAsJsonObject());
        // The list fragment sits in the opened activity's frame_layout.
        BaseNewsListFragment list = (BaseNewsListFragment) open().getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        BaseListAdapter<?, ?> rows = (BaseListAdapter<?, ?>) ((RecyclerView) list.requireView().findViewById(R.id.recycler_view)).getAdapter();
        // The expected headline is checked at adapter position 1 of the first channel's list.
        assertEquals("全市重点项目集中开工，总投资超三百亿元", ((NewsItemBean) rows.getItem(1)).getTitle());
        // Loading more with a null argument grows the adapter to 21 items.
        list.onLoadMore(null);
        assertEquals(21, rows.getItemCount());
    }

    @Test
    public void theRouteOpensItAndItsExitDialogGoesBackToTheLauncher() {
        BasicFunctionsActivity basic = open();
        basic.findViewById(R.id.tv_exit).performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        // The negative button keeps basic mode on and starts nothing.
        exit.findViewById(R.id.tv_negative).performClick();
        assertTrue(SiteRuleUtils.isBasicMode(basic));
        assertEquals(null, shadowOf(basic).getNextStartedActivity());

        // The other exit control, followed by the positive button, turns basic mode off and starts
        // SplashMainActivity.
        basic.findViewById(R.id.iv_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        assertFalse(SiteRuleUtils.isBasicMode(basic));
        assertEquals(SplashMainActivity.class.getName(), shadowOf(basic).getNextStartedActivity().getComponent().getClassName());
    }
}
