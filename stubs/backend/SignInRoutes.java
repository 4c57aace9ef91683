// Part of the backend stand-in (see BackendServer): sign-in rules of an activity and the activity's short info.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class SignInRoutes {
    static void register(BackendServer server) {
        // /sign/activity/<cid>/publish/index.json: the rule list of that activity set
        server.route("/sign/activity/*", request -> {
            String[] parts = request.path.split("/");
            return parts.length == 6 && "publish".equals(parts[4]) ? server.data("sign/" + parts[3] + "/rules.json") : null;
        });
        // the activity by id, for one of its rules
        server.route("/signapi/sign/getSimpleInfoById", request -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            for (JsonElement element : server.data("sign/activities.json").getAsJsonArray()) {
                JsonObject activity = element.getAsJsonObject();
                if (activity.get("id").getAsString().equals(request.param("activityId"))) {
                    boolean ruled = activity.getAsJsonArray("ruleIds").toString().contains("\"" + request.param("ruleId") + "\"");
                    answer.put("code", ruled ? 0 : 2);
                    answer.put("msg", ruled ? "ok" : "规则不属于该活动");
                    if (ruled) {
                        JsonObject data = activity.deepCopy();
                        data.remove("ruleIds");
                        data.addProperty("ruleId", request.param("ruleId"));
                        answer.put("data", data);
                    }
                    return answer;
                }
            }
            answer.put("code", 1);
            answer.put("msg", "活动不存在");
            return answer;
        });
    }
}
