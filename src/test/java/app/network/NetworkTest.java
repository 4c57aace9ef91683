/*
 * Tests the request signing interceptor and the call factory that rewrites base URLs. The sign
 * helper runs a request through SignatureInterceptor followed by a stub interceptor that records
 * the outgoing request and answers 200 without any network. The signature is checked against
 * Md5Utils over the parameter values, for query strings, form bodies and JSON bodies. The call
 * factory test replaces resolveUrl and records the URL each new call receives, both with and
 * without the safe-mode flag stored in SpUtils.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dravator.basic.common.utils.Md5Utils;
import com.dravator.basic.common.utils.SpUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /**
     * Collects every request that reached the stub, in order, so the last entry is the one just
     * signed.
     */
    private final List<Request> sent = new ArrayList<>();

    /** Sends through the signature interceptor and keeps what would go out. */
    private Request sign(Request request) throws Exception {
        // The stub is added after the signer, so it sees the request as rewritten and ends the
        // chain with a canned response.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new SignatureInterceptor())
                .addInterceptor(chain -> {
                    sent.add(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create("{}", MediaType.get("application/json"))).build();
                })
                .build();
        // The response is closed at once; only the recorded request matters.
        client.newCall(request).execute().close();
        return sent.get(sent.size() - 1);
    }

    private static String body(Request request) throws Exception {
        Buffer buffer = new Buffer();
        request.body().writeTo(buffer);
        return buffer.readUtf8();
    }

    @Test
    public void requestsAreSignedOverTheirValuesWithoutApiSign() throws Exception {
        // Parameters b=2 and a=1 are taken by name order as "12", the apiSign value "s" is
        // appended to give "12s", and apiSign itself is removed.
        Request get = sign(new Request.Builder().url("https://api.news.example/list?b=2&apiSign=s&a=1").build());
        assertNull(get.url().queryParameter("apiSign"));
        assertEquals(Md5Utils.encode("12s"), get.url().queryParameter("signature"));
        // A query name with no value, like flag, leaves the signature unchanged.
        Request bare = sign(new Request.Builder().url("https://api.news.example/list?flag&b=2&apiSign=s&a=1").build());
        assertEquals(Md5Utils.encode("12s"), bare.url().queryParameter("signature"));

        Request form = sign(new Request.Builder().url("https://api.news.example/post")
                .post(new FormBody.Builder().add("a", "1").add("apiSign", "s").build()).build());
        // For a form body the apiSign field is dropped and signature is appended after the
        // remaining fields: "1" plus "s".
        assertEquals("a=1&signature=" + Md5Utils.encode("1s"), body(form));

        Request json = sign(new Request.Builder().url("https://api.news.example/post")
                .post(RequestBody.create("{\"a\":\"1\",\"apiSign\":\"s\"}", MediaType.get("application/json"))).build());
        // A JSON body is signed the same way, gaining a signature member and losing apiSign.
        JSONObject object = new JSONObject(body(json));
        assertEquals(Md5Utils.encode("1s"), object.getString("signature"));
        assertEquals(false, object.has("apiSign"));
    }

    @Test
    public void skippedOrUnqueriedRequestsStayUnsigned() throws Exception {
        // A filterSignature header leaves the URL untouched.
        Request skipped = sign(new Request.Builder().url("https://api.news.example/list?a=1")
                .header("filterSignature", "1").build());
        assertEquals("https://api.news.example/list?a=1", skipped.url().toString());
        // A URL with no query is not signed at all.
        Request bare = sign(new Request.Builder().url("https://api.news.example/list").build());
        assertEquals("https://api.news.example/list", bare.url().toString());
    }

    @Test
    public void callFactoryRewritesByHeaderAndSafeMode() {
        List<String> urls = new ArrayList<>();
        // The delegate only records the final URL; its null call is never used.
        BaseUrlCallFactory factory = new BaseUrlCallFactory(request -> {
            urls.add(request.url().toString());
            return null;
        }) {
            @Override
            public HttpUrl resolveUrl(String headerValue, Request request) {
                // Only the header value "news" resolves to another host; any other value yields
                // null.
                return "news".equals(headerValue) ? HttpUrl.get("https://news-host.example/a") : null;
            }
        };
        factory.newCall(new Request.Builder().url("https://api.news.example/a").header("BaseUrlName", "news").build());
        // An unknown header value keeps the original URL.
        factory.newCall(new Request.Builder().url("https://api.news.example/a").header("BaseUrlName", "other").build());
        // With safe mode on, requests to these hosts are moved to the safe host and keep their
        // paths.
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "KEY_IS_OPEN_SAFE_MODE", true);
        factory.newCall(new Request.Builder().url("https://primary-host.example/a").build());
        factory.newCall(new Request.Builder().url("https://old-api.example/b").build());
        // The site config path stays on its original host even in safe mode.
        factory.newCall(new Request.Builder().url("https://old-api.example/json/config/site.sitejson").build());
        assertEquals(List.of("https://news-host.example/a", "https://api.news.example/a", "https://safe-host.example/a",
                "https://safe-host.example/b", "https://old-api.example/json/config/site.sitejson"), urls);
    }
}
