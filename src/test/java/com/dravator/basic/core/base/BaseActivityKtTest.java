/*
 * Checks two parts of the base activity code. One is the launch helper, which starts an activity
 * for a result and passes the ActivityResult to a Kotlin callback. The other is how
 * LazyLoadFragment chooses between its first-load hook and its plain resume hook.
 */
package com.dravator.basic.core.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityKtTest {
    /**
     * Adds nothing, so the test sees BaseActivityKt's own behaviour.
     */
    public static class Host extends BaseActivityKt {
    }

    /**
     * Records which of the two hooks ran, in order.
     */
    public static class Lazy extends LazyLoadFragment {
        final List<String> calls = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            // A plain view is enough, since only the lifecycle matters.
            return new View(inflater.getContext());
        }

        @Override
        public void onLazyLoadResume() {
            calls.add("lazy");
        }

        @Override
        public void onResumeLoaded() {
            calls.add("resume");
        }
    }

    @Test
    public void activityResultReachesTheLaunchCallback() {
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        ActivityResult[] got = new ActivityResult[1];
        Intent pick = new Intent("app.PICK");
        // Starts the intent through the helper, and the callback stores the result for the
        // assertions.
        ActivityLaunchHelperKt.startActivityForResultWithCallback(activity, pick, r -> {
            got[0] = r;
            return Unit.INSTANCE;
        });

        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("app.PICK", started.getAction());
        // Robolectric feeds a result back for the started intent, and the helper passes it on with
        // its code and data intact.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("id", 7));
        assertEquals(Activity.RESULT_OK, got[0].getResultCode());
        assertEquals(7, got[0].getData().getIntExtra("id", 0));
    }

    @Test
    public void lazyLoadRunsOnFirstResumeAfterEachViewCreation() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        Lazy fragment = new Lazy();
        // Adding the fragment to a resumed activity creates its view and resumes it, giving the
        // first "lazy".
        controller.get().getSupportFragmentManager().beginTransaction().add(fragment, "lazy").commitNow();
        // A later resume of the same view gives "resume".
        controller.pause().resume();
        // Detach destroys the view and attach creates it again, so the next resume counts as a
        // first one and gives a second "lazy".
        controller.get().getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        controller.get().getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();

        assertEquals(List.of("lazy", "resume", "lazy"), fragment.calls);
    }
}
