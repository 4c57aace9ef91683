/*
 * Sets up the embedded web and mini-program SDKs when the routed HooWebService is initialized, and
 * opens pages through HooCore. initWebService registers native handlers that pages call by name, a
 * share handler, a custom component, modules, a menu callback and menu items, and only then
 * initializes HooSdk with a built config. The JS handlers reply through their JsCallback with a
 * string built by ResponseHelper. When ProcessNameUtil reports that the current process is not the
 * one named by the package name, it binds a service so that HooAppFunctionUtil can reach it over
 * AIDL.
 */
package com.dravator.hoo

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.zenbefen.android.hoowebsdk.webview.framework.external.HogeWebView
import com.taobao.weex.common.WXException
import com.dravator.basic.common.service.HooWebService
import com.dravator.basic.common.utils.AppInfoUtils
import com.dravator.hoo.framework.ExpandMethodHolder
import com.dravator.hoo.framework.HooAidlInterface
import com.dravator.hoo.framework.HooAppFunctionUtil
import com.dravator.hoo.framework.ProcessNameUtil
import com.dravator.hoo.unimp.HooExpandModuleImpl
import com.dravator.hoo.unimp.custom_testmodule.TestModule
import app.hoo.HooConfig
import app.hoo.HooSdk
import app.hoo.InitCallback
import share.ShareManager
import share.ShareHandler
import webcore.JsCallback
import jsbridge.JsHandler
import model.MenuItem as ModuleMethod
import component.MyTextComponent
import config.SdkConfig
import core.HooCore
import util.DeviceInfoUtil
import util.ResponseHelper
import auth.AuthManager
import app.user.UserManager

/**
 * The route path lets ARouter look this implementation up by path.
 */
@Route(path = "/hooweb/service/HooWebService")
class HooWebServiceImp : HooWebService {
    override fun initWebService() {
        // The cast throws if AppInfoUtils returns a Context that is not the Application.
        val context = AppInfoUtils.getContext() as Application
        SdkConfig.appId = "1074"
        HooCore.init(context, "", "")
        HooCore.setDebugMode(false)
        // The keys are the names pages use to invoke the handlers; each lambda forwards to a
        // private method, and getSystemInfo also captures the Application context.
        val jsHandlers: MutableMap<String, JsHandler> = HashMap()
        jsHandlers["getSystemInfo"] =
            JsHandler { hogeWebView: HogeWebView, params: String, jsCallback: JsCallback ->
                fetchDeviceInfo(context, hogeWebView, params, jsCallback)
            }
        jsHandlers["getUserInfo"] =
            JsHandler { hogeWebView: HogeWebView, params: String, jsCallback: JsCallback ->
                fetchUserInfo(hogeWebView, params, jsCallback)
            }
        ShareManager.getInstance().registerJsHandlers(jsHandlers)
        // Every override only calls ShareHandler's own method, so this subclass keeps the base
        // behaviour.
        ShareManager.shareHandler = object : ShareHandler() {
            override fun init() {
                super.init()
            }

            override fun setup(context: Context, params: Map<String, Any>) {
                super.setup(context, params)
            }

            override fun release() {
                super.release()
            }

            override fun handle(
                context: Context,
                params: Map<String, Any>,
                jsCallback: JsCallback
            ) {
                super.handle(context, params, jsCallback)
            }
        }

        //设置扩展方法的具体实现
        ExpandMethodHolder.expandMethod = HooAppFunctionUtil

        //判断非主进程的话需要进行绑定，保证另一个进程有一个方法提供调用
        val packageName = context.packageName
        if (!ProcessNameUtil.isCurrentProcess(packageName)) {
            bindHooService(context)
        }
        //添加自定义组件
        try {
            HooSdk.getInstance().registerComponent("myText", MyTextComponent::class.java)
        } catch (e: WXException) {
            // A registration failure is rethrown unchecked, so initWebService stops before the
            // modules and SDK initialization below.
            throw RuntimeException(e)
        }
        //添加扩展自定义native扩展api
        HooSdk.getInstance().setExpandModule(HooExpandModuleImpl::class.java)
        //添加js调用的本地接口封装
        HooSdk.getInstance().registerModule(
            "TestModule",
            TestModule::class.java
        )
        //设置菜单按钮点击后调用这个函数
        HooSdk.getInstance().setMenuButtonClickCallback { menuId: String, menuUrl: String ->
            // 处理回调
            handleEvent(menuId, menuUrl)
        }
        // Three items are added in this order; only the third is given non-empty values.
        val actionSheetItems: MutableList<ModuleMethod> = ArrayList()
        val setter = ModuleMethod("", "")
        val setLoadType = ModuleMethod("", "")
        val testPage = ModuleMethod("跳转到宿主原生测试页面", "gotoTestPage")
        actionSheetItems.add(setter)
        actionSheetItems.add(setLoadType)
        actionSheetItems.add(testPage)
        // Initialization runs last, after the component, modules and menu callback are registered;
        // the InitCallback ignores its success flag.
        HooSdk.getInstance().initialize2(
            context, "",
            "",
            HooConfig.HooConfigBuilder()
                .setEnableBackground(false)
                .setBaseUrl("")
                .setMenuDefFontSize("")
                .setMenuDefFontColor("")
                .setMenuDefFontWeight("normal")
                .setMenuActionSheetItems(actionSheetItems)
                .setCapsule(true)
                .setCustomOAID("")
                .build(),
            InitCallback { success -> })
    }

