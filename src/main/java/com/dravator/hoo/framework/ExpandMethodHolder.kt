/*
 * Holds one optional process-wide expand-method handler, null until something assigns it.
 */
package com.dravator.hoo.framework

object ExpandMethodHolder {
    var expandMethod: IHooExpandMethod? = null
}
