// Stand-in for com.vector.update_app.HttpManager (AppUpdate library, not served by the registry): the app's
// network for the update check; only the request the stand-in's UpdateAppManager makes.
package com.vector.update_app;

import java.util.Map;

public interface HttpManager {
    void asyncGet(String url, Map<String, String> params, Callback callBack);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }
}
