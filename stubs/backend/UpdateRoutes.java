// Part of the backend stand-in (see BackendServer): the app update check, answered from the version the app sends.
package backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class UpdateRoutes {
    static void register(BackendServer server) {
        // ?version=<installed>: a newer release is offered when there is one, forced below the minimum version
        server.route("/app/update/check", request -> {
            JsonObject release = server.data("update.json").getAsJsonObject();
            String version = request.param("version") == null ? "" : request.param("version");
            boolean newer = compare(version, release.get("latest").getAsString()) < 0;
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("update", newer ? "Yes" : "No");
            if (newer) {
                answer.put("new_version", release.get("latest").getAsString());
                answer.put("apk_file_url", release.get("apk").getAsString());
                answer.put("update_log", release.get("notes").getAsString());
                answer.put("target_size", release.get("size").getAsString());
                answer.put("constraint", compare(version, release.get("minimum").getAsString()) < 0);
            }
            return answer;
        });
    }

    /** Dotted versions compared part by part as numbers ("1.10" after "1.9"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = part(x, i) - part(y, i);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        return i < parts.length && parts[i].matches("\\d+") ? Integer.parseInt(parts[i]) : 0;
    }
}
