// Stand-in for the XY cloud coin-count SDK (com.dravator.client.count), which no registry serves: the members the app
// calls. After init, each event goes as JSON to the log host: events of type "shop" to the shop log path, the others
// to the log path (the SDK's default paths unless initApiPath names others). Before its first event the SDK asks the
// app for the user's identity (uniqueIdRequest); events wait for it and then carry its timeStamp and params. Placeholder
// hosts (*.example) go to the server that the app's setting "app.backend" names, as the app's own requests do.
// The SDK's own init request and its signing with the secret key are not made.
package com.dravator.client.count;

import android.app.Application;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class XYCloudCountManager {
    private static final ExecutorService UPLOADS = Executors.newSingleThreadExecutor();
    public static volatile boolean isInit;
    public static String ossHost;
    public static UniqueIdRequest uniqueIdRequest;
    private static String appKey;
    private static String channelId;
    private static String secretKey;
    private static String apiHost;
    private static String logHost;
    private static String initPath = "clapi/sdk/init";
    private static String logPath = "sdk/log/acceptLog";
    private static String shopLogPath = "sdk/log/shop/acceptLog";
    private static boolean debug;
    /** The user's identity, null until the app has handed it over. */
    private static String timeStamp;
    private static String identity;
    private static boolean requesting;
    private static final List<JSONObject> waiting = new ArrayList<>();

    public static void init(Application application, String appKey, String channelId, String secretKey) {
        XYCloudCountManager.appKey = appKey;
        XYCloudCountManager.channelId = channelId;
        XYCloudCountManager.secretKey = secretKey;
        isInit = true;
    }

    public static void initApiHost(String apiHost, String logHost) {
        XYCloudCountManager.apiHost = apiHost;
        XYCloudCountManager.logHost = logHost;
    }

    public static void initApiPath(String init, String log, String shopLog) {
        initPath = init;
        logPath = log;
        shopLogPath = shopLog;
    }

    public static void setDebug(boolean debug) {
        XYCloudCountManager.debug = debug;
    }

    public static void onEvent(String event, HashMap<String, String> params) {
        if (!isInit) {
            return;
        }
        JSONObject record = new JSONObject(params);
        try {
            record.put("event", event);
            record.put("appKey", appKey);
            record.put("channelId", channelId);
            record.put("time", System.currentTimeMillis());
        } catch (Exception ignored) {
        }
        UniqueIdRequest request;
        synchronized (waiting) {
            if (identity != null || uniqueIdRequest == null) {
                send(record);
                return;
            }
            waiting.add(record);
            if (requesting) {
                return;
            }
            requesting = true;
            request = uniqueIdRequest;
        }
        request.onRequest((stamp, params1) -> {
            synchronized (waiting) {
                timeStamp = stamp;
                identity = params1;
                requesting = false;
                for (JSONObject waited : waiting) {
                    send(waited);
                }
                waiting.clear();
            }
        });
    }

    private static void send(JSONObject record) {
        String host = logHost;
        String path = "shop".equals(record.optString("eventType")) ? shopLogPath : logPath;
        if (timeStamp != null) {
            try {
                record.put("timeStamp", timeStamp);
                record.put("params", identity);
            } catch (Exception ignored) {
            }
        }
        UPLOADS.execute(() -> {
            try {
                URL target = new URL(host.endsWith("/") ? host + path : host + "/" + path);
                String backend = System.getProperty("app.backend", "");
                if (target.getHost().endsWith(".example") && !backend.isEmpty()) {
                    target = new URL(backend + target.getFile());
                }
                HttpURLConnection connection = (HttpURLConnection) target.openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(record.toString().getBytes(StandardCharsets.UTF_8));
                }
                connection.getResponseCode();
                connection.disconnect();
            } catch (Exception e) {
                // an event that cannot be sent is dropped
            }
        });
    }
}
