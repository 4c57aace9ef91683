// Part of the backend stand-in (see BackendServer): binding a user to a street (template TCOM018, the community
// streets) or a department (TCOM019, data/bind/departments.json) for a ranking activity; bindings are kept in order.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

class BindRoutes {
    private static JsonElement options(BackendServer server, String template) throws IOException {
        if ("TCOM018".equals(template)) {
            return server.data("community/streets.json").getAsJsonObject().get("streets");
        }
        return "TCOM019".equals(template) ? server.data("bind/departments.json") : null;
    }

    static void register(BackendServer server) {
        server.route("/bind/options", request -> {
            JsonElement options = options(server, request.param("template"));
            return options == null ? null : Map.of("code", 200, "msg", "ok", "data", options);
        });
        server.route("/bind/save", request -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            String userId = request.param("userId");
            JsonElement options = options(server, request.param("template"));
            JsonObject option = null;
            for (JsonElement element : options == null ? new com.google.gson.JsonArray() : options.getAsJsonArray()) {
                if (element.getAsJsonObject().get("id").getAsString().equals(request.param("optionId"))) {
                    option = element.getAsJsonObject();
                }
            }
            if (userId == null || userId.isEmpty()) {
                answer.put("code", 401);
                answer.put("msg", "请先登录");
            } else if (option == null) {
                answer.put("code", 404);
                answer.put("msg", "没有这一项");
            } else {
                server.record("bind", request.params);
                answer.put("code", 200);
                answer.put("msg", "ok");
            }
            return answer;
        });
    }
}
