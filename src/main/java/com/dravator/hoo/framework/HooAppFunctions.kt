/*
 * Handles extension-method calls by name, either in this process or by forwarding them over AIDL
 * to HooService. While enabled is true, callExpandMethod hands the call to dispatchFunction, which
 * parses the JSON arguments and routes by name to a handler that replies through the callback.
 * Otherwise runWhenConnected binds the service when no proxy is held, HooServiceConnection stores
 * the proxy in the shared service field and runs the pending call, and later calls reuse that
 * proxy until the service disconnects.
 */
package com.dravator.hoo.framework

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.zenbefen.android.hoobase.util.LogUtil
import com.dravator.basic.common.utils.AppInfoUtils

object HooAppFunctions :HooExpandMethod{

    private var service: HooAidlInterface?=null

    // While true, calls are handled in this process; otherwise they are forwarded to HooService.
    var enabled:Boolean = true

    override fun callExpandMethod(methodName: String, arguments: String, callback: HooAidlCallback) {
        if (enabled) {
            dispatchFunction(methodName,arguments,callback)
        } else {
            runWhenConnected {
                service?.callHooExpandMethod(methodName,arguments,callback)
            }
        }
    }

    private fun dispatchFunction(methodName: String, arguments: String, callback: HooAidlCallback) {
        // Parsed for every name, so malformed JSON throws here before dispatch; a null result
        // fails at the !! for getUserInfo and navigateTo.
        val jsonObject = JSON.parseObject(arguments)
        // Names not listed match no branch, and their callback is never called.
        when (methodName) {
            "getRequestHeader" -> handleGetRequestHeader(callback)
            "getMobile" -> handleGetMobile(callback)
            "getAppSystemInfo" -> reportAppSystemInfo(callback)
            "getUserInfo" -> reportUserInfo(jsonObject!!, callback)
            "navigateTo" -> navigateTo(jsonObject!!)
            "goLogin" -> goLogin()
            "scanQRCode" -> scanQRCode(jsonObject, callback)
        }
    }

    private fun handleGetRequestHeader(callback: HooAidlCallback) {

    }

    private fun handleGetMobile(callback: HooAidlCallback) {

    }

    private fun scanQRCode(
        jsonObject: JSONObject?,
        callback: HooAidlCallback
    ) {
        val scanResult = JSONObject()
        scanResult["scanSuccess"] = "1"
        scanResult["resultStr"] = "it"
        // Sent synchronously, before callExpandMethod returns.
        callback.callback(scanResult.toString())
    }

    private fun goLogin(): String? {
        return "";
    }

    private fun navigateTo(jsonObject: JSONObject) {
        Log.d("HooAppFunctionUtil", "navigateTo")
        var uri: String? = null
        if (jsonObject.containsKey("uri")) {
            // The cast throws ClassCastException when the uri value is not a string.
            uri = jsonObject["uri"] as String
        }
    }

    private fun reportUserInfo(
        jsonObject: JSONObject,
        callback: HooAidlCallback
    ) {
        // Any exception makes the handler reply with an empty JSON object instead.
        try {
            Log.d("HooAppFunctionUtil", "getUserInfo")

            var userInfo: JSONObject?
            userInfo = JSONObject()
            userInfo["name"] = "test"
            callback.callback(userInfo.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            callback.callback("{}")
        }
    }

    private fun reportAppSystemInfo(callback: HooAidlCallback) {
        LogUtil.i("HooAppFunctionUtil", "getAppSystemInfo")
        try {
            var deviceInfo: JSONObject? = null
            deviceInfo = JSONObject()
            deviceInfo["system"] = "test"
            callback.callback(deviceInfo.toString())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            callback.callback("{}")
        }
    }

    /**
     * Each call made before a proxy exists starts its own bind; the action then runs later, from
     * onServiceConnected.
     */
    private fun runWhenConnected(action: () -> Unit) {
        if (null == service) {
            bindHooService(action)
        } else {
            action()
        }
    }

    private fun bindHooService(action: () -> Unit) {
        enabled = false
        val intent = Intent()
        // Limiting the intent to this app's package lets the action resolve to a service inside
        // the same app, as bindService rejects fully implicit intents.
        intent.setPackage(AppInfoUtils.getContext().packageName)
        intent.action = "com.dravator.hoo.action.HooService"

        AppInfoUtils.getContext().bindService(intent, HooServiceConnection(action), Context.BIND_AUTO_CREATE)
    }

    class HooServiceConnection(private val action: () -> Unit ) : ServiceConnection {

        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            // Storing the proxy lets later runWhenConnected calls skip binding.
            service = HooAidlInterface.Stub.asInterface(iBinder)
            action()
        }
        override fun onServiceDisconnected(componentName: ComponentName) {
            HooAidlInterface.Stub.asInterface(null)
            // With the proxy cleared, the next forwarded call binds again.
            service = null
        }
    }
}
