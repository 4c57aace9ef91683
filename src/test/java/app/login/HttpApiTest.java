/*
 * Checks that every HttpApi call sends the expected method, path, content type and body, using a
 * local JDK HttpServer that records each request. The Retrofit client is built with the Gson
 * converter and the RxJava2 adapter, and each call is drained with blockingFirst. The server
 * writes into the shared field seen before it replies, so every assertion reads the request the
 * previous call just made.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpApiTest {
    private HttpServer server;
    private String base;
    /**
     * Holds the last request as three parts separated by newlines: the method and URI, the
     * Content-Type header, and the raw body. It is overwritten on every request.
     */
    private String seen;

    @Before
    public void start() throws IOException {
        // Port 0 lets the system pick a free port, so parallel or repeated runs don't collide.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            seen = exchange.getRequestMethod() + " " + exchange.getRequestURI() + "\n"
                    + exchange.getRequestHeaders().getFirst("Content-Type") + "\n" + body;
            byte[] reply = "ok".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        // The trailing slash is needed because Retrofit rejects a base URL whose path does not end
        // in one.
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void eachCallSendsItsMethodAndBody() throws IOException {
        // Each HttpApi method takes a full URL, so this base URL only satisfies the builder.
        HttpApi api = new Retrofit.Builder().baseUrl(base)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(HttpApi.class);

        Response<?> json = api.postJson(base + "login", Map.of("name", "ann")).blockingFirst();
        assertTrue(json.isSuccessful());
        // The Gson converter labels JSON bodies application/json with a UTF-8 charset, and the map
        // becomes a compact object.
        assertEquals("POST /login\napplication/json; charset=UTF-8\n{\"name\":\"ann\"}", seen);

        assertEquals("ok", api.get(base + "news", Map.of("page", 2)).blockingFirst().body().string());
        // A GET carries no body, so the header lookup returns null and concatenation prints the
        // word null.
        assertEquals("GET /news?page=2\nnull\n", seen);

        api.postForm(base + "form", Map.of("code", "a b")).blockingFirst();
        // The form encoder writes the space in "a b" as %20, not as a plus sign.
        assertEquals("POST /form\napplication/x-www-form-urlencoded\ncode=a%20b", seen);

        List<MultipartBody.Part> parts = Collections.singletonList(MultipartBody.Part.createFormData("file", "a.txt",
                RequestBody.create("hello", MediaType.get("text/plain"))));
        api.uploadMultipart(base + "upload", Map.of("title", "t"), parts).blockingFirst();
        // The boundary is random, so only the prefix is compared; the message prints seen on
        // failure.
        assertTrue(seen, seen.startsWith("POST /upload\nmultipart/form-data; boundary="));
        assertTrue(seen, seen.contains("name=\"title\"") && seen.contains("filename=\"a.txt\"") && seen.contains("hello"));
    }
}
