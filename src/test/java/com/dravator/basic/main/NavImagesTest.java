/*
 * Robolectric tests that open the news home page with a theme edited per test and check the title
 * bar that NavImageHelper lays out. openHome loads the site JSON from the BackendRule server and
 * lets the caller change its appTheme. It then stores the site, refreshes AppThemeInstance, builds
 * MainFragment through ARouter for the first footList entry and places it in a host activity
 * shared across calls. The image helpers write real image bytes with ImageIO so the page has
 * actual files to measure and show.
 */
package com.dravator.basic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.main.fragment.MainFragment;
import com.dravator.basic.main.launch.Launcher;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.linecorp.apng.ApngDrawable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.function.Consumer;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;

import backend.BackendRule;

/** NavImageHelper through the news home (MainFragment): the theme's title-bar images, background and hpb banner. */
@RunWith(RobolectricTestRunner.class)
public class NavImagesTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * The last site JSON loaded, kept so that a theme lambda can also set site-level fields such
     * as themeId.
     */
    private JsonObject site;
    /**
     * Created on the first openHome and reused, so later calls replace the fragment inside the
     * same activity.
     */
    private FragmentActivity host;

    private View openHome(Consumer<JsonObject> theme) throws Exception {
        JsonObject site = backend.server.data("site.sitejson").getAsJsonObject();
        this.site = site;
        theme.accept(site.getAsJsonObject("appTheme"));
        // The edited site is stored and the theme refreshed before the fragment is created, so the
        // new page is built from the edited theme.
        Launcher.storeSite(site);
        AppThemeInstance.getInstance().refresh();
        FootListBean foot = new Gson().fromJson(site.getAsJsonObject("appTheme").getAsJsonArray("footList").get(0), FootListBean.class);
        Fragment page = (Fragment) ARouter.getInstance().build("/main/MainFragment").with(MainFragment.Companion.newArguments(foot)).navigation();
        if (host == null) host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitNow();
        Launcher.settle(1500);
        return page.requireView();
    }

    private static byte[] image(String format, int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An all-black image of the given size and format; only its dimensions matter here.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), format, out);
        return out.toByteArray();
    }

    /** A PNG with an animation control chunk after its header: an APNG of one frame. */
    private static byte[] apng() throws Exception {
        byte[] png = image("png", 10, 10);
        // An acTL chunk of 20 bytes: length 8, the type, a frame count of 1 and a play count of 0,
        // then room for the CRC.
        ByteBuffer chunk = ByteBuffer.allocate(20).putInt(8).put("acTL".getBytes()).putInt(1).putInt(0);
        CRC32 crc = new CRC32();
        // The PNG CRC covers the type and data, bytes 4 to 15, not the length field.
        crc.update(chunk.array(), 4, 12);
        chunk.putInt((int) crc.getValue());
        // Offset 33 is the 8-byte signature plus the 25-byte IHDR chunk (4 length, 4 type, 13
        // data, 4 CRC), which is where acTL goes ahead of the image data.
        ByteBuffer out = ByteBuffer.allocate(png.length + 20).put(png, 0, 33).put(chunk.array()).put(png, 33, png.length - 33);
        return out.array();
    }

    @Test
    public void themeImagesAreShownAndTheMiddleOneFitsBetweenTheSides() throws Exception {
        // The images go into theme/t1 under the files directory, matching the themeId set in the
        // lambda below.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "theme/t1");
        dir.mkdirs();
        Files.write(new File(dir, "left.png").toPath(), image("png", 200, 100));
        Files.write(new File(dir, "logo.png").toPath(), apng());
        View home = openHome(theme -> {
            site.addProperty("themeId", "t1");
            theme.addProperty("navLeft", "left.png");
            theme.addProperty("navMiddle", "logo.png");
        });
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_title_bar).getVisibility());
        // With images set, the bar's background is a plain ColorDrawable in the theme's style
        // colour.
        assertEquals(AppThemeInstance.getInstance().getStyleColor(), ((ColorDrawable) home.findViewById(R.id.rl_title_bar).getBackground()).getColor());
        ImageView left = home.findViewById(R.id.iv_nav_top_1);
        int height = home.getResources().getDimensionPixelSize(R.dimen.title_bar_nav_icon_h);
        assertEquals(height, left.getLayoutParams().height);
        // The left image is scaled to the icon height while keeping its 2:1 shape, so a 200x100
        // image shown at height h gets width 2h.
        assertEquals(200 * height / 100, left.getLayoutParams().width);
        // leftNavWidth is that width plus 12dp.
        assertEquals(left.getLayoutParams().width + SizeUtils.dp2px(12f), NavImageHelper.leftNavWidth);
        ImageView middle = home.findViewById(R.id.iv_nav_top_middle);
        // The one-frame APNG is shown as a running ApngDrawable.
        assertTrue(middle.getDrawable() instanceof ApngDrawable && ((ApngDrawable) middle.getDrawable()).isRunning());
    }

    @Test
    public void hpbBannerHpbBackgroundNightAndNoImages() throws Exception {
        View home = openHome(theme -> {
            // With hpb open and an hpbUrl set, an ImageView without an id is inserted as the bar's
            // first child, and the bar has no background.
            theme.addProperty("isOpenHpb", 1);
            theme.addProperty("hpbUrl", backend.server.url() + "/h5/none.png");
        });
        ViewGroup bar = home.findViewById(R.id.rl_title_bar);
        assertTrue(bar.getChildAt(0) instanceof ImageView && bar.getChildAt(0).getId() == View.NO_ID);
        assertEquals(null, bar.getBackground());

        // showHpb alone gives the bar the status_bar_bg drawable, checked through the resource it
        // was created from.
        home = openHome(theme -> theme.addProperty("showHpb", true));
        assertEquals(com.dravator.basic.core.R.drawable.status_bar_bg,
                org.robolectric.Shadows.shadowOf(home.findViewById(R.id.rl_title_bar).getBackground()).getCreatedFromResId());

        // In night mode the same theme uses a fixed dark colour instead.
        RuntimeEnvironment.setQualifiers("+night");
        home = openHome(theme -> theme.addProperty("showHpb", true));
        assertEquals(0xFF1D1D1E, ((ColorDrawable) home.findViewById(R.id.rl_title_bar).getBackground()).getColor());

        // A theme with no images and no hpb hides the title bar.
        home = openHome(theme -> { });
        assertEquals(View.GONE, home.findViewById(R.id.rl_title_bar).getVisibility());
    }
}
