/*
 * A local HooAidlCallback binder stub that takes no action when a JSON reply arrives.
 */
package com.dravator.hoo.framework

class HooExpandMethodCallback : HooAidlCallback.Stub() {
    override fun callback(jsonStr: String?) {

    }
}
