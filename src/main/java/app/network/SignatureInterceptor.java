/*
 * An OkHttp interceptor that adds an MD5 signature of a request's parameter values before sending
 * it. GET and DELETE requests are signed from their query values, POST forms from their field
 * values, and parseable POST bodies from a JSON object's values. Requests with a non-empty
 * filterSignature header, other methods and multipart bodies go out with their parameters
 * untouched. An apiSign parameter is dropped from the rebuilt request, but its value has already
 * been collected into the signed list.
 */
package app.network;

import android.text.TextUtils;

import com.dravator.basic.common.utils.Md5Utils;
import com.dravator.xinhuasdk.http.RequestInterceptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SignatureInterceptor implements Interceptor {

    /**
     * Sorts the parameter values, joins them and hashes the result.
     *
     * @param params parameter values; the list is sorted in place.
     */
    public static String computeSignature(List<String> params) {
        // Only values are used, sorted in natural String order and joined with no separator, so
        // keys play no part: the lists ["b","a"] and ["a","b"] both hash "ab". The caller's list
        // is reordered.
        if (!params.isEmpty()) {
            Collections.sort(params);
        }
        StringBuffer sortedParams = new StringBuffer();
        for (String param : params) {
            sortedParams.append(param);
        }
        String sortedParamString = sortedParams.toString();
        return Md5Utils.encode(sortedParamString);
    }

    public final boolean isSignableBody(RequestBody body) {
        // A missing body or content type means the body is not signable; otherwise
        // RequestInterceptor.isParseable decides.
        if (body == null) {
            return false;
        }

        MediaType mediaType = body.contentType();
        if (mediaType == null) {
            return false;
        }
        return RequestInterceptor.isParseable(mediaType);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String headerValue = request.header("filterSignature");
        // Any non-empty value skips signing, and the header stays on the forwarded request.
        if (!TextUtils.isEmpty(headerValue)) {
            return chain.proceed(request);
        }
        Request.Builder requestBuilder = request.newBuilder();
        HttpUrl.Builder newUrlBuilder = request.url().newBuilder();
        String method = request.method();
        List<String> params = new ArrayList<>();
        // Method names are compared ignoring case, so a request method of DELETE matches this
        // mixed-case literal.
        if ("GET".equalsIgnoreCase(method) ||
                "Delete".equalsIgnoreCase(method)) {
            HttpUrl url = request.url();
            String query = url.encodedQuery();
            // With no query string, the URL is left as it is and no signature is added.
            if (query != null) {
                Set<String> queryParameterNames = url.queryParameterNames();
                for (String name : queryParameterNames) {
                    // queryParameterNames is a set, so a repeated name contributes only its first
                    // value. A name with no value counts as the empty string.
                    String value = url.queryParameter(name);
                    params.add(value != null ? value : "");
                }
                // apiSign is removed only after its value was added to params, so it is still part
                // of the signature input.
                newUrlBuilder.removeAllQueryParameters("apiSign");
                //计算签名，把签名加入到请求参数中
                String newSignature = computeSignature(params);
                newUrlBuilder.addEncodedQueryParameter("signature", newSignature);
                requestBuilder.url(newUrlBuilder.build());
            }
        } else if ("POST".equalsIgnoreCase(method)) {
            FormBody.Builder formBuilder = new FormBody.Builder();
            // Becomes true when the form already has a signature field; then no new one is
            // computed and the existing field is forwarded.
            boolean hasSignature = false;
            if (request.body() instanceof FormBody) {
                FormBody formBody = (FormBody) request.body();
                for (int i = 0; i < formBody.size(); i++) {
                    params.add(formBody.value(i));
                    // apiSign is matched on the encoded name ignoring case, while signature below
                    // is matched on the decoded name exactly.
                    if (!"apiSign".equalsIgnoreCase(formBody.encodedName(i))) {
                        formBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                    }
                    if (TextUtils.equals(formBody.name(i), "signature")) {
                        hasSignature = true;
                    }
                }
                //计算签名，把签名加入到请求参数中
                if (!hasSignature) {
                    String newSignature = computeSignature(params);
                    formBuilder.addEncoded("signature", newSignature);
                }
                requestBuilder.post(formBuilder.build());
            } else {
                // The body is read as a string and parsed as a JSON object. optString turns
                // numbers and nested values into their string form before signing.
                if (isSignableBody(request.body())) {
                    RequestBody body = request.body();
                    Objects.requireNonNull(body);
                    String requestBody = RequestInterceptor.readBodyString(body);

                    try {
                        JSONObject object = new JSONObject(requestBody);
                        Iterator<String> iterator = object.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            params.add(object.optString(key));
                            if (TextUtils.equals(key, "signature")) {
                                hasSignature = true;
                            }
                        }
                        // Removed after its value was collected, as in the query branch.
                        object.remove("apiSign");
                        if (!hasSignature) {
                            //计算签名，把签名加入到请求参数中
                            String newSignature = computeSignature(params);
                            object.put("signature", newSignature);
                        }
                        String requestBodyWithSignature = object.toString();

                        RequestBody requestBodyWithApiSign = request.body();
                        Objects.requireNonNull(requestBodyWithApiSign);
                        // The rebuilt body keeps the original content type.
                        requestBodyWithApiSign = RequestBody.create(requestBodyWithSignature, requestBodyWithApiSign.contentType());
                        requestBuilder.post(requestBodyWithApiSign);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (request.body() instanceof MultipartBody) {
                    //Multipart 请求不加签名
                }
            }
        }
        // requestBuilder began as a copy of the original, so branches that changed nothing forward
        // an equivalent request.
        return chain.proceed(requestBuilder.build());
    }

}
