// Part of the backend stand-in (see BackendServer): the news items that match a search keyword, from the channels of
// data/news/ (one channel when channelId names it, else all). searchType 1 matches titles only, otherwise titles and
// summaries; pageNum pages of pageSize items.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Matching is a case-sensitive substring test on the title, plus the summary unless searchType is
 * 1, so an empty keyword finds nothing; files go in sorted name order, and the page comes wrapped
 * with code 200, noMore true once it reaches the last match.
 */
class SearchRoutes {
    static void register(BackendServer server) {
        server.route("/news/search", request -> {
            String keyword = request.params.getOrDefault("keyword", "");
            String channelId = request.param("channelId");
            boolean titleOnly = "1".equals(request.param("searchType"));
            File[] files = new File(server.dataDir(), "news").listFiles((dir, name) -> name.endsWith(".json"));
            Arrays.sort(files);
            JsonArray found = new JsonArray();
            for (File file : files) {
                if (channelId != null && !file.getName().equals(channelId + ".json")) {
                    continue;
                }
                for (JsonElement element : server.data("news/" + file.getName()).getAsJsonObject().getAsJsonArray("list")) {
                    JsonObject item = element.getAsJsonObject();
                    String text = string(item, "title") + (titleOnly ? "" : string(item, "summary"));
                    if (!keyword.isEmpty() && text.contains(keyword)) {
                        found.add(item);
                    }
                }
            }
            int page = Integer.parseInt(request.params.getOrDefault("pageNum", "1"));
            int size = Integer.parseInt(request.params.getOrDefault("pageSize", "10"));
            int from = Math.max(0, (page - 1) * size);
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(found.size(), from + size); i++) {
                list.add(found.get(i));
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            result.addProperty("noMore", from + size >= found.size());
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", 200);
            answer.put("msg", "ok");
            answer.put("data", result);
            return answer;
        });
    }

    private static String string(JsonObject item, String name) {
        return item.has(name) && item.get(name).isJsonPrimitive() ? item.get(name).getAsString() : "";
    }
}
