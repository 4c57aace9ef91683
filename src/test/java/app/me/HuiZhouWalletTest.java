/*
 * Tests the wallet card fragment that ARouter serves for the path /me/MeHuiZhouFragment, both
 * signed out and signed in. The open helper adds the fragment to a bare activity and idles the
 * looper, and figures lays out the wallet RecyclerView and reads each row's name and value. The
 * signed-in user is set through the UserManager singleton, and BackendRule serves the figures for
 * user u1. The fragment reloads when its activity resumes, which lets the first test sign in after
 * the page is open.
 */
package app.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.me.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.user.UserManager;
import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class HuiZhouWalletTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Kept as a field so a test can pause and resume the same activity later.
     */
    private ActivityController<AppCompatActivity> controller;

    private HuiZhouWalletFragment open() {
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        // The fragment is built through the router path, so this also checks that the path is
        // registered.
        Fragment page = (Fragment) ARouter.getInstance().build("/me/MeHuiZhouFragment").navigation();
        // commitNow attaches the fragment at once, and the looper idle then runs any loading it
        // posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return (HuiZhouWalletFragment) page;
    }

    private static List<String> figures(HuiZhouWalletFragment page) {
        // The list lives inside the card container, so it is looked up there.
        RecyclerView list = page.viewBinding.flContent.findViewById(R.id.rv_wallet);
        // Without measure and layout, RecyclerView creates no child rows and getChildCount would
        // be 0.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            shown.add(((TextView) item.findViewById(R.id.tv_name)).getText() + " " + ((TextView) item.findViewById(R.id.tv_value)).getText());
        }
        return shown;
    }

    @Test
    public void signedOutTheWalletCardIsHiddenAndShowsTheUsersFiguresOnceSignedIn() {
        HuiZhouWalletFragment page = open();
        assertEquals(View.GONE, page.viewBinding.flContent.getVisibility());
        // While signed out the card is hidden, but its list still holds the four figures set to
        // zero.
        assertEquals("[余额 0, 卡券 0, 金币 0, 现金收益 0.0]", figures(page).toString());
        UserInfoBean user = new UserInfoBean();
        user.setId("u1");
        UserManager.getInstance().setUserInfo(user);
        // Pausing and resuming makes the fragment read the new user and load that user's figures.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.viewBinding.flContent.getVisibility());
        // The figures for u1 come from the test backend, and each value keeps the formatting it is
        // given there.
        assertEquals("[余额 128.50, 卡券 12, 金币 30, 现金收益 12.5]", figures(page).toString());
    }

    @Test
    public void signedInTheCardShowsBalanceCouponsCoinsAndCashAndMoreOpensTheWalletPage() throws Exception {
        UserInfoBean user = new UserInfoBean();
        user.setId("u1");
        UserManager.getInstance().setUserInfo(user);
        HuiZhouWalletFragment page = open();
        assertEquals(View.VISIBLE, page.viewBinding.flContent.getVisibility());
        assertEquals("[余额 128.50, 卡券 12, 金币 30, 现金收益 12.5]", figures(page).toString());
        // Opening the page also stores a user token for u1 in the shared user info.
        assertEquals("ut-u1", UserManager.getInstance().getUserInfo().getUtoken());

        // The "more" entry opens the wallet in the web container; WebRoute reads the URL that was
        // started.
        page.viewBinding.flContent.findViewById(R.id.ll_wallet_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(WebRoute.nextUrl().startsWith("https://activity.newsportal.example/statics/hui-coins-h5/#/?appId="));
    }

    @Test
    public void aUserTheWalletDoesNotKnowSeesZeros() {
        UserInfoBean user = new UserInfoBean();
        user.setId("u9");
        UserManager.getInstance().setUserInfo(user);
        // u9 has no figures on the backend, so every value falls back to zero.
        assertEquals("[余额 0, 卡券 0, 金币 0, 现金收益 0.0]", figures(open()).toString());
    }
}
