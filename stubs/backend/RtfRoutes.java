// Part of the backend stand-in (see BackendServer): radio and television live channels and programmes, from data/rtf.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class RtfRoutes {
    static final String SHARE_HOST = "https://share.news.example/rtf/";

    static void register(BackendServer server) {
        // the live channels of a type (3 television, 4 radio) from data/rtf/live-<rftType>.json; another type has none
        server.route("/rtf/live/list", request -> {
            String type = request.param("rftType");
            JsonElement live = type == null || !type.matches("\\d+") ? null : server.data("rtf/live-" + type + ".json");
            return BackendServer.ok(live == null ? new JsonArray() : live);
        });
        // a programme by programId, with share links for it and its on-demand items; an unknown id answers 404
        server.route("/rtf/program/info", request -> {
            String id = request.param("programId");
            for (JsonElement element : server.data("rtf/programs.json").getAsJsonArray()) {
                JsonObject program = element.getAsJsonObject().deepCopy();
                if (program.get("id").getAsString().equals(id)) {
                    program.addProperty("code", 200);
                    program.addProperty("shareUrl", SHARE_HOST + "program/" + id);
                    for (JsonElement vod : program.getAsJsonArray("vodList")) {
                        vod.getAsJsonObject().addProperty("shareUrl",
                                SHARE_HOST + "vod/" + vod.getAsJsonObject().get("id").getAsString());
                    }
                    return program;
                }
            }
            return Map.of("code", 404, "msg", "节目不存在");
        });
    }
}
