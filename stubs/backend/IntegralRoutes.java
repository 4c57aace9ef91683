// Part of the backend stand-in (see BackendServer): points tasks and awards, the coin SDK's event logs and the O2O
// identity exchange. Awards follow integral/tasks.json of the data folder and what was awarded before.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

class IntegralRoutes {
    private static JsonObject task(BackendServer server, String code) throws java.io.IOException {
        for (JsonElement task : server.data("integral/tasks.json").getAsJsonArray()) {
            if (task.getAsJsonObject().get("code").getAsString().equals(code)) {
                return task.getAsJsonObject();
            }
        }
        return null;
    }

    static void register(BackendServer server) {
        // the task of an action code
        server.route("/integral/task", request -> task(server, request.param("code")));
        // an award: the task's points while the user has times left today and, for a content, not for it before;
        // power 1 while more can be earned today
        server.route("/integral/add", request -> {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            String code = request.param("code");
            JsonObject task = task(server, code);
            int times = task == null ? 0 : task.get("times").getAsInt();
            int given = 0;
            boolean contentDone = false;
            for (Map<String, String> award : server.recorded("integral")) {
                if (award.get("userId").equals(request.param("userId")) && award.get("code").equals(code)
                        && award.get("time").startsWith(time.substring(0, 10)) && !"0".equals(award.get("integral"))) {
                    given++;
                    contentDone |= request.param("contentId") != null && request.param("contentId").equals(award.get("contentId"));
                }
            }
            int integral = given < times && !contentDone ? task.get("integral").getAsInt() : 0;
            Map<String, String> award = new LinkedHashMap<>(request.params);
            award.put("integral", String.valueOf(integral));
            award.put("time", time);
            server.record("integral", award);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", code);
            answer.put("integral", integral);
            answer.put("power", given + (integral > 0 ? 1 : 0) < times ? 1 : 0);
            answer.put("time", time);
            return answer;
        });
        // the coin SDK's event logs (its default paths)
        server.route("/sdk/log/*", request -> {
            server.record("coin", request.params);
            return Map.of("code", 200, "msg", "ok");
        });
        // the signed-in user's identity for another service
        server.route("/o2o/login/exchange", request -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            String userId = request.param("userId");
            answer.put("success", userId != null && !userId.isEmpty());
            if (Objects.equals(answer.get("success"), true)) {
                server.record("o2o", request.params);
                Map<String, String> data = new LinkedHashMap<>();
                data.put("timeStamp", String.valueOf(System.currentTimeMillis()));
                data.put("params", Base64.getEncoder().encodeToString(("userId=" + userId + "&appKey=" + request.param("appKey")
                        + "&application=" + request.param("application")).getBytes()));
                answer.put("msg", data);
            }
            return answer;
        });
    }
}
