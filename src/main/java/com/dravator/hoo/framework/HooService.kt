package com.dravator.hoo.framework

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.RemoteCallbackList

class HooService : Service() {
    /**
     * Callbacks registered by bound clients; RemoteCallbackList drops an entry on its own when
     * that client's process dies.
     */
    val callbacks = RemoteCallbackList<HooAidlCallback>()

    private val binder = object : HooAidlInterface.Stub() {
        override fun callFlutter(methodName: String, arguments: String, callback: HooAidlCallback) {

        }

        fun registerCallback(callback: HooAidlCallback) {
            callbacks.register(callback)
        }
        fun unregisterCallback(callback: HooAidlCallback) {
            callbacks.unregister(callback)
        }
        override fun callHooExpandMethod(methodName: String, arguments: String, callback: HooAidlCallback) {
            // Forwards to the handler held in ExpandMethodHolder, else to the one in HooExpandRegistry;
            // when neither is set, the call is ignored and the callback never fires.
            ExpandMethodHolder.expandMethod?.callHooExpandMethod(methodName, arguments, callback)
                ?: HooExpandRegistry.handler?.callExpandMethod(methodName, arguments, callback)
        }
    }

    override fun onBind(intent: Intent): IBinder = binder
}
