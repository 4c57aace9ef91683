package share;

import java.util.Map;

import app.webview.pool.HandlerRegistry;
import jsbridge.JsHandler;

/**
 * The web SDK's share hook and the registration of the host's JS bridge handlers.
 */
public class ShareManager {
    public static ShareHandler shareHandler = new ShareHandler();
    private static final ShareManager INSTANCE = new ShareManager();

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public void registerJsHandlers(Map<String, JsHandler> handlers) {
        HandlerRegistry.getInstance().registerHandlers(handlers);
    }
}
