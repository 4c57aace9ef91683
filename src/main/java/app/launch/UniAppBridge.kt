/*
 * Starts apps through a UniService that is looked up from ARouter on every call. When no service
 * is registered, each operation does nothing and isAppReady returns false. openAppWithCode decides
 * between starting directly and first calling openAppWithCallback with uniUrl.
 */
package app.launch

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.service.UniService
import org.json.JSONObject

/**
 * UniApp 服务桥接，通过 ARouter 获取 UniService
 */
object UniAppBridge {

    fun openAppWithCode(
        context: Context?,
        appId: String,
        callBackPath: String?,
        cardCode: Int?,
        uniUrl: String?
    ) {
        // Example: a ready app whose info has code 3, called with cardCode 4 and a URL, goes
        // through openAppWithCallback. Called with cardCode 3, it starts directly. A missing
        // "code" key reads as 0.
        if (isAppReady(appId)) {
            val jsonObject = getAppInfo(appId)
            // code 与本地信息不一致且有 uniUrl 时，经回调后再启动
            if (cardCode != jsonObject?.optInt("code") && !uniUrl.isNullOrEmpty()) {
                // The callback's two arguments are ignored, so the start follows whatever the
                // callback reports.
                getUniService()?.openAppWithCallback(context, appId, uniUrl) { _, _ ->
                    handleRouteSuccess(context, appId, callBackPath)
                }
            } else {
                startApp(context, appId, callBackPath)
            }
        } else if (!uniUrl.isNullOrEmpty()) {
            getUniService()?.openAppWithCallback(context, appId, uniUrl) { _, _ ->
                handleRouteFallback(context, appId, callBackPath)
            }
        } else {
            // With no URL, the app is not ready and callBackPath is dropped.
            launchApp(context, appId)
        }
    }

    fun launchApp(context: Context?, appId: String?) {
        startApp(context, appId, null)
    }

    fun startApp(context: Context?, appId: String?, path: String?) {
        getUniService()?.startApp(context, appId, path)
    }

    fun release() {
        getUniService()?.release()
    }

    private fun handleRouteSuccess(context: Context?, appId: String, callBackPath: String?) {
        startApp(context, appId, callBackPath)
    }

    private fun handleRouteFallback(context: Context?, appId: String, callBackPath: String?) {
        startApp(context, appId, callBackPath)
    }

    private fun getUniService(): UniService? {
        return ARouter.getInstance().navigation(UniService::class.java)
    }

    fun isAppReady(appId: String): Boolean {
        return getUniService()?.isAppReady(appId) ?: false
    }

    fun getAppInfo(appId: String): JSONObject? {
        return getUniService()?.getAppInfo(appId)
    }
}
