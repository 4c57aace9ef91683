// Part of the backend stand-in (see BackendServer): the endpoints the app calls, each computed from the request and the data folder.
package backend;

import java.util.Map;

public class Routes {
    private static Object record(BackendServer server, String kind, BackendServer.Request request) {
        server.record(kind, request.params);
        return Map.of("code", 200, "msg", "ok");
    }

    static void register(BackendServer server) {
        // site configuration: the whole file, whatever host asks for it
        server.route("/json/config/site.sitejson", request -> server.data("site.sitejson"));
        // statistics: the app's own events and the analytics SDK's uploads, kept in order
        server.route("/app/event", request -> record(server, "statistic", request));
        server.route("/apmdatareceive/sdk/*", request -> record(server, "analytics", request));
        // micro-app packages by file name: microapp/<appId>.json of the data folder
        // user feedback (search feedback and suggestions), kept in order
        server.route("/feedback/add", request -> record(server, "feedback", request));
        // the user terms and the privacy statement, as pages of their own names
        server.route("/html/*", request -> request.path.matches("/html/(agreement|privacyStatement)\\.html")
                ? "<html><head><title>" + (request.path.contains("agreement") ? "用户条款" : "隐私协议") + "</title></head></html>" : null);
        server.route("/microapp/*", request -> server.data(request.path.substring(1)));
        // the services of a tab, in groups: service/<tabName>.json of the data folder; none for another tab
        server.route("/service/list", request -> {
            String tab = request.param("tabName");
            Object groups = tab == null || !tab.matches("\\w+") ? null : server.data("service/" + tab + ".json");
            return Map.of("code", 200, "msg", "ok", "data", groups == null ? java.util.List.of() : groups);
        });
        // web pages of the placeholder hosts by path: h5/... of the data folder, as HTML
        server.route("/h5/*", request -> server.text(request.path.substring(1)));
        SignInRoutes.register(server);
        UserRoutes.register(server);
        CommunityRoutes.register(server);
        LaunchRoutes.register(server);
        UpdateRoutes.register(server);
        AdvertRoutes.register(server);
        HooRoutes.register(server);
        IntegralRoutes.register(server);
        RtfRoutes.register(server);
        NewsRoutes.register(server);
        SearchRoutes.register(server);
        WalletRoutes.register(server);
        BindRoutes.register(server);
        LeaderRoutes.register(server);
    }
}
