package com.dravator.basic.common.base;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * Base of the app's Application: keeps the running instance for code that has no Context at hand,
 * starts the routing that every screen uses and gives the lists their refresh header and footer.
 */
public class Base2Application extends Application {
    /**
     * The route tables (ARouter's own and the app's), as ARouter's register plugin would list them.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$module_main",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$module_news",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$module_me",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$module_uar_wst",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$module_uar_wst",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$module_hoo_websdk",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$module_hoo_websdk",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$module_tts",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$module_tts",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$module_scan_huawei",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$module_scan_huawei",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$module_dao",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$module_dao",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$module_uniapp",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$module_uniapp",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$module_stt",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$module_stt",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$module_rft",
    };

    private static Base2Application instance;

    public static Base2Application instance() {
        return instance;
    }

    /** Whether the list pictures have round corners: they do in the card look of the lists (list style 2). */
    public boolean isRoundImg() {
        return com.dravator.basic.dao.appConfig.AppThemeInstance.getInstance().getThemeConfig().getListStyle() == 2;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        listRouteTables();
        ARouter.init(this);
        // the lists' refresh header (in the theme colour) and load-more footer
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new SmartRefreshHeaderView(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    /**
     * ARouter finds its tables by scanning the APK's dex files, or, for an app version it has seen,
     * in its cache of that scan. There are no dex files to scan here, so the cache is given the tables.
     */
    private void listRouteTables() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            Set<String> tables = new HashSet<>();
            for (String table : ROUTE_TABLES) {
                tables.add(table);
            }
            getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, tables)
                    .putString(Consts.LAST_VERSION_NAME, info.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                    .apply();
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
