/*
 * Wraps another Call.Factory and rewrites each request's URL before handing it on. First, a
 * request carrying a BaseUrlName header may be redirected by the subclass through resolveUrl.
 * Then, while a stored safe-mode flag is on, known host prefixes are swapped for a fallback host,
 * except for site configuration requests. The delegate finally creates the Call from the rewritten
 * request.
 */
package app.network;

import android.text.TextUtils;

import com.dravator.basic.common.utils.AppInfoUtils;
import com.dravator.basic.common.utils.SpUtils;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;

public abstract class BaseUrlCallFactory implements Call.Factory {


  /**
   * Receives every request after rewriting; newCall always ends by calling it, so this class only
   * edits requests and never executes them.
   */
  public final Call.Factory delegate;

  public BaseUrlCallFactory(Call.Factory callFactory) {

    this.delegate = callFactory;

  }



  @Override
  public Call newCall(Request request) {

    Request.Builder builder;

    String headerValue = request.header("BaseUrlName");

    if (null != headerValue) {

      HttpUrl url = resolveUrl(headerValue, request);
      if (null != url) {
        builder = request
                .newBuilder()
                .url(url);
        request = builder.build();

      }

    }
    // The preference is read on every call, so switching safe mode affects the next request
    // without rebuilding the factory.
    boolean openSafe = SpUtils.getBoolean(AppInfoUtils.getContext(), "KEY_IS_OPEN_SAFE_MODE", false);
    if (openSafe) {
      String requestUrl = request.url().toString();
      if(requestUrl.contains("json/config/site.sitejson")){
        //站点配置请求保持原地址
      }else{
        String replaceUrl="https://old-api.example/";
        String newUrl="https://safe-host.example/";
        // If the URL also starts with the primary prefix, the second replacement below overrides
        // this result. A URL containing neither prefix is rebuilt unchanged.
        String sourceStr=requestUrl.replace(replaceUrl, newUrl);
        if(!TextUtils.isEmpty(requestUrl)) {

          if (requestUrl.startsWith("https://primary-host.example/")) {
            replaceUrl = "https://primary-host.example/";
            newUrl = "https://safe-host.example/";
            sourceStr = requestUrl.replace(replaceUrl, newUrl);
          }
          builder = request.newBuilder().url(sourceStr);
          request = builder.build();
        }
      }



    }

    return delegate.newCall(request);

  }



  // Resolves the URL for the BaseUrlName header value; null keeps the original URL.



  public abstract HttpUrl resolveUrl(String headerValue, Request request);



}
