/*
 * Exercises the mini-program SDK end to end under Robolectric. HooSdk is initialised, and the
 * welcome activity is expected to start UniMPActivity and then finish. The opened page's
 * JavaScript bridge is called with the host expand module's methods. The first test also taps the
 * capsule menu. It checks, through a marker file in the program's run directory, that the program
 * is released again only after the backend records a new version. The other tests check the
 * welcome page's error hints, and that expand methods reach a handler through a bound HooService
 * or through HooExpandRegistry.
 */
package app.hoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.hoo.framework.ExpandMethodHolder;
import com.dravator.hoo.framework.HooAidlCallback;
import com.dravator.hoo.framework.HooAppFunctionUtil;
import com.dravator.hoo.framework.HooExpandMethodCallback;
import com.dravator.hoo.framework.HooExpandRegistry;
import com.dravator.hoo.framework.HooService;
import com.dravator.hoo.unimp.HooExpandModuleImpl;
import com.zenbefen.hoosdk.framework.HooAppWelcomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendRule;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.UniMPActivity;
import model.MenuItem;

/**
 * The mini-program SDK as its host uses it: initialised with an app id and secret of the test's
 * own, the welcome page that downloads, releases and opens the program, the program's page calling
 * the host's expand module, its capsule menu, and the expand methods across processes.
 */
