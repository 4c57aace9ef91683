/*
 * Reads the splash-ad config cached under the current theme id and returns its ads whose time
 * window is open, keeps the splash_advert directory in step with a list of ads, and fetches the
 * config again in the background. Files are named by the MD5 of the ad's path, so getCacheFile and
 * checkCache agree on each name. Background work runs on the io scheduler and only prints its
 * errors.
 */
package com.dravator.basic.dao.utils;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.AppInfoUtils;
import com.dravator.basic.common.utils.Md5Utils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.params.main.RequestSplashADParam;
import com.dravator.basic.dao.model.response.main.SplashADBean;
import com.dravator.basic.dao.model.response.main.SplashADResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.launch.SplashAdFilter;
import go.AdvertService;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The splash ads of the cached ad config (cached by theme id, see SplashAdLoader) and their files.
 */
public class AdvertManager {
    /**
     * Eager singleton with no fields, so every caller shares the same stateless object.
     */
    private static final AdvertManager instance = new AdvertManager();

    public static AdvertManager getInstance() {
        return instance;
    }

    private static SplashADResult getCachedConfig(Context context) {
        RequestSplashADParam param = new RequestSplashADParam();
        // The theme id as siteId forms the cache key, the same id that requestAdvert saves under.
        param.setSiteId(AppThemeInstance.getInstance().getThemeId());
        return new LocalDataManager(context).getSplashAD(param);
    }

    /**
     * The cached ads whose time window is open now (videos first), and whether they are the ad system's.
     */
    public Pair<List<SplashADBean>, Boolean> getLocalAdvert(Context context) {
        SplashADResult result = getCachedConfig(context);
        List<SplashADBean> ads = null;
        if (result != null) {
            // Videos come before pictures. When no config is cached, ads stays null and the flag
            // is false.
            ads = new ArrayList<>(result.getVideoList());
            ads.addAll(result.getPicList());
        }
        return new Pair<>(SplashAdFilter.filterActiveSplashAds(ads), result != null && result.isOsAd());
    }

    /**
     * Where the file of an ad's path is kept.
     */
    public File getCacheFile(Context context, String path) {
        // One path always maps to the same file name. The directory is not created here; download
        // creates it.
        return new File(new File(context.getCacheDir(), "splash_advert"), Md5Utils.encode(path));
    }

    /**
     * In the background: downloads the files of the given ads that are not cached yet and deletes the others.
     */
    public void checkCache(Context context, List<SplashADBean> list) {
        // Runs on the io scheduler. The returned set is not used, and any exception is only
        // printed.
        Observable.fromCallable(() -> {
            Set<File> wanted = new HashSet<>();
            for (SplashADBean bean : list) {
                File file = getCacheFile(context, bean.getPath());
                wanted.add(file);
                // A file only gets its final name after a complete download, so one that exists is
                // taken as finished and is not fetched again.
                if (!file.exists()) {
                    download(bean.getPath(), file);
                }
            }
            // listFiles returns null when the directory is missing, which counts as empty. Any
            // file not wanted is deleted, including leftover .part files.
            File[] cached = new File(context.getCacheDir(), "splash_advert").listFiles();
            for (File file : cached == null ? new File[0] : cached) {
                if (!wanted.contains(file)) {
                    file.delete();
                }
            }
            return wanted;
        }).subscribeOn(Schedulers.io()).subscribe(files -> {
        }, Throwable::printStackTrace);
    }

    private static void download(String url, File file) {
        Request request = new Request.Builder().url(url).build();
        // Uses the Retrofit client's call factory. execute blocks, which is fine here on the io
        // thread, and the try block closes the response.
        try (Response response = RetrofitManager.getInstance().getRetrofit().callFactory().newCall(request).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                // The whole body is read into memory before it is written. A response that is not
                // successful writes nothing.
                byte[] bytes = response.body().bytes();
                file.getParentFile().mkdirs();
                // Writing to ".part" and then renaming means the final name never points to a
                // half-written file. When the rename fails the part is removed, so the next
                // checkCache tries again.
                File part = new File(file.getPath() + ".part");
                try (FileOutputStream out = new FileOutputStream(part)) {
                    out.write(bytes);
                }
                if (!part.renameTo(file)) {
                    part.delete();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * In the background: fetches the ad config again and caches it as SplashAdLoader does.
     */
    public void requestAdvert() {
        // The parsed config is saved under the theme id that getCachedConfig reads. The app
        // context is used because this method takes none.
        RetrofitManager.getInstance().create(AdvertService.class)
                .getSplashConfig("https://ads.example/json/config/ad.adjson")
                .map(SplashAdParser::parse)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> new LocalDataManager(AppInfoUtils.getContext())
                        .saveSplashAD(AppThemeInstance.getInstance().getThemeId(), result), Throwable::printStackTrace);
    }
}
