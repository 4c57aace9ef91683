package images

import android.widget.ImageView

/** Shows the drawable resource in the image view. */
fun ImageView.loadResource(resId: Int) {
    setImageResource(resId)
}
