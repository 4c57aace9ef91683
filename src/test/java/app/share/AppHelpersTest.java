/*
 * Checks a set of small app helpers, each in its own Robolectric test that sets up a fresh
 * AppCompatActivity. The helpers are the SDK-aware random factory, intent building from key-value
 * pairs, the blocked-fragment guard, third-party login parameters, the themed progress drawable,
 * the home tip window and the arrow popup. The tests share no fields. The only state carried from
 * one call to the next lives inside the helpers, such as the guard's registered class names and
 * the tip's current view.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.igexin.sdk.PushManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.Map;

import app.guard.BlockedFragmentGuard;
import app.me.popup.ArrowPopup;
import app.random.compat.SdkAwareRandom;
import app.random.fallback.FallbackRandom;
import app.ui.HomeTipToast;
import app.util.intent.AnkoIntents;
import kotlin.Pair;
import org.jetbrains.anko.AnkoException;

@RunWith(RobolectricTestRunner.class)
public class AppHelpersTest {

    @Test
    public void randomFallsBackFromSdk34On() {
        // Under the SDK level this runner uses, the factory returns the fallback implementation.
        // nextInt(5, 8) is checked as a half-open range, so 5, 6 and 7 pass and 8 would fail.
        assertTrue(new SdkAwareRandom().createRandom() instanceof FallbackRandom);
        int n = new SdkAwareRandom().createRandom().nextInt(5, 8);
        assertTrue(n >= 5 && n < 8);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void intentsCarryEachExtraAndRefuseOtherTypes() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The four pairs cover an Int, a String, a null value and a String array. The null still
        // creates its key, which hasExtra confirms below.
        Intent intent = AnkoIntents.createIntent(activity, AppCompatActivity.class, new Pair[]{
                new Pair<>("id", 7), new Pair<>("title", "标题"), new Pair<>("none", null), new Pair<>("tags", new String[]{"a"})});
        assertEquals(7, intent.getIntExtra("id", 0));
        assertEquals("标题", intent.getStringExtra("title"));
        assertTrue(intent.hasExtra("none"));
        assertEquals("a", intent.getStringArrayExtra("tags")[0]);
        // With no pairs the intent gets no extras bundle at all, so getExtras returns null rather
        // than an empty bundle.
        assertNull(AnkoIntents.createIntent(activity, AppCompatActivity.class, new Pair[0]).getExtras());
        try {
            // A plain Object matches none of the supported extra types, so createIntent throws
            // AnkoException with a message naming the key. fail() runs only if nothing is thrown.
            AnkoIntents.createIntent(activity, AppCompatActivity.class, new Pair[]{new Pair<>("bad", new Object())});
            fail();
        } catch (AnkoException e) {
            assertTrue(e.getMessage().startsWith("Intent extra bad has wrong type"));
        }
    }

    /**
     * An empty fragment whose class name is registered with the guard below. It is public and
     * static, as fragment classes must be for the framework to recreate them.
     */
    public static class Blocked extends Fragment {
    }

    @Test
    public void guardFindsABlockedFragmentOfTheActivityAndAdsAreNotRestrictedHere() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(new Blocked(), "b").commitNow();
        // Before registration the attached fragment is not counted as blocked, and after
        // addBlockedClass with its class name it is. The application context hosts no fragments
        // and reports none.
        assertFalse(BlockedFragmentGuard.INSTANCE.hasBlockedFragment(activity));
        BlockedFragmentGuard.INSTANCE.addBlockedClass(Blocked.class.getName());
        assertTrue(BlockedFragmentGuard.INSTANCE.hasBlockedFragment(activity));
        assertFalse(BlockedFragmentGuard.INSTANCE.hasBlockedFragment(activity.getApplicationContext()));
        assertFalse(BlockedFragmentGuard.INSTANCE.isAdRestricted());
    }

    @Test
    public void thirdLoginParamsNameThePlatformAndTheGender() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Map<String, String> account = new HashMap<>();
        account.put("uid", "u-9");
        account.put("openid", "o-9");
        account.put("name", "张三");
        account.put("gender", "女");
        account.put("accessToken", "at");
        // For SHARE_MEDIA.WEIXIN the map gets type "wx" and copies uid, not openid, into "openid".
        // It maps the gender "女" to "2", takes deviceToken from the push client id and adds no
        // oauth_consumer_key.
        Map<String, String> wx = ThirdLoginParamsFactory.buildThirdLoginParams(activity, SHARE_MEDIA.WEIXIN, account).getMap();
        assertEquals("wx", wx.get("type"));
        assertEquals("u-9", wx.get("openid"));
        assertEquals("2", wx.get("sex"));
        assertEquals(PushManager.getInstance().getClientid(activity), wx.get("deviceToken"));
        assertFalse(wx.containsKey("oauth_consumer_key"));
        // With gender removed, sex falls back to "0". The QQ map also gets the oauth_consumer_key
        // that the WEIXIN map lacks, and SINA yields type "wb".
        account.remove("gender");
        Map<String, String> qq = ThirdLoginParamsFactory.buildThirdLoginParams(activity, SHARE_MEDIA.QQ, account).getMap();
        assertEquals("qq", qq.get("type"));
        assertEquals("0", qq.get("sex"));
        assertEquals("YOUR_QQ_APPID", qq.get("oauth_consumer_key"));
        assertEquals("wb", ThirdLoginParamsFactory.buildThirdLoginParams(activity, SHARE_MEDIA.SINA, account).getMap().get("type"));
    }

    @Test
    public void themeDrawablesFollowTheTheme() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Drawables are compared by the resource id they were created from, because two loads of
        // the same resource give different objects.
        assertEquals(Shadows.shadowOf(activity.getDrawable(com.dravator.basic.core.R.drawable.red_progress_bar)).getCreatedFromResId(),
                Shadows.shadowOf(ThemeDrawables.getProgressDrawable(activity)).getCreatedFromResId());
    }

    @Test
    public void homeTipShowsOnceInItsWindowUntilNoRemind() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeTipToast tip = new HomeTipToast(activity);
        // show posts its work, so the main looper is idled before the view is checked. The window
        // type is a plain application window.
        tip.show();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        View view = tip.view;
        TextView content = view.findViewById(com.dravator.basic.main.R.id.tv_content);
        assertEquals("默认首页可在\"我的-设置-默认首页\"中进行更改哦~", content.getText().toString());
        assertTrue(view.isAttachedToWindow());
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION, ((WindowManager.LayoutParams) view.getLayoutParams()).type);
        // A second show detaches the first view and attaches a new one, so tip.view has to be read
        // again instead of reused.
        tip.show();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(view.isAttachedToWindow());
        view = tip.view;
        assertTrue(view.isAttachedToWindow());
        // Tapping the no-remind label clears tip.view and takes the view off the window.
        view.findViewById(com.dravator.basic.main.R.id.tv_no_remind).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(tip.view);
        assertFalse(view.isAttachedToWindow());
    }

    @Test
    public void arrowPopupShowsItsTextBelowTheAnchor() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArrowPopup popup = new ArrowPopup(activity);
        popup.setDesc("点这里切换");
        // setDesc writes straight into descView, so the text can be read before the popup is
        // shown.
        assertEquals("点这里切换", popup.descView.getText().toString());
        // The activity's content frame is used as the anchor.
        popup.showPopupWindow(activity.findViewById(android.R.id.content));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(popup.isShowing());
    }
}
