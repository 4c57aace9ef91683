// Part of the backend stand-in (see BackendServer): user profiles by id.
package backend;

import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A user whose id equals userId comes back whole under data with code 200; otherwise code 404.
 */
class UserRoutes {
    static void register(BackendServer server) {
        server.route("/user/info", request -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            for (JsonElement user : server.data("users.json").getAsJsonArray()) {
                if (user.getAsJsonObject().get("id").getAsString().equals(request.param("userId"))) {
                    answer.put("code", 200);
                    answer.put("msg", "ok");
                    answer.put("data", user);
                    return answer;
                }
            }
            answer.put("code", 404);
            answer.put("msg", "用户不存在");
            return answer;
        });
    }
}
