package drawer

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

/**
 * A [DrawerLayout.DrawerListener] whose callbacks are set as blocks:
 * `drawerLayout.drawerListener { onDrawerClosed { view -> } }`.
 */
class DrawerListenerBuilder : DrawerLayout.DrawerListener {
    private var closed: ((View) -> Unit)? = null

    fun onDrawerClosed(block: (View) -> Unit) {
        closed = block
    }

    override fun onDrawerClosed(drawerView: View) {
        closed?.invoke(drawerView)
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

    override fun onDrawerOpened(drawerView: View) {}

    override fun onDrawerStateChanged(newState: Int) {}
}

/**
 * Adds a listener built by [block] to the drawer and returns it, for removeDrawerListener.
 */
fun DrawerLayout.drawerListener(block: DrawerListenerBuilder.() -> Unit): DrawerListenerBuilder {
    val listener = DrawerListenerBuilder().apply(block)
    addDrawerListener(listener)
    return listener
}
