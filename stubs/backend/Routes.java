// Part of the backend stand-in (see BackendServer): the endpoints the app calls, each computed from the request and the data folder.
package backend;

public class Routes {
    static void register(BackendServer server) {
        // site configuration: the whole file, whatever host asks for it
        server.route("/json/config/site.sitejson", request -> server.data("site.sitejson"));
        SignInRoutes.register(server);
        CommunityRoutes.register(server);
    }
}
