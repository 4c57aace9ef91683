/*
 * Exercises the scan service found through ARouter in two ways. First it builds a QR code with a
 * logo and decodes it back. Then it runs the scan flow, where the test drives the result-launched
 * scan screen by hand, either with a picked picture or without picture permission. startScan
 * leaves the scan screen's launch pending on the activity. answerScan builds the screen from that
 * intent, feeds it, and returns its result code and data to the caller, whose callback texts
 * collect in results.
 */
package net.dravator.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.service.ScanService;
import com.huawei.hms.hmsscankit.ScanKitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Native graphics mode gives bitmaps real pixels, which encoding a code and decoding it back
 * depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanServiceTest {
    private static final String LINK = "https://news.example/article?id=42";
    private final Context context = RuntimeEnvironment.getApplication();
    private final ScanService scan = ARouter.getInstance().navigation(ScanService.class);
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<String> results = new ArrayList<>();

    @Test
    public void buildsACodeWithItsLogoAndReadsItBack() {
        Bitmap logo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        // A 300 by 300 request yields a code 300 pixels wide that still decodes to the link with
        // the red logo passed in.
        Bitmap code = scan.generateQrCode(context, LINK, 300, 300, logo);
        assertEquals(300, code.getWidth());
        assertEquals(LINK, scan.decodeBitmap(context, code));
        // Empty text gives no code, and a blank bitmap or a null bitmap decodes to null rather
        // than throwing.
        assertNull(scan.generateQrCode(context, "", 300, 300, null));
        assertNull(scan.decodeBitmap(context, Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)));
        assertNull(scan.decodeBitmap(context, null));
    }

    private FragmentActivity startScan() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        scan.startScan(activity, text -> {
            results.add(text);
            return Unit.INSTANCE;
        });
        // Runs posted main-thread work so the scan screen's launch is recorded before the test
        // reads it.
        idleMainLooper();
        return activity;
    }

    /** Opens the scan screen the app started, gives it the picture (or none), and hands its answer back. */
    private void answerScan(Activity activity, Uri picture) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ScanKitActivity.class.getName(), started.intent.getComponent().getClassName());
        ScanKitActivity screen = Robolectric.buildActivity(ScanKitActivity.class, started.intent).setup().get();
        // With a picture, the scan screen is expected to open a GET_CONTENT picker, and feeding it
        // the file's Uri lets the screen decode the file and finish.
        if (picture != null) {
            ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        }
        assertTrue(screen.isFinishing());
        // Hands the finished screen's result code and data back to the starting activity, as the
        // system would.
        shadowOf(activity).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idleMainLooper();
    }

    @Test
    public void scansThePickedPicture() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        File file = new File(context.getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            scan.generateQrCode(context, LINK, 240, 240, null).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity activity = startScan();
        answerScan(activity, Uri.fromFile(file));
        assertEquals(List.of(LINK), results);
    }

    @Test
    public void withoutPictureAccessAsksForItThenScansAgainOrStopsWhenRefused() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Runs the flow twice on a fresh activity, granting the requested permission once and
        // refusing it once.
        for (int answer : new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}) {
            FragmentActivity activity = startScan();
            answerScan(activity, null);
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            assertEquals(Manifest.permission.READ_MEDIA_IMAGES, asked.requestedPermissions[0]);
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {answer});
            idleMainLooper();
            boolean rescan = false;
            // Drains every launch recorded after the answer; only a launch that names a component
            // counts as a new scan screen.
            for (ShadowActivity.IntentForResult started; (started = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                rescan |= started.intent.getComponent() != null;
            }
            // Granting starts a new scan and refusing starts none, and neither case delivers any
            // text.
            assertEquals(answer == PackageManager.PERMISSION_GRANTED, rescan);
            assertEquals(List.of(), results);
        }
    }
}
