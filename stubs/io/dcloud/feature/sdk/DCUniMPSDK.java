// Stand-in for DCloud uniMP's DCUniMPSDK (io.dcloud.feature.sdk, not served by any registry). A
// mini-program is a .wgt package (a zip of web pages): release unzips it to the program's run path,
// open shows its entry page (index.html) in UniMPActivity, whose page may call the registered
// modules' @UniJSMethod methods, and whose capsule menu reports taps to the menu callback.
package io.dcloud.feature.sdk;

import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import io.dcloud.feature.sdk.Interface.IDCUniMPPreInitCallback;
import io.dcloud.feature.sdk.Interface.IMenuButtonClickCallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.config.IUniMPReleaseCallBack;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

public class DCUniMPSDK {
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();
    private Context context;
    private boolean initialized;
    DCSDKInitConfig config = new DCSDKInitConfig();
    IMenuButtonClickCallBack menuCallback;

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public boolean isInitialize() {
        return initialized;
    }

    public void initialize(Context context, DCSDKInitConfig config, IDCUniMPPreInitCallback callback) {
        this.context = context.getApplicationContext();
        this.config = config;
        initialized = true;
        if (callback != null) {
            callback.onInitFinished(true);
        }
    }

    public void setDefMenuButtonClickCallBack(IMenuButtonClickCallBack callback) {
        menuCallback = callback;
    }

    File runPath(String appid) {
        return new File(context.getFilesDir(), "unimp/" + appid + "/www");
    }

    public boolean isExistsApp(String appid) {
        return context != null && new File(runPath(appid), "index.html").isFile();
    }

    /**
     * Unzips configuration.wgtPath into the program's run path, replacing what stood there.
     */
    public void releaseWgtToRunPath(String appid, UniMPReleaseConfiguration configuration, IUniMPReleaseCallBack callback) {
        if (context == null || configuration == null || configuration.wgtPath == null || !new File(configuration.wgtPath).isFile()) {
            callback.onCallBack(-1, "no package to release");
            return;
        }
        File target = runPath(appid);
        delete(target);
        try (ZipFile zip = new ZipFile(configuration.wgtPath)) {
            List<? extends ZipEntry> entries = new ArrayList<>(java.util.Collections.list(zip.entries()));
            for (ZipEntry entry : entries) {
                File out = new File(target, entry.getName());
                if (!out.getCanonicalPath().startsWith(target.getCanonicalPath())) {
                    throw new IOException("bad entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            callback.onCallBack(-1, e.getMessage());
            return;
        }
        callback.onCallBack(1, target.getAbsolutePath());
    }

    /**
     * Shows the released program; throws when it has not been released.
     */
    public IUniMP openUniMP(Context context, String appid) throws Exception {
        return openUniMP(context, appid, new UniMPOpenConfiguration());
    }

    /**
     * As openUniMP, at the configured page (a route of the program's entry page).
     */
    public IUniMP openUniMP(Context context, String appid, UniMPOpenConfiguration configuration) throws Exception {
        if (this.context == null) {
            this.context = context.getApplicationContext();
        }
        if (!isExistsApp(appid)) {
            throw new Exception("mini-program " + appid + " is not released");
        }
        Intent intent = new Intent(context, UniMPActivity.class).putExtra(UniMPActivity.APP_ID, appid)
                .putExtra(UniMPActivity.PATH, configuration.path);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return new IUniMP() {
        };
    }

    /**
     * The released program's version from its manifest.json ({"name", "code"}), null when it is
     * not released.
     */
    public JSONObject getAppVersionInfo(String appid) {
        if (!isExistsApp(appid)) {
            return null;
        }
        File manifest = new File(runPath(appid), "manifest.json");
        try {
            return new JSONObject(new String(Files.readAllBytes(manifest.toPath()), StandardCharsets.UTF_8)).getJSONObject("version");
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /**
     * Closes the program that is showing.
     */
    public void closeCurrentApp() {
        if (UniMPActivity.current != null) {
            UniMPActivity.current.finish();
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
