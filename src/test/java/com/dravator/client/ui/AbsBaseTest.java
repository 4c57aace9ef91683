/*
 * Tests the two base classes through empty subclasses. Host checks that a result from the
 * activity-result launcher reaches the callback set with setStartActivityBack. Page records which
 * lifecycle hooks AbsBaseFragmentKt calls, in order, so both the lazy first load and its repeat
 * after the view is rebuilt can be read from one list.
 */
package com.dravator.client.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dravator.client.ui.activity.AbsBaseActivityKt;
import com.dravator.client.ui.fragment.AbsBaseFragmentKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AbsBaseTest {
    /**
     * Left empty, so the test sees exactly the base activity's behaviour.
     */
    public static class Host extends AbsBaseActivityKt {
    }

    public static class Page extends AbsBaseFragmentKt {
        /**
         * Holds the hook names in call order for the assertions to read.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void onLazyLoadResume() {
            calls.add("lazy");
        }

        @Override
        public void onResumeLoaded() {
            calls.add("resume");
        }

        @Override
        public void onPauseLoaded() {
            calls.add("pause");
        }
    }

    @Test
    public void activityResultReachesTheCallback() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        List<Integer> codes = new ArrayList<>();
        host.setStartActivityBack(result -> {
            codes.add(result.getResultCode());
            // The callback is a Kotlin function returning Unit, so the Java lambda has to return
            // null.
            return null;
        });
        Intent pick = new Intent(Intent.ACTION_PICK);
        // Robolectric records the launch instead of starting an activity, and receiveResult then
        // hands a result back as if the picker had answered.
        host.getStartActivityLauncher().launch(pick);
        ShadowActivity shadow = shadowOf(host);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, started.intent.getAction());
        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertEquals(List.of(Activity.RESULT_OK), codes);
    }

    @Test
    public void fragmentLoadsLazilyOnceAndAgainAfterItsViewIsGone() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        Page page = new Page();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The fragment was added to a resumed activity, so its first resume went to
        // onLazyLoadResume instead of onResumeLoaded. After a pause and resume the list reads
        // lazy, pause, resume.
        controller.pause().resume();
        assertEquals(List.of("lazy", "pause", "resume"), page.calls);

        // Detach destroys the fragment's view and attach builds a new one, which counts as a first
        // load again once the main looper runs.
        controller.get().getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        controller.get().getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("lazy", page.calls.get(page.calls.size() - 1));
    }
}
