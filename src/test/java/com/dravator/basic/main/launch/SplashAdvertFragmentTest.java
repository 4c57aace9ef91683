/*
 * Shows SplashAdvertFragment with one ad, parsed from JSON, in a bare FragmentActivity and checks
 * its skip countdown and skip button against the main looper's idle clock. show() adds the
 * fragment with commitNow so its view exists at once, and counts the fragment's finish callbacks
 * in finished.
 */
package com.dravator.basic.main.launch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dravator.basic.dao.model.response.main.SplashADBean;
import com.dravator.basic.main.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashAdvertFragmentTest {
    /**
     * JUnit makes a new instance for each test, so the count starts at 0 in each one.
     */
    private int finished;

    private View show(String ad) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SplashAdvertFragment fragment = SplashAdvertFragment.Companion.newInstance(List.of(new Gson().fromJson(ad, SplashADBean.class)), false);
        fragment.setOnAdvertListener(() -> finished++);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    @Test
    public void theAdEndsAfterItsDuration() {
        // A duration of 2 makes the label count down from 2, with one finish after two idled
        // seconds and none after one.
        View view = show("{\"type\":\"image\",\"path\":\"https://ads.example/images/spring.png\",\"duration\":2}");
        assertEquals(View.VISIBLE, view.findViewById(R.id.iv_advert).getVisibility());
        TextView skip = view.findViewById(R.id.tv_skip);
        assertEquals("跳过 2", skip.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("跳过 1", skip.getText().toString());
        assertEquals(0, finished);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, finished);
    }

    @Test
    public void skipEndsTheAdAtOnce() {
        // Without a duration the countdown starts at 3.
        TextView skip = show("{\"type\":\"image\",\"path\":\"https://ads.example/images/spring.png\"}").findViewById(R.id.tv_skip);
        assertEquals("跳过 3", skip.getText().toString());
        skip.performClick();
        // Idling 5 s after the click still gives exactly one finish, so the countdown does not end
        // the ad a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, finished);
    }
}
