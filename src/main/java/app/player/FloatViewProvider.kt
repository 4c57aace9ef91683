/*
 * Gives callers a holder's current float view, or null when none exists.
 */
package app.player

interface FloatViewProvider<T : BaseFloatView> {
    fun getFloatView(): T?
}
