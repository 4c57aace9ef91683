/*
 * Process-wide holder of a SparseArray mapping int keys to ViewProvider instances for
 * PooledWebView, created lazily by the holder class on the first getInstance call.
 * getViewFactories returns the live array, so callers add and read providers on it directly.
 */
package app.webview.pool;

import android.util.SparseArray;

import webcore.PooledWebView;
import webcore.ViewProvider;

public class ViewFactoryRegistry {
    private final SparseArray<ViewProvider<PooledWebView>> viewFactories = new SparseArray<>();

    private static class RegistryHolder {
        private static final ViewFactoryRegistry instance = new ViewFactoryRegistry();

        static ViewFactoryRegistry getInstance() {
            return instance;
        }
    }

    private ViewFactoryRegistry() {

    }

    public static ViewFactoryRegistry getInstance() {
        return RegistryHolder.getInstance();
    }

    public SparseArray<ViewProvider<PooledWebView>> getViewFactories() {
        return viewFactories;
    }
}
