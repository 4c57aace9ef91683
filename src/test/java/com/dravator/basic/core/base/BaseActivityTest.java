/*
 * Checks BaseActivity through two subclasses. Page uses getLayoutResId with the title bar on and
 * records its hooks; OldPage uses getLayoutId and a status bar colour string. The tests cover
 * where the layout goes, the order of the hooks, the empty view's retry, the status bar colour,
 * and fragment switching with showFragment and loadFragment.
 */
package com.dravator.basic.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dravator.basic.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /**
     * Overrides the newer layout and title-bar hooks, and logs initWidget, initContent and onRetry
     * in call order.
     */
    public static class Page extends BaseActivity {
        final List<String> calls = new ArrayList<>();

        @Override
        public int getLayoutResId() {
            return R.layout.activity_service;
        }

        @Override
        public boolean isTitleBarEnabled() {
            return true;
        }

        @Override
        public void initWidget() {
            calls.add("widget");
        }

        @Override
        public void initContent() {
            // Records whether fl_content can already be found in the root view when initContent
            // runs.
            calls.add("content " + (getRootView().findViewById(R.id.fl_content) != null));
        }

        @Override
        public void onRetry() {
            calls.add("retry");
        }
    }

    /**
     * Uses getLayoutId and returns the colour as a hex string.
     */
    public static class OldPage extends BaseActivity {
        @Override
        public int getLayoutId() {
            return R.layout.activity_service;
        }

        @Override
        public String getStatusBarColor() {
            return "#336699";
        }
    }

    @Test
    public void layoutBecomesRootViewThenHooksRun() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);

        // The built layout is the first child of the window content.
        assertSame(page.getRootView(), content.getChildAt(0));
        // initWidget runs before initContent, and the layout is already in place by then.
        assertEquals(List.of("widget", "content true"), page.calls);
        assertSame(page, page.context);
        // Without a colour override the status bar is transparent.
        assertEquals(Color.TRANSPARENT, page.getWindow().getStatusBarColor());

        // showEmpty adds the empty view as the second content child. Its second child is the retry
        // control, and clicking it calls onRetry.
        page.emptyLoad.showEmpty();
        ((ViewGroup) content.getChildAt(1)).getChildAt(1).performClick();
        assertEquals("retry", page.calls.get(2));
    }

    @Test
    public void layoutIdAndStatusBarColourOfTheOtherApi() {
        OldPage page = Robolectric.buildActivity(OldPage.class).setup().get();

        // The view title_tv is found after setup through the getLayoutId layout.
        assertTrue(page.findViewById(R.id.title_tv) != null);
        assertSame(page, page.activity);
        // The hex string is parsed and applied to the status bar.
        assertEquals(Color.parseColor("#336699"), page.getWindow().getStatusBarColor());
    }

    @Test
    public void showFragmentHidesTheOthersAndLoadFragmentReplaces() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        Fragment first = new Fragment();
        Fragment second = new Fragment();
        page.showFragment(R.id.fl_content, first);
        // Idles the main looper so the pending transaction runs before the next step.
        ShadowLooper.idleMainLooper();
        page.showFragment(R.id.fl_content, second);
        ShadowLooper.idleMainLooper();
        // Showing second hides first, which stays added.
        assertTrue(first.isAdded() && first.isHidden() && !second.isHidden());

        page.showFragment(R.id.fl_content, first);
        ShadowLooper.idleMainLooper();
        // Showing first again swaps which fragment is hidden.
        assertTrue(!first.isHidden() && second.isHidden());

        Fragment third = new Fragment();
        page.loadFragment(R.id.fl_content, third);
        ShadowLooper.idleMainLooper();
        // loadFragment replaces the container's content, so only third is left.
        assertEquals(List.of(third), page.getSupportFragmentManager().getFragments());
    }
}
