/*
 * Contract for handling a named method call with string arguments, replying through a callback.
 */
package com.dravator.hoo.framework

interface IHooExpandMethod {
    fun callHooExpandMethod(methodName: String, arguments: String, callback: HooAidlCallback)

}