    //获取用户信息
    private fun fetchUserInfo(hogeWebView: HogeWebView, params: String, jsCallback: JsCallback) {
        // With no user bean or an empty id, the reply is just {"errorCode":"-1"} and no user data
        // is sent.
        val userInfoBean = UserManager.getInstance().getUserInfo()
        if (null == userInfoBean || TextUtils.isEmpty(userInfoBean.id)) {
            jsCallback.onCallBack("{\"errorCode\":\"-1\"}")
            return
        }
        // The values are copied from the user bean, the auth token is added under userTokenKey,
        // and the whole map is sent nested under userInfo.
        val data: MutableMap<String, Any?> = HashMap()
        data["username"] = userInfoBean.usernameAudited
        data["telephone"] = userInfoBean.phone
        data["real_name"] = userInfoBean.realname
        data["userid"] = userInfoBean.id
        data["picurl"] = userInfoBean.headimgAudited
        data[""] = if (TextUtils.isEmpty(userInfoBean.m2oId)) userInfoBean.id else userInfoBean.m2oId
        data["real_name_certificate"] =
            userInfoBean.verifyState.toString()
        data["userTokenKey"] = AuthManager.token()

        val response = ResponseHelper.toResponse(mapOf("userInfo" to data))
        jsCallback.onCallBack(response)
    }

    //处理
    private fun handleEvent(menuId: String, menuUrl: String) {}


    //获取设备信息
    private fun fetchDeviceInfo(
        context: Context,
        view: HogeWebView,
        params: String,
        callback: JsCallback
    ) {
        // 获取设备信息
        val deviceInfo = DeviceInfoUtil.getDeviceInfo(context, "0")

        // 处理成功，返回成功响应
        val response = ResponseHelper.toResponse(
            mapOf(
                "deviceInfo" to Gson().fromJson(deviceInfo, HashMap::class.java)
            )
        )
        // deviceInfo is parsed by Gson into a HashMap above so it nests as an object under
        // deviceInfo; the view and params arguments are not used.
        callback.onCallBack(response)
    }

    /**
     * Empty; all setup happens in initWebService.
     */
    override fun init(context: Context?) {

    }

    /**
     * Delegates straight to HooCore.
     */
    override fun openPage(context: Context, url: String?) {
        HooCore.openPage(context, url)
    }

    /**
     * Binds by action, limited to this app's package, and BIND_AUTO_CREATE creates the service if
     * it is not running. The proxy is stored on connect and cleared on disconnect, so
     * HooAppFunctionUtil.service stays null until the connection completes.
     */
    fun bindHooService(context: Context) {
        HooAppFunctionUtil.directCall = false
        val intent = Intent()
        intent.setPackage(context.packageName)
        intent.action = "com.dravator.hoo.action.HooService"
        context.bindService(intent, object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                //绑定服务返回的
                HooAppFunctionUtil.service = HooAidlInterface.Stub.asInterface(service)
            }

            override fun onServiceDisconnected(name: ComponentName) {
                HooAppFunctionUtil.service = null
            }
        }, Context.BIND_AUTO_CREATE)
    }
}
