/*
 * Process-wide slot for the extension handler that HooService forwards calls to.
 */
package com.dravator.hoo.framework

object HooExpandRegistry {
    @JvmStatic
    var handler: HooExpandMethod? = null
}
