// Part of the backend stand-in (see BackendServer): a channel's news pages, from data/news/<channelId>.json (its
// header rows and its items). Each page holds pageSize items from (page - 1) * pageSize; a page past the items is
// empty, and the page that reaches the end says so (noMore). Only the first page brings the header rows, when asked.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class NewsRoutes {
    static void register(BackendServer server) {
        server.route("/news/list", request -> {
            String channelId = request.param("channelId");
            JsonElement channel = channelId == null || !channelId.matches("[\\w-]+") ? null : server.data("news/" + channelId + ".json");
            JsonArray items = channel == null ? new JsonArray() : channel.getAsJsonObject().getAsJsonArray("list");
            int page = Integer.parseInt(request.params.getOrDefault("page", "1"));
            int size = Integer.parseInt(request.params.getOrDefault("pageSize", "10"));
            int from = Math.max(0, (page - 1) * size);
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(items.size(), from + size); i++) {
                list.add(items.get(i));
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            result.addProperty("noMore", from + size >= items.size());
            if (page == 1 && "true".equals(request.param("headers")) && channel != null && channel.getAsJsonObject().has("headers")) {
                result.add("headers", channel.getAsJsonObject().get("headers"));
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", 200);
            answer.put("msg", "ok");
            answer.put("data", result);
            return answer;
        });
    }
}
