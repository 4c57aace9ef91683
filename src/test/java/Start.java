/*
 * Starts the app the way a user does, under Robolectric at a 360 by 640 dp xhdpi screen. A local
 * BackendServer is started and its address is handed to RetrofitManager. The manifest's launcher
 * activity is built, the privacy consent is accepted if it shows, and launch is polled until
 * FINISHED. The visible texts are printed and the decor view is drawn into a PNG. Each bottom tab
 * is then tapped, and its page and any loaded web address are printed.
 */
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.main.launch.BaseLaunchActivity;
import com.dravator.basic.main.launch.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The program's start, as a user starts it: the backend stand-in on this machine, the application
 * from the manifest, its launcher activity; privacy is agreed to, the home shell awaited, what was
 * reached printed and a screenshot written to target/screenshots/start.png.
 * Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    /**
     * Collects the text of each visible, non-empty TextView, depth first in child order. A view
     * that is not VISIBLE is skipped together with its whole subtree, so hidden layers add
     * nothing.
     */
    private static void texts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /**
     * Collects every view in the subtree whose id matches, including the root, in depth-first
     * order and regardless of visibility.
     */
    private static void views(View view, int id, List<View> into) {
        if (view.getId() == id) {
            into.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), id, into);
            }
        }
    }

    @Test
    public void start() throws Exception {
        // Port 0 lets the server take any free port, and url() then reports the real address. That
        // address must be in the system property before the application makes its first request.
        BackendServer backend = new BackendServer(0).start();
        System.setProperty(RetrofitManager.BACKEND_PROPERTY, backend.url());
        Application app = RuntimeEnvironment.getApplication();
        // every device has an id; Robolectric's has none until one is given
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "4f1c2a9e7b3d5c60");
        System.out.println("application: " + app.getClass().getName() + ", backend stand-in at " + backend.url());

        // The launch intent names the activity the manifest declares as launcher, so the test
        // follows it instead of hard-coding a class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible, so the first screen is laid
        // out before views are looked up.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("launcher: " + launcher.getName());
        Launcher.settle(500);

        int agree = app.getResources().getIdentifier("tv_privacy_agree", "id", app.getPackageName());
        View agreeButton = activity.findViewById(agree);
        // When the consent layout is not on screen, agreeButton is null and the consent step is
        // skipped.
        if (agreeButton != null) {
            List<String> shown = new ArrayList<>();
            texts(activity.getWindow().getDecorView(), shown);
            System.out.println("privacy consent: " + shown);
            agreeButton.performClick();
        }
        BaseLaunchActivity<?> flow = (BaseLaunchActivity<?>) activity;
        // Polls for at most 100 rounds of settle(100) and stops early at FINISHED. The cast above
        // requires the launcher to extend BaseLaunchActivity.
        for (int i = 0; i < 100 && flow.currentLaunchState() != BaseLaunchActivity.LaunchState.FINISHED; i++) {
            Launcher.settle(100);
        }
        Launcher.settle(1000);
        // The state is printed even when the polling ran out, so a launch that never finished
        // shows up here.
        System.out.println("launch state: " + flow.currentLaunchState());
        List<String> shown = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), shown);
        System.out.println("on screen: " + shown);

        View root = activity.getWindow().getDecorView();
        // createBitmap throws when either size is 0, so this step needs the decor view to have
        // been laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/start.png");
        // The directory is created relative to the working directory if it does not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());

        // each bottom tab as a user taps it: the page it shows, and the address a web page loads
        List<View> names = new ArrayList<>();
        List<View> badges = new ArrayList<>();
        View strip = activity.findViewById(app.getResources().getIdentifier("magic_indicator_main", "id", app.getPackageName()));
        views(strip, app.getResources().getIdentifier("tv_foot_name", "id", app.getPackageName()), names);
        views(strip, app.getResources().getIdentifier("tv_foot_badge", "id", app.getPackageName()), badges);
        for (int i = 0; i < names.size(); i++) {
            ((View) badges.get(i).getParent().getParent()).performClick();
            Launcher.settle(500);
            // Tab i is read back as fragment i of the activity's pager adapter.
            androidx.fragment.app.Fragment page = ((com.dravator.basic.main.launch.SplashMainActivity) activity).getMVuPagerAdapter().getFragment(i);
            // Only UrlFragment pages have a web view. Its shadow records the last URL passed to
            // loadUrl.
            android.webkit.WebView web = page instanceof com.dravator.basic.main.fragment.UrlFragment
                    ? (android.webkit.WebView) ((com.dravator.basic.main.fragment.UrlFragment) page).webView.getView() : null;
            System.out.println("tab " + ((TextView) names.get(i)).getText() + ": " + (page == null ? "-" : page.getClass().getSimpleName())
                    + (web == null ? "" : ", loads " + org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl()));
        }
        backend.stop();
    }
}
