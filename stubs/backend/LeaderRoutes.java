// Part of the backend stand-in (see BackendServer): the leader pages' data, from data/leader/leaders.json: a leader
// channel's leaders (by channelId, in file order) and one leader's detail (by leaderId; an unknown id answers 404).
package backend;

import static backend.BackendServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Both handlers look through leaders.json and match ids as strings; the detail handler renames
 * name, job and photo to the app's field names and sets isShowDetail to 1 only when detailHtml is
 * present.
 */
class LeaderRoutes {
    static void register(BackendServer server) {
        server.route("/leader/list", request -> {
            JsonArray leaders = new JsonArray();
            for (JsonElement leader : server.data("leader/leaders.json").getAsJsonArray()) {
                if (leader.getAsJsonObject().get("channelId").getAsString().equals(request.param("channelId"))) {
                    leaders.add(leader);
                }
            }
            return ok(leaders);
        });
        server.route("/leader/detail", request -> {
            for (JsonElement element : server.data("leader/leaders.json").getAsJsonArray()) {
                JsonObject leader = element.getAsJsonObject();
                if (leader.get("id").getAsString().equals(request.param("leaderId"))) {
                    JsonObject detail = new JsonObject();
                    detail.add("leaderName", leader.get("name"));
                    detail.add("administrativeLevel", leader.get("job"));
                    detail.add("leaderIcon", leader.get("photo"));
                    detail.add("jobIntroduction", leader.get("jobIntroduction"));
                    detail.add("detailHtml", leader.get("detailHtml"));
                    detail.addProperty("isShowDetail", leader.has("detailHtml") ? 1 : 0);
                    return ok(detail);
                }
            }
            return null;
        });
    }
}
