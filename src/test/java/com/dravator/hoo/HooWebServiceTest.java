/*
 * Checks HooWebService as the router hands it out. Looking it up by type or by path gives one
 * instance, and initWebService registers the expand method and the Weex module and component
 * before failing on an empty app id. service() performs that set-up and runs first in both tests.
 * openPage turns a URL into HooWebActivity extras, and a loaded page answers getSystemInfo and
 * getUserInfo through the JS bridge as BridgeHandlersTest drives it.
 */
package com.dravator.hoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.service.HooWebService;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.hoo.framework.ExpandMethodHolder;
import com.dravator.hoo.framework.HooAppFunctionUtil;
import com.dravator.hoo.unimp.custom_testmodule.TestModule;
import com.google.gson.Gson;
import com.taobao.weex.WXSDKEngine;
import com.zenbefen.android.hoowebsdk.webactivity.BridgeHandlersTest;
import com.zenbefen.android.hoowebsdk.webactivity.HooWebActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.user.UserManager;
import component.MyTextComponent;
import exception.InitException;

/**
 * The hooweb service as ARouter finds it: its set-up, page opening and the two host handlers it
 * gives the JS bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class HooWebServiceTest {
    static HooWebService service() {
        // The service is looked up both by interface and by its path, and both give the same
        // instance.
        HooWebService service = ARouter.getInstance().navigation(HooWebService.class);
        assertSame(service, ARouter.getInstance().build("/hooweb/service/HooWebService").navigation());
        // Set-up stops with InitException at the app id check, yet the registrations checked in
        // the first test are already in place by then.
        InitException stop = assertThrows(InitException.class, service::initWebService);
        assertEquals("appId is empty!!", stop.getMessage());
        return service;
    }

    @Test
    public void setsUpTheSdkUpToTheHiddenAppIdAndOpensPages() {
        HooWebService service = service();
        assertSame(HooAppFunctionUtil.INSTANCE, ExpandMethodHolder.INSTANCE.getExpandMethod());
        assertSame(TestModule.class, WXSDKEngine.getModule("TestModule"));
        assertSame(MyTextComponent.class, WXSDKEngine.getComponent("myText"));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The page URL carries a percent-encoded title and the hideTopView flag in its query.
        service.openPage(host, "https://page.news.example/o.html?title=%E6%9C%8D%E5%8A%A1&hideTopView=1");
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(HooWebActivity.class.getName(), page.getComponent().getClassName());
        // The url extra is the URL unchanged, the title extra is the decoded title parameter, and
        // hideTopView becomes the int 1.
        assertEquals("https://page.news.example/o.html?title=%E6%9C%8D%E5%8A%A1&hideTopView=1", page.getStringExtra("url"));
        assertEquals("服务", page.getStringExtra("title"));
        assertEquals(1, page.getIntExtra("hideTopView", 0));
    }

    @Test
    public void pagesGetTheSystemAndTheSignedInUser() throws Exception {
        // The service set-up runs first, ahead of the bridge calls below.
        service();
        HooWebActivity page = BridgeHandlersTest.loaded("https://page.news.example/u.html");
        JSONObject system = new JSONObject(BridgeHandlersTest.call(page.webView, "getSystemInfo", "{}"));
        assertEquals("0", system.getString("errorCode"));
        assertEquals("android", system.getJSONObject("deviceInfo").getString("platform"));

        // With no signed-in user, getUserInfo answers with errorCode -1 and nothing else.
        UserManager.getInstance().setUserInfo(null);
        assertEquals("{\"errorCode\":\"-1\"}", BridgeHandlersTest.call(page.webView, "getUserInfo", "{}"));
        // The user's fields map onto the bridge's names: id to userid, usernameAudited to
        // username, token to userTokenKey, and verifyState 1 to real_name_certificate "1" as a
        // string. The phone is given as telephone.
        UserManager.getInstance().setUserInfo(new Gson().fromJson(
                "{\"id\":\"u1\",\"token\":\"t-1\",\"usernameAudited\":\"小王\",\"phone\":\"13800000000\",\"verifyState\":1}", UserInfoBean.class));
        // getUserInfo works with an empty data string.
        JSONObject user = new JSONObject(BridgeHandlersTest.call(page.webView, "getUserInfo", "")).getJSONObject("userInfo");
        assertEquals("u1", user.getString("userid"));
        assertEquals("小王", user.getString("username"));
        assertEquals("t-1", user.getString("userTokenKey"));
        assertEquals("1", user.getString("real_name_certificate"));
        assertTrue(user.has("telephone"));
    }
}
