/*
 * Checks FilePickerUtils.pickImage end to end. From a FragmentActivity it starts a content picker
 * for images, delivers the returned Uri to the Kotlin callback, and leaves no host fragment behind
 * once the result arrives.
 */
package com.dravator.basic.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class FilePickerUtilsTest {
    @Test
    public void pickedImageReachesTheCallbackAndTheHostLeaves() {
        // A FragmentActivity is needed because the picker works through the fragment manager,
        // which is checked at the end.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Uri[] got = new Uri[1];
        FilePickerUtils.INSTANCE.pickImage(activity, uri -> {
            got[0] = uri;
            return Unit.INSTANCE;
        });
        // Lets queued main-thread work, such as the fragment commit and the launch, run before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        Uri image = Uri.parse("content://media/images/1");
        // Robolectric hands this result back as if the picker had returned the image.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(image));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(image, got[0]);
        // The helper fragment tagged "LoginHostFragment" is gone after it delivers the result.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("LoginHostFragment"));
    }
}
