/*
 * Drives the launch up to the site config: privacy consent, the basic mode dialog after a refusal,
 * a stored basic mode, the first-launch guide and the emulator check. Each test starts the
 * launcher through Launcher against its own backend server and reads currentLaunchState, the main
 * view pager and the started activities. A refusal shows BasicFunctionDialog: its confirm button
 * agrees and the launch goes on, while its cancel button stores basic mode and opens
 * BasicFunctionsActivity. Agreement and basic mode are stored in preferences, so a later launch in
 * the same test acts on them.
 */
package com.dravator.basic.main.launch;

import static com.dravator.basic.main.launch.BaseLaunchActivity.LaunchState.AD_SHOWING;
import static com.dravator.basic.main.launch.BaseLaunchActivity.LaunchState.FINISHED;
import static com.dravator.basic.main.launch.BaseLaunchActivity.LaunchState.GUIDE;
import static com.dravator.basic.main.launch.BaseLaunchActivity.LaunchState.PRIVACY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.utils.EmulatorUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.common.widget.NoScrollViewPager;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.BasicFunctionsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import app.ui.BasicFunctionDialog;
import backend.BackendRule;
import sdk.SdkInitializer;

/** The launch up to the site config: privacy consent, basic mode, the guide, the emulator check. */
@RunWith(RobolectricTestRunner.class)
public class SplashLaunchTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * The application gives the preferences that tests read and write.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The number of pages in the main view pager, i.e. the bottom tabs of the home shell.
     */
    private static int tabs(SplashMainActivity activity) {
        return ((NoScrollViewPager) activity.findViewById(R.id.view_pager_main)).getAdapter().getCount();
    }

    @Test
    public void firstLaunchAgreedReachesTheHomeShellOfTheSiteConfig() {
        SplashMainActivity activity = Launcher.home();
        assertEquals(FINISHED, activity.currentLaunchState());
        // Four tabs, as the served site config lists them.
        assertEquals(4, tabs(activity));
        // agreeing is remembered: the next launch asks no more
        assertNull(Launcher.start(Launcher.launchIntent()).get().findViewById(R.id.tv_privacy_agree));
    }

    /** Declines privacy on a first launch, when no site configuration is held yet. */
    private SplashMainActivity disagree() {
        // A first launch in this test, so the privacy prompt is shown.
        SplashMainActivity activity = Launcher.start(Launcher.launchIntent()).get();
        activity.findViewById(R.id.tv_privacy_disagree).performClick();
        // 400 ms lets the refusal's dialog be shown before a test reads it.
        Launcher.settle(400);
        return activity;
    }

    @Test
    public void declinedTheBasicModeDialogsConfirmAgrees() {
        SplashMainActivity activity = disagree();
        ((BasicFunctionDialog) ShadowDialog.getLatestDialog()).bntOk.performClick();
        // Confirming counts as agreeing, so the launch can go on to the home shell.
        assertTrue(SdkInitializer.INSTANCE.isPrivacyAgreed(app));
        assertEquals(FINISHED, Launcher.agreeAndWait(activity).currentLaunchState());
        assertEquals(4, tabs(activity));
    }

    @Test
    public void declinedTheBasicModeDialogsCancelGoesToBasicMode() {
        SplashMainActivity activity = disagree();
        ((BasicFunctionDialog) ShadowDialog.getLatestDialog()).tvCancel.performClick();
        Launcher.settle(200);
        // Cancel stores basic mode and does not agree to privacy.
        assertTrue(SpUtils.getBoolean(app, SdkInitializer.KEY_BASIC_MODE, false));
        assertFalse(SdkInitializer.INSTANCE.isPrivacyAgreed(app));
        assertEquals(BasicFunctionsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The launcher stays in PRIVACY and never goes on to the home shell.
        assertEquals(PRIVACY, activity.currentLaunchState());
    }

    @Test
    public void storedBasicModeGoesStraightToItWithoutPrivacy() {
        // A stored basic mode skips the privacy prompt entirely.
        SpUtils.putBoolean(app, SdkInitializer.KEY_BASIC_MODE, true);
        SplashMainActivity activity = Launcher.start(Launcher.launchIntent()).get();
        assertNull(activity.findViewById(R.id.tv_privacy_agree));
        // After 1.2 s BasicFunctionsActivity has been started.
        Launcher.settle(1200);
        assertEquals(BasicFunctionsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PRIVACY, activity.currentLaunchState());
        // No adapter shows the home shell was never built.
        assertNull(((NoScrollViewPager) activity.findViewById(R.id.view_pager_main)).getAdapter());
    }

    @Test
    public void guideOnTheFirstLaunchOnlyItsEnterGoesOn() throws Exception {
        // a first launch: the config comes from the server, none is stored yet
        Launcher.serveSite(backend.server, site -> site.addProperty("guide", true));
        // Before the agreement no guide is shown; it waits for the site config to arrive.
        SplashMainActivity activity = Launcher.start(Launcher.launchIntent()).get();
        activity.findViewById(R.id.tv_privacy_agree).performClick();
        // the guide waits for the site config
        for (int i = 0; i < 20 && activity.findViewById(R.id.vp_guide) == null; i++) {
            Launcher.settle(100);
        }
        // The wait above stops at 2 s or as soon as the guide pager appears.
        assertEquals(GUIDE, activity.currentLaunchState());
        View enter = activity.findViewById(R.id.tv_guide_enter);
        // The enter button stays hidden until the last page, index 2.
        assertEquals(View.GONE, enter.getVisibility());
        ((ViewPager) activity.findViewById(R.id.vp_guide)).setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        // Clicking enter ends the guide, and the launch goes on to FINISHED.
        assertEquals(FINISHED, Launcher.agreeAndWait(activity).currentLaunchState());
        assertEquals(4, tabs(activity));
        SplashMainActivity later = Launcher.start(Launcher.launchIntent()).get();
        Launcher.settle(800);
        // A later launch shows the cached ad instead of the guide, so the guide only appears on
        // the first launch.
        assertEquals(AD_SHOWING, later.currentLaunchState());
        assertNull(later.findViewById(R.id.vp_guide));
    }

    @Test
    public void anEmulatorLikeBuildStartsTheFlow() {
        // this build blocks no emulator and expects no signature
        ShadowBuild.setFingerprint("generic/sdk_gphone64_x86_64/emu64x:15");
        // The emulator-like fingerprint is set before the start so the check sees it.
        SplashMainActivity activity = Launcher.start(Launcher.launchIntent()).get();
        // The build is detected as an emulator, yet the privacy prompt still shows and no dialog
        // blocks the launch.
        assertTrue(EmulatorUtils.isEmulator(activity));
        assertNotNull(activity.findViewById(R.id.tv_privacy_agree));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
