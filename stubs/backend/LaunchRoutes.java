// Part of the backend stand-in (see BackendServer): what the post-launch tasks fetch (site template cover, pop news, hot words).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class LaunchRoutes {
    static void register(BackendServer server) {
        // /json/<name>-template.json: that site template's settings
        server.route("/json/yw-template.json", request -> {
            String name = request.path.substring("/json/".length(), request.path.length() - "-template.json".length());
            return server.data("templates.json").getAsJsonObject().get(name);
        });
        // /json/pop/<siteId>.json: the pops of that site, in file order
        server.route("/json/pop/*", request -> {
            String siteId = request.path.substring("/json/pop/".length()).replace(".json", "");
            JsonArray pops = new JsonArray();
            for (JsonElement element : server.data("pop/pops.json").getAsJsonArray()) {
                JsonObject pop = element.getAsJsonObject().deepCopy();
                if (siteId.equals(pop.remove("siteId").getAsString())) {
                    pops.add(pop);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("data", pops);
            return answer;
        });
        // hot words: the most searched words first, at most 10
        server.route("/search/hotWords", request -> {
            List<JsonObject> words = new ArrayList<>();
            for (JsonElement element : server.data("search/searches.json").getAsJsonArray()) {
                words.add(element.getAsJsonObject());
            }
            words.sort((a, b) -> Integer.compare(b.get("count").getAsInt(), a.get("count").getAsInt()));
            List<Map<String, Object>> answer = new ArrayList<>();
            for (JsonObject word : words.subList(0, Math.min(10, words.size()))) {
                answer.add(Map.of("word", word.get("word").getAsString(), "hot", word.get("count").getAsInt()));
            }
            return answer;
        });
    }
}
