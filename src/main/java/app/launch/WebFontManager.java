/*
 * Applies a custom font in two places: native text, by writing a face loaded from assets into
 * Typeface's MONOSPACE field, and web pages, by injecting an @font-face rule whose URL
 * interceptFontRequest answers from assets. The CSS only resolves if the WebView's request
 * interception goes through interceptFontRequest, since both rely on the "/client_font/custom.TTF"
 * path. One shared instance keeps the loaded typeface.
 */
package app.launch;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.dao.utils.AppFeatureConfig;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;

public class WebFontManager {
    public static class InstanceHolder {
        /**
         * The holder class is initialized on the first getInstance call, which gives lazy creation
         * that the JVM makes thread-safe without locks.
         */
        public static final WebFontManager INSTANCE = new WebFontManager();
        public static WebFontManager getInstance(){
            return INSTANCE;
        }
    }

    public static WebFontManager getInstance(){
        return InstanceHolder.getInstance();
    }

    // 替换系统 MONOSPACE 默认字体
    public void replaceMonospaceFont(Context context, String ttfAssetName) {
        if (TextUtils.isEmpty(ttfAssetName)) {
            return;
        }
        try {
            // 反射拿到系统的MONOSPACE字段
            Field field = Typeface.class.getDeclaredField("MONOSPACE");
            // The field is final, so access checks are lifted before writing; any reflection
            // failure is printed and the field keeps its previous face.
            field.setAccessible(true);
            // 动态修改这个字体
            if (currentTypeface == null) {
                // The face is loaded once and cached, so later calls with a different asset name
                // still install the first face.
                currentTypeface = loadTypeface(context, ttfAssetName);
            }
            field.set(null, currentTypeface);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public Typeface getDefaultTypeface() {
        return Typeface.create("monospace", Typeface.NORMAL);
    }

    public final Typeface loadTypeface(Context context, String ttfAssetName) {
        // A missing or unreadable asset yields the system monospace face instead of an exception.
        try {
            return Typeface.createFromAsset(context.getAssets(), ttfAssetName);
        } catch (Exception e) {
            return getDefaultTypeface();
        }
    }

    public Typeface getTypeface() {
        if (currentTypeface != null) {
            return currentTypeface;
        }
        return getDefaultTypeface();
    }

    // 注入字体
    public void injectFontStyle(WebView webView) {
        if (!AppFeatureConfig.shouldInjectFontToH5()) {
            return;
        }

        // This path must match the one checked in interceptFontRequest, which serves it from the
        // fontPath asset.
        String fontFaceSrc = "/client_font/custom.TTF";
        String fontName = "ReplaceFont";

        // 构建字体样式
        String styleCss = new StringBuilder()
                .append("@font-face {")
                .append("font-family: '").append(fontName).append("';")
                .append("src: url('").append(fontFaceSrc).append("') format('truetype');")
                .append("}\n")
                .append("body, html { font-family: '").append(fontName).append("' !important; }\n")
                .toString();

        // 注入 JavaScript 语句以添加 <style> 元素
        String injectJs = String.format(
                "(function() {" +
                        "  var style = document.createElement('style');" +
                        "  style.innerHTML = `%s`;" + // 使用模板字符串
                        "  document.head.appendChild(style);" +
                        "})();",
                styleCss.replace("`", "\\`") // 转义反引号防止冲突
        );

        // The style tag affects only the current document, so each newly loaded page needs another
        // call.
        webView.evaluateJavascript(injectJs, null);
    }


    public WebResourceResponse interceptFontRequest(Context context, WebResourceResponse webResourceResponse, String url){
        if (context == null || TextUtils.isEmpty(url)){
            return webResourceResponse;
        }
        // If opening the asset fails, the request falls through to the checks below and may end
        // with the original response.
        if (url.contains("/client_font/custom.TTF") && !TextUtils.isEmpty(fontPath)){
            try {
               return new WebResourceResponse("application/x-font-ttf", "utf-8", context.getAssets().open(fontPath));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        // 处理特殊字体
        if (url.contains("special_font") && !specialFontNames.isEmpty()){
            try {
                // Takes the last path segment, e.g. ".../special_font/Foo.ttf" gives "Foo.ttf",
                // and serves the first registered name containing it.
                String fontFileName = url.substring(url.lastIndexOf("/") + 1);
                List<String> matchedFonts = CollectionsKt.filter(specialFontNames, fontName -> fontName.contains(fontFileName));
                String matchFont = matchedFonts.isEmpty() ? "" : matchedFonts.get(0);
                return new WebResourceResponse("application/x-font-ttf", "utf-8", context.getAssets().open(matchFont));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Requests not handled here return the caller's response unchanged.
        return webResourceResponse;
    }

    public Typeface currentTypeface;
    public final String fontPath = "fonts/DreamHanSerifCN-W8.ttf";
    public final ConcurrentHashMap<String, Typeface> typefaceCache = new ConcurrentHashMap<>();
    public final List<String> specialFontNames = new ArrayList<>();

}
