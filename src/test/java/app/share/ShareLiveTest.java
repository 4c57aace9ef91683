/*
 * Tests ShareUtils.shareLiveContent, which checks that the app behind a LiveShareBean's
 * SHARE_MEDIA is installed before sending, and also the pixel helpers for the thumbnail. Packages
 * are installed through Robolectric's package manager shadow. Outgoing shares are read from the
 * EXTRA_INTENT of the activity that the share starts.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import com.dravator.basic.dao.model.others.LiveShareBean;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareLiveTest {

    private static LiveShareBean live(SHARE_MEDIA media) {
        // Only the URL, the title and the media are set, and the two middle arguments are null.
        return new LiveShareBean("https://m.news.example/live/9", "惠州直播", null, null, media);
    }

    private static void install(AppCompatActivity activity, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Registering the package with the shadow package manager is what lets the install check
        // pass.
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void aLiveIsSharedOnlyToAnInstalledApp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShareUtils.shareLiveContent(activity, live(SHARE_MEDIA.WEIXIN));
        assertEquals("你尚未安装微信", ShadowToast.getTextOfLatestToast());
        // QZONE is checked against the QQ app, and neither refusal starts an activity.
        ShareUtils.shareLiveContent(activity, live(SHARE_MEDIA.QZONE));
        assertEquals("你尚未安装QQ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        install(activity, "com.tencent.mm");
        // Once com.tencent.mm is present, WEIXIN_CIRCLE goes out as an intent for that package.
        // Its text is the title, a newline, then the URL.
        ShareUtils.shareLiveContent(activity, live(SHARE_MEDIA.WEIXIN_CIRCLE));
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tencent.mm", send.getPackage());
        assertEquals("惠州直播\nhttps://m.news.example/live/9", send.getStringExtra(Intent.EXTRA_TEXT));

        // The SINA share starts an activity here even though the test installs no package for it.
        ShareUtils.shareLiveContent(activity, live(SHARE_MEDIA.SINA));
        assertEquals("com.sina.weibo", ((Intent) shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
    }

    @Test
    public void theWeChatThumbnailIsFlattenedOnWhite() {
        Bitmap half = Bitmap.createBitmap(new int[]{Color.argb(128, 200, 0, 0)}, 1, 1, Bitmap.Config.ARGB_8888);
        // Take a pixel of alpha 128 over white. Red is 200 × 128/255 + 255 × 127/255 ≈ 100 + 127 =
        // 227, and green and blue are 0 + 127 = 127, giving rgb(227, 127, 127). blendChannel(200,
        // 255) keeps 200, and blendChannel(0, 0) gives white's 255.
        assertEquals(Color.rgb(227, 127, 127), ShareUtils.toGrayscale(half).getPixel(0, 0));
        assertNull(ShareUtils.toGrayscale(null));
        assertTrue(ShareUtils.blendChannel(200, 255) == 200 && ShareUtils.blendChannel(0, 0) == 255);
    }
}
