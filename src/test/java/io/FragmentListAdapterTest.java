/*
 * Checks that FragmentListAdapter shows the list passed to setFragments. It also checks that
 * replacing that list removes the earlier fragments from the FragmentManager. The pager gets a
 * generated id and is set as the content view so fragment transactions have a container. The
 * looper is idled after each change so those transactions complete before the assertions.
 */
package io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FragmentListAdapterTest {
    @Test
    public void replacingTheListRemovesTheOldPages() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        FragmentListAdapter adapter = new FragmentListAdapter(activity.getSupportFragmentManager());
        pager.setAdapter(adapter);
        Fragment first = new Fragment();
        Fragment second = new Fragment();
        List<Fragment> pages = new ArrayList<>(List.of(first, second));
        adapter.setFragments(pages);
        // Clearing the caller's list after setFragments still leaves a count of 2, so the adapter
        // keeps its own copy of the list.
        pages.clear();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, adapter.getCount());
        assertTrue(first.isAdded());

        Fragment third = new Fragment();
        // A one-element replacement removes both earlier fragments and makes the new one item 0.
        adapter.setFragments(List.of(third));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adapter.getCount());
        assertFalse(first.isAdded());
        assertFalse(second.isAdded());
        assertEquals(third, adapter.getItem(0));
    }
}
