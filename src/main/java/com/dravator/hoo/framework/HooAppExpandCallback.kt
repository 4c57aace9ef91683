/*
 * Binder callback stub that receives a result string and discards it.
 */
package com.dravator.hoo.framework

class HooAppExpandCallback : HooAidlCallback.Stub() {
    override fun callback(result: String) {

    }
}
