/*
 * Keeps ready-made PooledWebView instances in a process-wide pool so callers can take a view
 * instead of building one. init records the application, the default view class and its factory,
 * then preload fills the idle list up to poolSize; init has to run before setPoolSize or acquire,
 * since both rely on the factory. acquire hands out default-class views from idleViews and other
 * classes from viewsByClass, creating views when a list is empty, and binds the caller's context;
 * recycle releases a view against the application and files it under its runtime class. destroyAll
 * destroys and empties every list.
 */
package app.webview.pool;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.zenbefen.android.hoowebsdk.webview.DefaultWebView;

import webcore.PooledWebView;
import webcore.WebViewFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class WebViewPool {
    private Application application;
    private WebViewFactory factory;
    /**
     * Target count of idle default views for preload, kept within 1 to 10 by setPoolSize.
     */
    private int poolSize = 3;
    private ArrayList<PooledWebView> idleViews = new ArrayList<>();
    /**
     * Compared by identity with requested types and with view.getClass(), so a subclass of it is
     * pooled separately in viewsByClass.
     */
    private Class<? extends PooledWebView> defaultViewClass = DefaultWebView.class;
    private final Map<Class<? extends PooledWebView>, ArrayList<PooledWebView>> viewsByClass = new HashMap<>();
    /**
     * Factories for non-default classes, used by acquire only when no recycled view of that class
     * is available; a class with no entry makes acquire throw.
     */
    private final Map<Class<? extends PooledWebView>, WebViewFactory> factoriesByClass = new HashMap<>();
    /**
     * Passed to every factory create call, so changing it affects only views created afterwards.
     */
    private String startUrl;

    private static class PoolHolder {
        private static final WebViewPool instance = new WebViewPool();

        static WebViewPool getInstance() {
            return instance;
        }
    }

    private WebViewPool() {

    }

    public static WebViewPool getInstance() {
        return PoolHolder.getInstance();
    }

    /**
     * 取webview实例
     *
     * @param context 上下文
     * @param type    具体view类型
     * @param <T>     具体的继承PooledWebView类型
     * @return 取到的wbview实例
     */
    public <T extends PooledWebView> PooledWebView acquire(Context context, Class<T> type) {
        // Runs for every request, whatever the type, so a non-default request on an empty idle
        // list also leaves one new default view there. The caller's context, not the application,
        // is used for this view.
        if (idleViews.isEmpty() && factory != null) {
            idleViews.add(factory.create(context, startUrl));
        }

        PooledWebView webView;
        if (type == defaultViewClass) {
            // Needs init to have set a factory: with no factory and no idle view, remove(0) throws
            // IndexOutOfBoundsException.
            webView = idleViews.remove(0);
        } else {
            ArrayList<PooledWebView> typedViews = viewsByClass.get(type);
            if (typedViews == null) {
                typedViews = new ArrayList<>();
            }

            // The new, still empty list is stored in the map here; the created view joins a list
            // only when it is recycled.
            if (typedViews.isEmpty()) {
                WebViewFactory providerFactory = factoriesByClass.get(type);
                if (providerFactory == null) {
                    throw new RuntimeException("A factory of this type could not be found: " + type);
                }
                webView = providerFactory.create(context, startUrl);
                viewsByClass.put(type, typedViews);
            } else {
                webView = typedViews.remove(0);
            }
        }
        // Both the context wrapper's base context and the view are rebound to the caller's
        // context, the counterpart of recycle calling release with the application.
        webView.getContextWrapper().setBaseContext(context);
        webView.attachContext(context);
        return webView;
    }

    private void preload() {
        // num is zero or negative when enough views are idle, and then nothing is created.
        // Example: poolSize 3 with one idle view creates two, using the application context.
        int num = poolSize - idleViews.size();
        if (factory == null) {
            throw new RuntimeException("main factory must be initialized!!!");
        }
        for (int i = 0; i < num; i++) {
            idleViews.add(factory.create(application, startUrl));
        }
    }

    /**
     * Destroys idle views first, then each per-class list; every class key is removed even when
     * destroyViews stopped early on an exception.
     */
    public void destroyAll() {
        destroyViews(idleViews);
        Iterator<Class<? extends PooledWebView>> types = viewsByClass.keySet().iterator();
        while (types.hasNext()) {
            ArrayList<PooledWebView> views = viewsByClass.get(types.next());
            destroyViews(views);
            types.remove();
        }
    }

    /**
     * Clamps to 1..10 and refills at once: 15 becomes 10, 0 or a negative value becomes 1, 4 stays
     * 4. Shrinking does not remove idle views.
     */
    public void setPoolSize(int size) {
        if (size > 10) {
            poolSize = 10;
        } else {
            poolSize = Math.max(size, 1);
        }
        preload();
    }

    public void init(Application application, Class<? extends PooledWebView> defaultViewClass,
                     WebViewFactory defaultFactory) {
        this.application = application;
        this.defaultViewClass = defaultViewClass;
        this.factory = defaultFactory;
        preload();
    }

    /**
     * 回收view
     *
     * @param view 回收的view
     */
    public void recycle(PooledWebView view) {
        // Views are appended without any size limit; poolSize only bounds preload.
        Log.d("HogeWebViewPool", "recycle:" + view);
        view.release(application);
        Class<? extends PooledWebView> type = view.getClass();
        if (defaultViewClass == type) {
            idleViews.add(view);
        } else {
            ArrayList<PooledWebView> typedViews = viewsByClass.get(type);
            if (typedViews != null) {
                typedViews.add(view);
            } else {
                typedViews = new ArrayList<>();
                typedViews.add(view);
                viewsByClass.put(type, typedViews);
            }
        }
    }

    public void setStartUrl(String url) {
        startUrl = url;
    }

    /**
     * Each view is destroyed and then removed; an exception is logged and ends the loop, leaving
     * that view and the rest in the list.
     */
    private void destroyViews(ArrayList<PooledWebView> views) {
        try {
            Iterator<PooledWebView> iterator = views.iterator();
            while (iterator.hasNext()) {
                PooledWebView v = iterator.next();
                v.destroy();
                iterator.remove();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
