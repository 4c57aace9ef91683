/*
 * Checks the load-state helper over a FrameLayout that holds one content view. Showing loading
 * adds an overlay layer as the target's second child; its first child is a progress view and its
 * second an empty view, and each state toggles which of them is visible. A click on the empty view
 * reaches the onRetry callback with that view, and going back to content only hides the layer.
 */
package loadstate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class LoadStateHelperTest {

    @Test
    public void statesSwitchOverTheContentAndEmptyRetries() {
        FrameLayout target = new FrameLayout(RuntimeEnvironment.getApplication());
        View content = new View(target.getContext());
        target.addView(content);
        List<View> retried = new ArrayList<>();
        // onRetry takes a Kotlin function, so the Java lambda has to return Unit.INSTANCE.
        LoadStateHelper helper = LoadStateHelper.builder().target(target)
                .onRetry(v -> {
                    retried.add(v);
                    return Unit.INSTANCE;
                }).build();

        helper.showContent();
        // Showing content first adds no layer, so the target still holds only the original view.
        assertEquals(1, target.getChildCount());

        helper.showLoading();
        ViewGroup layer = (ViewGroup) target.getChildAt(1);
        View progress = layer.getChildAt(0);
        View empty = layer.getChildAt(1);
        assertEquals(View.VISIBLE, layer.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());

        helper.showEmpty();
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, empty.getVisibility());
        empty.performClick();
        assertEquals(List.of(empty), retried);

        helper.showContent();
        assertEquals(View.GONE, layer.getVisibility());
        // The layer stays attached but hidden, and the content keeps index 0 under it.
        assertEquals(2, target.getChildCount());
        assertSame(content, target.getChildAt(0));
    }
}