@RunWith(RobolectricTestRunner.class)
public class HooSdkTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Builds the welcome page and checks its title. It then expects the page to start
     * UniMPActivity and be finishing once the clock has advanced one second. The program page is
     * built from the started intent and returned.
     */
    static UniMPActivity welcomeOpens(Application app) {
        HooAppWelcomeActivity welcome = Robolectric.buildActivity(HooAppWelcomeActivity.class).setup().get();
        assertEquals("便民服务", welcome.nameView.getText().toString());
        ShadowLooper.idleMainLooper();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(UniMPActivity.class.getName(), open.getComponent().getClassName());
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(welcome.isFinishing());
        return Robolectric.buildActivity(UniMPActivity.class, open).setup().get();
    }

    static String call(UniMPActivity page, String method, String args) throws Exception {
        // Goes through the object registered on the page's web view under the JavaScript name uni,
        // the route a page script takes. The result is whatever callModule returns synchronously.
        return ((UniMPActivity.PageBridge) shadowOf(page.webView).getJavascriptInterface("uni")).callModule("HooExpandModule", method, args);
    }

    @Test
    public void opensTheProgramFirstTimeAgainAndAfterANewVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HooSdk sdk = HooSdk.getInstance();
        sdk.setExpandModule(HooExpandModuleImpl.class);
        List<String> taps = new ArrayList<>();
        sdk.setMenuButtonClickCallback((id, title) -> taps.add(id + "/" + title));
        // Read before initialize2, because the callback is expected to report true only when the
        // SDK was not initialised yet. If it already was, ready stays false.
        boolean initialised = DCUniMPSDK.getInstance().isInitialize();
        boolean[] ready = new boolean[1];
        List<MenuItem> menu = new ArrayList<>();
        menu.add(new MenuItem("跳转到宿主原生测试页面", "gotoTestPage"));
        // The menu gives the capsule a single action, with the id gotoTestPage.
        sdk.initialize2(app, "demo-app", "demo-secret", new HooConfig.HooConfigBuilder().setMenuActionSheetItems(menu).build(), ok -> ready[0] = ok);
        assertEquals(!initialised, ready[0]);

        UniMPActivity page = welcomeOpens(app);
        String entry = shadowOf(page.webView).getLastLoadedUrl();
        assertTrue(entry.endsWith("/unimp/__UNI__demo-app/www/index.html"));
        File runPath = new File(entry.substring("file://".length())).getParentFile();
        assertEquals("{\"sys\":\"android\"}", call(page, "getAppSystemInfo", "{}"));
        assertEquals("{\"appId\":\"appId\",\"device\":\"android\"}", call(page, "getRequestHeader", "{}"));
        // getHostInfo returns the scope only for the initialised app id. Any other id gets an
        // empty object.
        assertEquals("[\"userInfo\",\"mobile\"]", JSONObject.parseObject(call(page, "getHostInfo", "{\"app_id\":\"demo-app\"}")).getString("scope"));
        assertEquals("{}", call(page, "getHostInfo", "{\"app_id\":\"other-app\"}"));
        // getMobile and getUserInfo answer later through window.__uniCallback, so the looper is
        // idled before the last evaluated script is read. getUserInfo's answer arrives as a quoted
        // JSON string, getMobile's as an object.
        call(page, "getMobile", "{}");
        ShadowLooper.idleMainLooper();
        assertEquals("window.__uniCallback({\"mobile\":\"10086\"})", shadowOf(page.webView).getLastEvaluatedJavascript());
        call(page, "getUserInfo", "{\"needlogin\":\"1\"}");
        ShadowLooper.idleMainLooper();
        assertEquals("window.__uniCallback(\"{\\\"name\\\":\\\"test\\\"}\")", shadowOf(page.webView).getLastEvaluatedJavascript());
        page.capsule.performClick();
        // The capsule opens an AlertDialog list. Item 0 is the configured action, and the callback
        // receives the program id with its __UNI__ prefix and the action id.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        assertEquals("[__UNI__demo-app/gotoTestPage]", taps.toString());

        // opened again with the same version: no new release
        assertTrue(new File(runPath, "marker").createNewFile());
        welcomeOpens(app);
        assertTrue(new File(runPath, "marker").exists());

        // a new version: downloaded and released again before it opens
        backend.server.record("hoo-publish", Map.of("appIdentifier", "demo-app", "version", "1.0.4"));
        welcomeOpens(app);
        assertFalse(new File(runPath, "marker").exists());
        assertEquals("1.0.4", SpUtils.getConfVersion("demo-app", ""));
        assertFalse(sdk.isVersionMismatch());
    }

    @Test
    public void welcomeTellsARefusedAppAndANetworkFailure() throws IOException {
        // An app id the backend does not know gets the permission hint, shown in place of the
        // loading view.
        HooSdk.getInstance().storage.setAppId("no-such-app");
        HooAppWelcomeActivity refused = Robolectric.buildActivity(HooAppWelcomeActivity.class).setup().get();
        assertEquals("请联系管理员获取体验权限", refused.errorHintView.getText().toString());
        assertEquals(View.VISIBLE, refused.errorHintView.getVisibility());
        assertEquals(View.GONE, refused.loadingView.getVisibility());

        // With the server stopped, the failed connection yields the network hint instead.
        backend.server.stop();
        HooAppWelcomeActivity offline = Robolectric.buildActivity(HooAppWelcomeActivity.class).setup().get();
        assertEquals("当前网络不稳定", offline.errorHintView.getText().toString());
    }

    @Test
    public void expandMethodsReachTheMainProcessThroughHooService() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> served = new ArrayList<>();
        // Records each call and answers at once through the AIDL callback. RemoteException is
        // rethrown unchecked because the lambda cannot throw it.
        ExpandMethodHolder.INSTANCE.setExpandMethod((name, args, callback) -> {
            served.add(name + " " + args);
            try {
                callback.callback("{\"served\":true}");
            } catch (android.os.RemoteException e) {
                throw new RuntimeException(e);
            }
        });
        // The bind intent is mapped to the binder returned by HooService's own onBind, so binding
        // reaches the real service code.
        Intent bind = new Intent("com.dravator.hoo.action.HooService").setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, HooService.class),
                Robolectric.buildService(HooService.class).create().get().onBind(bind));
        // Turning off direct calls and clearing the cached service makes callHooExpandMethod bind
        // the service. Both settings are global, and direct calls are restored at the end.
        HooAppFunctionUtil.INSTANCE.setDirectCall(false);
        HooAppFunctionUtil.INSTANCE.setService(null);
        List<String> answers = new ArrayList<>();
        HooAppFunctionUtil.INSTANCE.callHooExpandMethod("navigateTo", "{\"uri\":\"/pages/a\"}", new HooAidlCallback.Stub() {
            @Override
            public void callback(String value) {
                answers.add(value);
            }
        });
        // The binding completes on the main looper, so the call and its answer arrive only after
        // idling.
        ShadowLooper.idleMainLooper();
        assertEquals("[navigateTo {\"uri\":\"/pages/a\"}]", served.toString());
        assertEquals("[{\"served\":true}]", answers.toString());

        // With the holder's method cleared, the call reaches the HooExpandRegistry handler. The
        // handler is removed again right after so later tests do not see it.
        ExpandMethodHolder.INSTANCE.setExpandMethod(null);
        HooExpandRegistry.setHandler((name, args, callback) -> served.add("registry " + name));
        HooAppFunctionUtil.INSTANCE.callHooExpandMethod("goLogin", "{}", new HooExpandMethodCallback());
        HooExpandRegistry.setHandler(null);
        assertEquals("registry goLogin", served.get(1));
        HooAppFunctionUtil.INSTANCE.setDirectCall(true);
    }
}
