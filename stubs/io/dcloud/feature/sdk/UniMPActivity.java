// Part of the DCloud uniMP stand-in (see DCUniMPSDK): the page of a running mini-program. It loads
// the released entry page (at the opened route, as #/path); the page calls a registered module's @UniJSMethod as
// uni.callModule(module, method, argsJson), gets a method's return value at once and a JSCallback's
// data through window.__uniCallback(data). The capsule ("···") lists the configured menu items and
// a close item.
package io.dcloud.feature.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.bridge.JSCallback;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;

public class UniMPActivity extends Activity {
    public static final String APP_ID = "appid";
    public static final String PATH = "path";
    static UniMPActivity current;
    public WebView webView;
    public TextView capsule;
    private String appid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appid = getIntent().getStringExtra(APP_ID);
        FrameLayout root = new FrameLayout(this);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new PageBridge(), "uni");
        root.addView(webView);
        capsule = new TextView(this);
        capsule.setText("···");
        capsule.setTextSize(20);
        capsule.setPadding(32, 16, 32, 16);
        capsule.setVisibility(DCUniMPSDK.getInstance().config.capsule ? TextView.VISIBLE : TextView.GONE);
        capsule.setOnClickListener(v -> showMenu());
        root.addView(capsule, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        setContentView(root);
        File entry = new File(DCUniMPSDK.getInstance().runPath(appid), "index.html");
        String path = getIntent().getStringExtra(PATH);
        webView.loadUrl("file://" + entry.getAbsolutePath() + (path == null || path.isEmpty() ? "" : "#/" + path));
        current = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (current == this) {
            current = null;
        }
    }

    private void showMenu() {
        List<MenuActionSheetItem> items = DCUniMPSDK.getInstance().config.menuActionSheetItems;
        String[] titles = new String[items.size() + 1];
        for (int i = 0; i < items.size(); i++) {
            titles[i] = items.get(i).title;
        }
        titles[items.size()] = "关闭";
        new AlertDialog.Builder(this).setItems(titles, (dialog, which) -> {
            if (which == items.size()) {
                finish();
            } else if (DCUniMPSDK.getInstance().menuCallback != null) {
                DCUniMPSDK.getInstance().menuCallback.onClick(appid, items.get(which).id);
            }
        }).show();
    }

    public class PageBridge {
        @JavascriptInterface
        public String callModule(String module, String method, String args) throws Exception {
            Class<?> moduleClass = WXSDKEngine.getModule(module);
            if (moduleClass == null) {
                return null;
            }
            for (Method m : moduleClass.getMethods()) {
                if (!m.getName().equals(method) || !m.isAnnotationPresent(UniJSMethod.class)) {
                    continue;
                }
                Class<?>[] types = m.getParameterTypes();
                Object[] values = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    if (types[i] == JSCallback.class) {
                        values[i] = (JSCallback) data -> answer(data);
                    } else if (types[i] == String.class) {
                        values[i] = args;
                    } else {
                        values[i] = JSON.parseObject(args);
                    }
                }
                // Each call makes a fresh module instance and runs the method on the WebView's
                // JavaScript bridge thread, whatever its uiThread flag says; uni-app keeps one
                // module object per page and runs methods marked uiThread, which is the default,
                // on the main thread.
                Object result = m.invoke(moduleClass.newInstance(), values);
                return result == null ? null : String.valueOf(result);
            }
            return null;
        }
    }

    private void answer(Object data) {
        String json = JSON.toJSONString(data);
        new Handler(Looper.getMainLooper()).post(() -> webView.evaluateJavascript("window.__uniCallback(" + json + ")", null));
    }
}
