// Part of the backend stand-in (see BackendServer): a channel's news pages, by its id or by its list file's path
// (/json/channel/<alias>/list.json, the alias of a channel of the site's tabs), from data/news/<channelId>.json (its
// header rows and its items; newest first when asked to sort by publish time), and the pages of the items of all channels that carry a label. Each page holds pageSize
// items from (page - 1) * pageSize; a page past the items is empty, and the page that reaches the end says so
// (noMore). Only a channel's first page brings the header rows, when asked. Also the lives' states
// (data/live/states.json) and their reservations, which are kept; and the bank's products by service code
// (data/bank/<code>.json); the short videos of a type by page (data/shortvideo/type<N>.json, 0 the praised ones).
package backend;

import static backend.BackendServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

class NewsRoutes {
    static void register(BackendServer server) {
        server.route("/news/list", request -> ok(news(server, request.param("channelId"), request)));
        // a channel's list file (its jsonPath): the news pages of the site's channel with that alias
        server.route("/json/channel/*", request -> ok(news(server, channelId(server, request.path.split("/")[3]), request)));
        server.route("/video/short/list", request -> {
            String type = request.param("shortVideoType");
            JsonElement videos = type == null || !type.matches("\\d+") ? null : server.data("shortvideo/type" + type + ".json");
            return ok(page(videos == null ? new JsonArray() : videos.getAsJsonArray(), request));
        });
        server.route("/live/states", request -> {
            JsonObject states = server.data("live/states.json").getAsJsonObject();
            JsonObject asked = new JsonObject();
            for (String id : String.valueOf(request.param("ids")).split(",")) {
                if (states.has(id)) {
                    asked.add(id, states.get(id));
                }
            }
            return ok(asked);
        });
        server.route("/live/advance", request -> {
            if (!server.data("live/states.json").getAsJsonObject().has(String.valueOf(request.param("liveId")))) {
                return null;
            }
            server.record("advance", request.params);
            return ok(null);
        });
        server.route("/bank/products", request -> {
            String code = request.param("serviceCode");
            return code == null || !code.matches("\\w+") ? null : server.data("bank/" + code + ".json");
        });
        server.route("/channel/list", request -> {
            String code = request.param("code");
            JsonElement list = code == null || !code.matches("[\\w-]+") ? null : server.data("channels/" + code + ".json");
            JsonObject result = new JsonObject();
            result.add("list", list == null ? new JsonArray() : list);
            return ok(result);
        });
        server.route("/news/label", request -> {
            JsonArray items = new JsonArray();
            File[] files = new File(server.dataDir(), "news").listFiles();
            Arrays.sort(files);
            for (File file : files) {
                for (JsonElement item : server.data("news/" + file.getName()).getAsJsonObject().getAsJsonArray("list")) {
                    JsonArray labels = item.getAsJsonObject().getAsJsonArray("labels");
                    if (labels != null && labels.contains(new JsonPrimitive(String.valueOf(request.param("codeNames"))))) {
                        items.add(item);
                    }
                }
            }
            return ok(page(items, request));
        });
    }

    private static JsonObject news(BackendServer server, String channelId, BackendServer.Request request) throws IOException {
        JsonElement channel = channelId == null || !channelId.matches("[\\w-]+") ? null : server.data("news/" + channelId + ".json");
        JsonArray items = channel == null ? new JsonArray() : channel.getAsJsonObject().getAsJsonArray("list");
        if ("publishTime".equals(request.param("sort"))) {
            List<JsonElement> sorted = new ArrayList<>(items.asList());
            sorted.sort(Comparator.comparing((JsonElement item) -> item.getAsJsonObject().get("publishTime").getAsString()).reversed());
            items = new JsonArray();
            sorted.forEach(items::add);
        }
        JsonObject result = page(items, request);
        if ("1".equals(request.params.getOrDefault("page", "1")) && "true".equals(request.param("headers"))
                && channel != null && channel.getAsJsonObject().has("headers")) {
            result.add("headers", channel.getAsJsonObject().get("headers"));
        }
        return result;
    }

    private static String channelId(BackendServer server, String alias) throws IOException {
        for (JsonElement foot : server.data("site.sitejson").getAsJsonObject().getAsJsonObject("appTheme").getAsJsonArray("footList")) {
            JsonArray channels = foot.getAsJsonObject().getAsJsonArray("channelList");
            for (JsonElement channel : channels == null ? new JsonArray() : channels) {
                if (alias.equals(channel.getAsJsonObject().get("alias").getAsString())) {
                    return channel.getAsJsonObject().get("id").getAsString();
                }
            }
        }
        return null;
    }

    private static JsonObject page(JsonArray items, BackendServer.Request request) {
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
        return result;
    }
}
