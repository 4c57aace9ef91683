// Stand-in for the Analysys analytics SDK (com.analysys), which no registry serves: only the members this project calls.
// After init, each tracked event is posted as JSON to the upload URL; placeholder hosts (*.example) go to the server
// that the app's setting "app.backend" names, as the app's own requests do. Before init, events are dropped.
package com.analysys;

import android.content.Context;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AnalysysAgent {
    private static final ExecutorService UPLOADS = Executors.newSingleThreadExecutor();
    private static volatile AnalysysConfig config;
    private static volatile String uploadUrl;

    public static void setDebugMode(Context context, int mode) {
    }

    public static void init(Context context, AnalysysConfig analysysConfig) {
        config = analysysConfig;
    }

    public static void setUploadURL(Context context, String url) {
        uploadUrl = url;
    }

    public static void track(Context context, String eventName, Map<String, Object> properties) {
        AnalysysConfig current = config;
        String url = uploadUrl;
        if (current == null || url == null) {
            return;
        }
        UPLOADS.execute(() -> {
            try {
                JSONObject event = new JSONObject();
                event.put("appKey", current.appKey);
                event.put("channel", current.channel);
                event.put("event", eventName);
                event.put("properties", new JSONObject(properties));
                event.put("time", System.currentTimeMillis());
                URL target = new URL(url);
                String backend = System.getProperty("app.backend", "");
                if (target.getHost().endsWith(".example") && !backend.isEmpty()) {
                    target = new URL(backend + target.getFile());
                }
                HttpURLConnection connection = (HttpURLConnection) target.openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(event.toString().getBytes(StandardCharsets.UTF_8));
                }
                connection.getResponseCode();
                connection.disconnect();
            } catch (Exception e) {
                // an event that cannot be sent is dropped
            }
        });
    }
}
