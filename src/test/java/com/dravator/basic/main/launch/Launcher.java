package com.dravator.basic.main.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dravator.basic.common.utils.GrayModeHelper;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.utils.SiteVariantFlags;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.function.Consumer;

import backend.BackendServer;

/**
 * Starts the launcher activity as the manifest names it, and drives the launch as a user does.
 * Network answers come from the backend stand-in (BackendRule), on background threads: settle()
 * lets them arrive and runs what they post to the main thread.
 */
public final class Launcher {
    private Launcher() {
    }

    public static void settle(long millis) {
        for (long waited = 0; waited < millis; waited += 50) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The launcher's intent, to which a test may add launch data. */
    public static Intent launchIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** The backend's site config as changed by the test, served from now on. */
    public static JsonObject serveSite(BackendServer server, Consumer<JsonObject> change) throws IOException {
        JsonObject site = server.data("site.sitejson").getAsJsonObject();
        change.accept(site);
        server.route("/json/config/site.sitejson", request -> site);
        return site;
    }

    /** Stores a site config as an earlier launch has fetched it. */
    public static void storeSite(JsonObject site) {
        new LocalDataManager(RuntimeEnvironment.getApplication()).saveSiteInfo(new Gson().fromJson(site, RequestSiteInfoResult.class));
        SiteVariantFlags.refresh();
    }

    /** Starts the launcher; the config and gray mode held in statics are read afresh, as in a new process. */
    public static ActivityController<SplashMainActivity> start(Intent intent) {
        SiteVariantFlags.refresh();
        GrayModeHelper.getInstance().setGlobalGray(false);
        GrayModeHelper.getInstance().setHomeGray(false);
        ActivityController<SplashMainActivity> controller = Robolectric.buildActivity(SplashMainActivity.class, intent).setup();
        settle(200);
        return controller;
    }

    /** Agrees to privacy if it is asked, and waits until the launch is finished (at most 10 s). */
    public static SplashMainActivity agreeAndWait(SplashMainActivity activity) {
        View agree = activity.findViewById(com.dravator.basic.main.R.id.tv_privacy_agree);
        if (agree != null) {
            agree.performClick();
        }
        for (int i = 0; i < 100 && activity.currentLaunchState() != BaseLaunchActivity.LaunchState.FINISHED; i++) {
            settle(100);
        }
        return activity;
    }

    /** A first launch of the app, agreed to, up to the home shell. */
    public static SplashMainActivity home() {
        return agreeAndWait(start(launchIntent()).get());
    }
}
