// Part of the backend stand-in (see BackendServer): the community endpoints (channels, neighbor posts, communities,
// streets). Answers are computed from data/community/*.json and what the app has posted: praises, comments, follows
// and published posts.
package backend;

import static backend.BackendServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class CommunityRoutes {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    static void register(BackendServer server) {
        server.route("/community/channels", request -> ok(server.data("community/channels.json")));
        server.route("/community/channel", request -> top(find(server.data("community/channels.json"), request.param("channelId"))));
        server.route("/community/list", request -> ok(page(filter(posts(server), "channelId", request.param("channelId")), request)));
        server.route("/community/search", request -> {
            String keyword = required(request, "keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject post : posts(server)) {
                if (post.get("content").getAsString().contains(keyword)) {
                    found.add(post);
                }
            }
            return ok(page(found, request));
        });
        server.route("/community/neighbor/detail", request -> top(post(server, request.param("id"))));
        server.route("/community/neighbor/comments", request -> {
            JsonObject post = post(server, request.param("id"));
            if (post != null) {
                List<JsonObject> comments = new ArrayList<>();
                post.getAsJsonArray("comments").forEach(c -> comments.add(c.getAsJsonObject()));
                post.add("comments", BackendServer.GSON.toJsonTree(page(comments, request)));
            }
            return top(post);
        });
        server.route("/community/neighbor/praise", request -> {
            if (post(server, request.param("id")) == null) {
                return null;
            }
            server.record("praise", request.params);
            return top(post(server, request.param("id")));
        });
        server.route("/community/neighbor/comment", request -> {
            required(request, "content");
            if (post(server, request.param("id")) == null) {
                return null;
            }
            server.record("comment", request.params);
            return ok(null);
        });
        server.route("/community/neighbor/publish", request -> {
            List<String> files = parseMultipart(request);
            required(request, "communityId");
            required(request, "content");
            Map<String, String> post = new LinkedHashMap<>(request.params);
            post.put("files", String.join("/", files));
            server.record("publish", post);
            return ok(null);
        });
        server.route("/community/detail", request -> {
            JsonObject community = find(server.data("community/communities.json"), request.param("communityId"));
            if (community == null) {
                return null;
            }
            Set<String> followers = followers(server, community.get("id").getAsString());
            community.addProperty("followCount", community.get("followCount").getAsInt() + followers.size());
            community.addProperty("followed", followers.contains(user(request)));
            return ok(community);
        });
        server.route("/community/follow", request -> follow(server, request, true));
        server.route("/community/follow/cancel", request -> follow(server, request, false));
        server.route("/community/street/groups", request -> ok(server.data("community/streets.json").getAsJsonObject().get("groups")));
        server.route("/community/street/group", request -> ok(filter(streets(server), "groupId", required(request, "groupId"))));
        server.route("/community/street/mine", request -> {
            Set<String> streetIds = new LinkedHashSet<>();
            for (JsonElement community : server.data("community/communities.json").getAsJsonArray()) {
                String id = community.getAsJsonObject().get("id").getAsString();
                if (followers(server, id).contains(user(request))) {
                    streetIds.add(community.getAsJsonObject().get("streetId").getAsString());
                }
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject street : streets(server)) {
                if (streetIds.contains(street.get("id").getAsString())) {
                    mine.add(street);
                }
            }
            return ok(mine);
        });
        server.route("/community/street/specify", request -> {
            double longitude = Double.parseDouble(required(request, "longitude"));
            double latitude = Double.parseDouble(required(request, "latitude"));
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonObject street : streets(server)) {
                double dx = street.get("longitude").getAsDouble() - longitude;
                double dy = street.get("latitude").getAsDouble() - latitude;
                if (dx * dx + dy * dy < best) {
                    best = dx * dx + dy * dy;
                    nearest = street;
                }
            }
            return ok(nearest);
        });
    }

    private static Object follow(BackendServer server, BackendServer.Request request, boolean followed) throws IOException {
        if (find(server.data("community/communities.json"), request.param("communityId")) == null) {
            return null;
        }
        Map<String, String> action = new LinkedHashMap<>(request.params);
        action.put("followed", String.valueOf(followed));
        server.record("follow", action);
        return ok(null);
    }

    /** The users whose last follow action on the community was a follow. */
    private static Set<String> followers(BackendServer server, String communityId) {
        Set<String> users = new LinkedHashSet<>();
        for (Map<String, String> action : server.recorded("follow")) {
            if (communityId.equals(action.get("communityId"))) {
                String user = action.getOrDefault("userId", "");
                if (Boolean.parseBoolean(action.get("followed"))) {
                    users.add(user);
                } else {
                    users.remove(user);
                }
            }
        }
        return users;
    }

    /** Published posts (newest first, ids n1, n2...) then the data's, with praises and comments counted in. */
    private static List<JsonObject> posts(BackendServer server) throws IOException {
        List<JsonObject> posts = new ArrayList<>();
        List<Map<String, String>> published = server.recorded("publish");
        for (int i = published.size() - 1; i >= 0; i--) {
            Map<String, String> fields = published.get(i);
            JsonObject post = new JsonObject();
            post.addProperty("id", "n" + (i + 1));
            post.addProperty("communityId", fields.get("communityId"));
            post.addProperty("channelId", fields.get("channelId"));
            post.addProperty("content", fields.get("content"));
            post.addProperty("praiseCount", 0);
            JsonArray images = new JsonArray();
            for (String file : fields.get("files").split("/")) {
                if (!file.isEmpty()) {
                    images.add(file);
                }
            }
            post.add("images", images);
            post.add("comments", new JsonArray());
            posts.add(post);
        }
        server.data("community/posts.json").getAsJsonArray().forEach(p -> posts.add(p.getAsJsonObject()));
        for (JsonObject post : posts) {
            String id = post.get("id").getAsString();
            int praises = 0;
            for (Map<String, String> praise : server.recorded("praise")) {
                praises += id.equals(praise.get("id")) ? 1 : 0;
            }
            post.addProperty("praiseCount", post.get("praiseCount").getAsInt() + praises);
            for (Map<String, String> comment : server.recorded("comment")) {
                if (id.equals(comment.get("id"))) {
                    JsonObject added = new JsonObject();
                    added.addProperty("userId", comment.getOrDefault("userId", ""));
                    added.addProperty("content", comment.get("content"));
                    post.getAsJsonArray("comments").add(added);
                }
            }
        }
        return posts;
    }

    private static JsonObject post(BackendServer server, String id) throws IOException {
        for (JsonObject post : posts(server)) {
            if (post.get("id").getAsString().equals(id)) {
                return post;
            }
        }
        return null;
    }

    private static List<JsonObject> streets(BackendServer server) throws IOException {
        List<JsonObject> streets = new ArrayList<>();
        server.data("community/streets.json").getAsJsonObject().getAsJsonArray("streets").forEach(s -> streets.add(s.getAsJsonObject()));
        return streets;
    }

    private static JsonObject find(JsonElement items, String id) {
        for (JsonElement item : items.getAsJsonArray()) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** The items whose field equals value; all of them when value is null. */
    private static List<JsonObject> filter(List<JsonObject> items, String field, String value) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject item : items) {
            if (value == null || value.equals(item.get(field).getAsString())) {
                kept.add(item);
            }
        }
        return kept;
    }

    /** The request's page (from 1) of pageSize items (10 when not given). */
    private static List<JsonObject> page(List<JsonObject> items, BackendServer.Request request) {
        int page = Integer.parseInt(request.params.getOrDefault("page", "1"));
        int size = Integer.parseInt(request.params.getOrDefault("pageSize", "10"));
        int from = Math.min(items.size(), (page - 1) * size);
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    private static String user(BackendServer.Request request) {
        return request.params.getOrDefault("userId", "");
    }

    private static String required(BackendServer.Request request, String name) {
        String value = request.param(name);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(name + " is required");
        }
        return value;
    }

    /** An answer that carries the item at its top level; none (404) when there is no item. */
    private static JsonObject top(JsonObject item) {
        if (item == null) {
            return null;
        }
        JsonObject answer = item.deepCopy();
        answer.addProperty("code", 200);
        answer.addProperty("msg", "ok");
        return answer;
    }

    /** Puts a multipart form's text parts into the request's params; returns the file names of its file parts. */
    private static List<String> parseMultipart(BackendServer.Request request) {
        String type = request.contentType == null ? "" : request.contentType;
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || at < 0) {
            throw new IllegalArgumentException("multipart form expected");
        }
        String body = new String(request.body, StandardCharsets.ISO_8859_1);
        List<String> files = new ArrayList<>();
        for (String part : body.split("--" + Pattern.quote(type.substring(at + 9)))) {
            int end = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(end < 0 ? "" : part.substring(0, end));
            if (!name.find()) {
                continue;
            }
            Matcher filename = FILENAME.matcher(part.substring(0, end));
            String value = part.substring(end + 4, part.length() - 2);
            if (filename.find()) {
                files.add(filename.group(1));
            } else {
                request.params.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return files;
    }
}
