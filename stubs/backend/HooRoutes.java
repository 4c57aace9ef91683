// Part of the backend stand-in (see BackendServer): the mini-program server of the Hoo SDK. The apps
// of data/hoo/apps.json, each with its secret and version; a test may publish a new version with
// server.record("hoo-publish", {appIdentifier, version}). The host's configuration (data/hoo/config.json)
// travels Base64-encoded; a package is the zip of the app's folder data/hoo/<appIdentifier>/.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class HooRoutes {
    private static JsonObject app(BackendServer server, String appIdentifier) throws IOException {
        for (JsonElement element : server.data("hoo/apps.json").getAsJsonArray()) {
            JsonObject app = element.getAsJsonObject();
            if (app.get("appIdentifier").getAsString().equals(appIdentifier)) {
                return app;
            }
        }
        return null;
    }

    /** The app's package info, at its latest published version. */
    private static Map<String, Object> info(BackendServer server, JsonObject app) {
        String id = app.get("appIdentifier").getAsString();
        String version = app.get("version").getAsString();
        for (Map<String, String> publish : server.recorded("hoo-publish")) {
            if (id.equals(publish.get("appIdentifier"))) {
                version = publish.get("version");
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("appId", id);
        info.put("appName", app.get("appName").getAsString());
        info.put("iconUrl", app.get("iconUrl").getAsString());
        info.put("version", version);
        info.put("wgtPath", id + ".wgt");
        info.put("downloadUrl", "https://hoo.news.example/hoo/wgt/" + id + ".wgt");
        return info;
    }

    private static Map<String, Object> answer(int code, String message, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        if (data != null) {
            answer.put("data", data);
        }
        return answer;
    }

    private static Map<String, Object> refused() {
        return answer(401, "授权失败", null);
    }

    static void register(BackendServer server) {
        server.route("/hoo/config", request -> {
            JsonObject app = app(server, request.param("appId"));
            if (app == null || !app.get("appSecret").getAsString().equals(request.param("appSecret"))) {
                return refused();
            }
            String config = server.data("hoo/config.json").toString();
            return answer(200, "ok", Base64.getEncoder().encodeToString(config.getBytes(StandardCharsets.UTF_8)));
        });
        server.route("/hoo/wgt/info", request -> {
            JsonObject app = app(server, request.param("appIdentifier"));
            return app == null ? refused() : answer(200, "ok", info(server, app));
        });
        server.route("/hoo/app/detail", request -> {
            JsonObject app = app(server, request.param("appIdentifier"));
            return app == null ? refused() : answer(200, "ok", info(server, app));
        });
        // the installed version code against the latest: the newer package as "wgt", else nothing
        server.route("/hoo/wgt/check", request -> {
            JsonObject app = app(server, request.param("appIdentifier"));
            if (app == null) {
                return refused();
            }
            Map<String, Object> info = info(server, app);
            Map<String, Object> data = new LinkedHashMap<>();
            if (!info.get("version").equals(request.param("versionCode"))) {
                data.put("wgt", info);
            }
            return answer(200, "ok", data);
        });
        server.route("/hoo/wgt/*", request -> {
            String id = request.path.substring("/hoo/wgt/".length()).replace(".wgt", "");
            File folder = new File(server.dataDir(), "hoo/" + id);
            if (app(server, id) == null || !folder.isDirectory()) {
                return null;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                for (File file : List.of(folder.listFiles())) {
                    zip.putNextEntry(new ZipEntry(file.getName()));
                    zip.write(Files.readAllBytes(file.toPath()));
                    zip.closeEntry();
                }
            }
            return bytes.toByteArray();
        });
    }
}
