/*
 * Routes named method calls either to in-process handlers or, across processes, to a bound
 * service. When directCall is true, dispatchFunction parses the arguments as JSON and picks a
 * handler by name. Otherwise runWhenBound binds the service if no proxy is held, then replays the
 * call on the proxy once connected. The service proxy and directCall are shared singleton state,
 * written by the connection callbacks and read on every call, and replies go back as JSON strings
 * through the caller's callback.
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

object HooAppFunctionUtil : IHooExpandMethod {
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected; while null, each remote call
     * starts a new bind.
     */
    var service: HooAidlInterface? = null
    /**
     * Starts true, so calls are handled in-process until bindHooService sets it false; after that
     * every call goes through the bound service.
     */
    var directCall = true
    private fun callRemoteExpandMethod(methodName: String, arguments: String, callback: HooAidlCallback) = service?.callHooExpandMethod(methodName, arguments, callback)
    override fun callHooExpandMethod(methodName: String, arguments: String, callback: HooAidlCallback) {
        if (directCall) {
            dispatchFunction(methodName, arguments, callback)
        } else {
            runWhenBound {
                callRemoteExpandMethod(methodName, arguments, callback)
            }
        }
    }

    private fun runWhenBound(action: () -> Unit) {
        // Runs the action at once when a proxy is held; otherwise the new connection's
        // onServiceConnected runs it.
        if (service == null) bindHooService(action) else action()
    }

    private fun bindHooService(action: () -> Unit, ) {
        directCall = false
        val intent = Intent().apply {
            `package` = AppInfoUtils.getContext().packageName
            setAction("com.dravator.hoo.action.HooService")
        }
        // Each call made while service is null creates its own HooServiceConnection carrying its
        // action, so several bindings can be pending at once.
        AppInfoUtils.getContext().bindService(intent, HooServiceConnection(action), Context.BIND_AUTO_CREATE)
    }

    private fun dispatchFunction(methodName: String, arguments: String, callback: HooAidlCallback) {
        // getUserInfo and navigateTo assert the parsed object is non-null, so a null parse result
        // throws there; a name matching no branch sends no reply.
        val jsonObject = JSON.parseObject(arguments)
        when (methodName) {
            "getUserInfo" -> sendUserInfo(jsonObject!!, callback)
            "goLogin" -> goLogin()
            "scanQRCode" -> scanQRCode(jsonObject,callback)
            "getRequestHeader" -> sendRequestHeader(callback)
            "getMobile" -> sendMobile(callback)
            "getAppSystemInfo" -> sendAppSystemInfo(callback)
            "navigateTo" -> navigateTo(jsonObject!!)
        }
    }

    private fun sendAppSystemInfo(callback: HooAidlCallback) {
        LogUtil.i("HooAppFunctionUtil", "getAppSystemInfo")
        // If building the reply throws, the catch still answers with an empty JSON object so the
        // caller gets a response.
        try {
            val jsonObject= JSONObject()
            jsonObject["system"] = "test"
            callback.callback(jsonObject.toString())
        } catch (throwable: Exception) {
            throwable.printStackTrace()
            callback.callback("{}")
        }
    }

    private fun sendMobile(callback: HooAidlCallback) {
    }

    private fun sendRequestHeader(callback: HooAidlCallback) {
    }

    private fun navigateTo(jsonObject: JSONObject) {
        Log.d("HooAppFunctionUtil", "navigateTo")
        if (jsonObject.containsKey("uri")) {
            val uri = jsonObject["uri"] as String
        }
    }

    private fun scanQRCode(jsonObject: JSONObject, callback: HooAidlCallback) {
            val scanObj = JSONObject()
            scanObj["scanSuccess"] = "1"
            scanObj["resultStr"] = "it"
            callback.callback(scanObj.toString())

    }

    private fun sendUserInfo(jsonObject: JSONObject, callback: HooAidlCallback) {
        try {
            Log.d("HooAppFunctionUtil", "getUserInfo")
            val loginObj = JSONObject()
            loginObj["name"] = "test"
            callback.callback(loginObj.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            callback.callback("{}")
        }
    }

    private fun goLogin(): String {
        return ""
    }

    private class HooServiceConnection(private val action: () -> Unit) : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            if (HooAppFunctionUtil.service != null) {
                // Another connection already holds the proxy; run the call through it and drop this one.
                action()
                AppInfoUtils.getContext().unbindService(this)
                return
            }
            HooAppFunctionUtil.service = HooAidlInterface.Stub.asInterface(service)
            action()
        }
        override fun onServiceDisconnected(name: ComponentName) {
            HooAidlInterface.Stub.asInterface(null)
            // With service cleared, the next remote call rebinds through runWhenBound.
            HooAppFunctionUtil.service = null
            AppInfoUtils.getContext().unbindService(this)
        }
    }
}
