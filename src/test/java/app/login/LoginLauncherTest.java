/*
 * Drives the Kotlin login launchers against LoginActivity under Robolectric and records which of
 * the success, refused or cancel callbacks runs. The answer helper finds the login intent the host
 * started, builds that activity, either presses back or signs in, and passes its result code back
 * to the host. BackendRule supplies the server the sign-in talks to. The field ran is shared by
 * the callbacks, so each test asserts the whole callback order as one string.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.dravator.basic.core.base.BaseActivityKt;
import com.dravator.client.ui.activity.AbsBaseActivityKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.user.UserManager;
import backend.BackendRule;
import kotlin.Unit;
import login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginLauncherTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Empty subclasses make the abstract base activities concrete enough for Robolectric to build.
     */
    public static class Host extends BaseActivityKt {
    }

    public static class AbsHost extends AbsBaseActivityKt {
    }

    /**
     * Each callback appends its own word, so the final string shows both which callbacks ran and
     * in what order.
     */
    private final StringBuilder ran = new StringBuilder();

    /**
     * Returns Unit so the lambda fits a Kotlin function type that returns Unit.
     */
    private Unit note(String what) {
        ran.append(what);
        return Unit.INSTANCE;
    }

    /** Signs in on the login page with the account (null: back) and hands its result to the caller. */
    private void answer(android.app.Activity host, String account) {
        // Idling the main looper lets the launcher's posted startActivityForResult run before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started.intent).setup().get();
        // An empty account is treated like null, so the login page is left with back and the
        // launcher sees a cancel.
        if (account == null || account.isEmpty()) {
            login.onBackPressed();
        } else {
            login.accountView.setText(account);
            login.loginButton.performClick();
        }
        assertTrue(login.isFinishing());
        // Only the result code is passed back with null data, so the launcher must decide from the
        // code alone.
        shadowOf(host).receiveResult(started.intent, shadowOf(login).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theLoginResultRunsSuccessFailureOrCancel() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        assertFalse(UserManager.getInstance().isLogin());
        LoginLauncherKt.loginForBaseActivity(host, () -> note("ok"), () -> note("refused"), () -> note("cancel"), null);
        // Signing in as "nobody" produces the refused callback and leaves the user signed out, as
        // the check after the next answer shows.
        answer(host, "nobody");
        LoginLauncherKt.loginForBaseActivity(host, () -> note("ok"), () -> note("refused"), () -> note("cancel"), null);
        answer(host, null);
        assertFalse(UserManager.getInstance().isLogin());
        LoginLauncherKt.loginForBaseActivity(host, () -> note("ok"), () -> note("refused"), () -> note("cancel"), null);
        answer(host, "u1");
        // The three rounds give refused, then cancel, then ok; only the last sign-in stores the
        // user id.
        assertEquals("refusedcancelok", ran.toString());
        assertEquals("u1", UserManager.getInstance().getUserId());
    }

    @Test
    public void anAbsActivityMapsTheResultTheSameWay() {
        AbsHost host = Robolectric.buildActivity(AbsHost.class).setup().get();
        LoginLauncherKt.loginForAbsActivity(host, () -> note("ok"), () -> note("refused"), () -> note("cancel"), null);
        // An empty account takes the back path, so the first round cancels and the second, as u2,
        // succeeds.
        answer(host, "");
        LoginLauncherKt.loginForAbsActivity(host, () -> note("ok"), () -> note("refused"), () -> note("cancel"), null);
        answer(host, "u2");
        assertEquals("cancelok", ran.toString());
    }

    @Test
    public void aFragmentActivitySignsInThroughItsHostFragment() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LoginLauncherKt.loginForFragmentActivity(host, () -> note("ok"), () -> note("refused"), () -> note("cancel"), null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent sent = shadowOf(host).peekNextStartedActivityForResult().intent;
        // A plain AppCompatActivity is served through a host fragment, and its launch intent
        // carries this boolean extra.
        assertTrue(sent.getBooleanExtra("GHOST_REQUEST_FLAG", false));
        answer(host, "u2");
        assertEquals("ok", ran.toString());
        // Once the result is delivered the host fragment removes itself, so no fragment is left
        // behind.
        assertTrue(host.getSupportFragmentManager().getFragments().isEmpty());
    }
}
