package com.dravator.basic.main.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dravator.basic.common.widget.NoScrollViewPager;
import com.dravator.basic.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class SplashLaunchTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void firstLaunchAgreedReachesTheHomeShellOfTheSiteConfig() {
        SplashMainActivity activity = Launcher.home();
        assertEquals(BaseLaunchActivity.LaunchState.FINISHED, activity.currentLaunchState());
        NoScrollViewPager pager = activity.findViewById(R.id.view_pager_main);
        assertNotNull(pager.getAdapter());
        assertEquals(4, pager.getAdapter().getCount());
    }
}
