package helper

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.Window

/**
 * Reports how much of a window the soft keyboard covers, measured as KeyboardHeightAdjuster does: the part of the
 * screen below the window's visible frame, counted as keyboard only when it is more than a quarter of the screen.
 */
object KeyboardHeightObserver {

    /**
     * Calls [onChange] with the covered height (0 when no keyboard is up) after each layout that changes it.
     * Observing stops when [onChange] returns false.
     */
    fun observe(window: Window, onChange: (Int?) -> Boolean) {
        val decorView = window.decorView
        var reported: Int? = null
        decorView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val frame = Rect()
                decorView.getWindowVisibleDisplayFrame(frame)
                val screenHeight = decorView.rootView.height
                val coverHeight = screenHeight - frame.bottom
                val keyboardHeight = if (coverHeight > screenHeight / 4) coverHeight else 0
                if (keyboardHeight == reported) return
                reported = keyboardHeight
                if (!onChange(keyboardHeight)) {
                    decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }
}
