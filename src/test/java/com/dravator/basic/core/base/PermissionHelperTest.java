/*
 * Runs the camera and audio permission helpers in a Robolectric activity and checks the result
 * each one passes to its callback. In the first test the camera permission is granted up front,
 * and the callback is expected to fire at once with true without any system request. In the second
 * test both audio-related permissions are denied, and the recorded request is answered with one
 * grant and one denial. The expected false shows that the callback reports whether every requested
 * permission was granted.
 */
package com.dravator.basic.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {
    @Test
    public void heldPermissionIsGrantedWithoutAsking() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A one-slot array lets the lambda store the result; it stays null if the callback never
        // runs, and then the assertEquals fails.
        Boolean[] all = new Boolean[1];
        PermissionHelperKt.requestCameraPermission(activity, granted -> {
            all[0] = granted;
            return Unit.INSTANCE;
        });
        assertEquals(true, all[0]);
        // Null means the helper never asked the system, because the permission was already held.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void askedPermissionsReportWhetherAllWereGranted() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT);
        Boolean[] all = new Boolean[1];
        PermissionHelperKt.requestAudioPermission(activity, granted -> {
            all[0] = granted;
            return Unit.INSTANCE;
        });

        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The audio helper asks for both permissions in a single request, in this order.
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT),
                Arrays.asList(asked.requestedPermissions));
        // Replaying the answer with the request's own code routes it back to the helper; mixed
        // results (granted, then denied) must give false.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(false, all[0]);
    }
}
