// Part of the backend stand-in (see BackendServer): the splash ad config and the ad system's splash ads, computed
// from data/advert/ads.json and the ads a test adds (recorded as "advert"). Time windows are left to the app.
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class AdvertRoutes {
    static void register(BackendServer server) {
        // the app's splash config: the ads for every site, videos and pictures apart
        server.route("/json/config/ad.adjson", request -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("osAd", server.data("advert/ads.json").getAsJsonObject().get("osAd").getAsBoolean());
            answer.put("videoList", ads(server, "all", "video"));
            answer.put("picList", ads(server, "all", "image"));
            return answer;
        });
        // the ad system: the ads for the requesting site and for every site
        server.route("/advert/splash", request -> Map.of("code", 200, "data", ads(server, request.param("siteId"), null)));
    }

    private static List<JsonObject> ads(BackendServer server, String siteId, String type) throws IOException {
        List<JsonObject> all = new ArrayList<>();
        server.data("advert/ads.json").getAsJsonObject().getAsJsonArray("ads").forEach(ad -> all.add(ad.getAsJsonObject()));
        server.recorded("advert").forEach(ad -> all.add(BackendServer.GSON.toJsonTree(ad).getAsJsonObject()));
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject ad : all) {
            String site = ad.get("siteId").getAsString();
            if ((site.equals("all") || site.equals(siteId)) && (type == null || type.equals(ad.get("type").getAsString()))) {
                kept.add(ad);
            }
        }
        return kept;
    }
}
