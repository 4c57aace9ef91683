/*
 * Process-wide map from handler name to JsHandler, shared by every BridgeWebView, which looks up
 * incoming calls in the live map returned by getHandlers. The holder class creates the single
 * instance on the first getInstance call.
 */
package app.webview.pool;

import jsbridge.JsHandler;

import java.util.HashMap;
import java.util.Map;

public class HandlerRegistry {

    private final Map<String, JsHandler> handlers = new HashMap<>();

    private static class HandlerHolder {
        private static final HandlerRegistry instance = new HandlerRegistry();

        static HandlerRegistry getInstance() {
            return instance;
        }
    }

    private HandlerRegistry() {

    }

    public static HandlerRegistry getInstance() {
        return HandlerHolder.getInstance();
    }

    public Map<String, JsHandler> getHandlers() {
        return handlers;
    }

    /**
     * A repeated name replaces the earlier handler for all views; BridgeWebView.registerHandler
     * filters out null handlers before calling this.
     */
    public void registerHandler(String handlerName, JsHandler handler) {
        handlers.put(handlerName, handler);
    }

    /**
     * Copies each entry through registerHandler, so same-named entries overwrite existing ones.
     */
    public void registerHandlers(Map<String, JsHandler> handlers) {
        for (String key : handlers.keySet()) {
            registerHandler(key, handlers.get(key));
        }
    }
}
