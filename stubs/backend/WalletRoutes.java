// Part of the backend stand-in (see BackendServer): the O2O wallet service, by user (data/wallet.json):
// a token for a user id, and by that token the card balances, the earnings and the coupons of a site (a
// coupon list holds each coupon's status; a page counts those of the asked status).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A user is found by userId as a key of wallet.json, or by utoken by scanning every user for an
 * equal token; an unknown user or token answers success false with no obj. The coupon total
 * compares each stored status, as text, with the status parameter, and a site without coupons
 * counts 0.
 */
class WalletRoutes {
    private static JsonObject byToken(BackendServer server, String utoken) throws IOException {
        for (Map.Entry<String, JsonElement> user : server.data("wallet.json").getAsJsonObject().entrySet()) {
            if (user.getValue().getAsJsonObject().get("utoken").getAsString().equals(utoken)) {
                return user.getValue().getAsJsonObject();
            }
        }
        return null;
    }

    private static Map<String, Object> answer(boolean success, Object obj) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", success);
        answer.put("msg", success ? "ok" : "未登录");
        if (obj != null) {
            answer.put("obj", obj);
        }
        return answer;
    }

    static void register(BackendServer server) {
        server.route("/api/user/token", request -> {
            JsonElement user = server.data("wallet.json").getAsJsonObject().get(String.valueOf(request.param("userId")));
            if (user == null) {
                return answer(false, null);
            }
            Map<String, Object> token = new LinkedHashMap<>();
            token.put("utoken", user.getAsJsonObject().get("utoken").getAsString());
            token.put("lesseeCode", user.getAsJsonObject().get("lesseeCode").getAsString());
            return answer(true, token);
        });
        server.route("/api/user/info", request -> {
            JsonObject user = byToken(server, request.param("utoken"));
            return user == null ? answer(false, null) : answer(true, Map.of("cardAccountBalanceList", user.get("cards")));
        });
        server.route("/api/coin/statics", request -> {
            JsonObject user = byToken(server, request.param("utoken"));
            return user == null ? answer(false, null)
                    : answer(true, Map.of("balance", user.get("cash").getAsDouble(), "todayCoin", user.get("todayCoin").getAsInt()));
        });
        server.route("/api/coupon/list", request -> {
            JsonObject user = byToken(server, request.param("utoken"));
            if (user == null) {
                return answer(false, null);
            }
            int total = 0;
            JsonElement coupons = user.getAsJsonObject("coupons").get(request.param("site"));
            if (coupons != null) {
                for (JsonElement status : coupons.getAsJsonArray()) {
                    if (String.valueOf(status.getAsInt()).equals(request.param("status"))) {
                        total++;
                    }
                }
            }
            Map<String, Object> answer = answer(true, null);
            answer.put("total", total);
            return answer;
        });
    }
}
