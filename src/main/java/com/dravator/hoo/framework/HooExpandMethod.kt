/*
 * Handles a named extension call, replying through the given AIDL callback.
 */
package com.dravator.hoo.framework

interface HooExpandMethod {
    fun callExpandMethod(methodName: String, arguments: String, callback: HooAidlCallback)
}
