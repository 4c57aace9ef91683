/*
 * Holds one radio player and one float view for the whole process. Both are created lazily from
 * the application context and reused until releasePlayer is called. Asking for the float view
 * again resets the existing view before returning it. A new player gets its video manager from
 * AudioPlayerManager. Release calls release() on the player and only drops the reference to the
 * view.
 */
package app.player

import app.media.AudioPlayerManager
import com.dravator.basic.common.utils.AppInfoUtils
import com.dravator.basic.core.widget.floatView.XYRadioPlayerFloatView
import com.dravator.basic.core.widget.media.XYRadioPlayer

object RadioPlayerHolder : FloatViewProvider<XYRadioPlayerFloatView> {
    var player: XYRadioPlayer? = null
    private var floatView: XYRadioPlayerFloatView? = null

    override fun getFloatView(): XYRadioPlayerFloatView? {
        return floatView
    }

    fun getOrCreateFloatView(): XYRadioPlayerFloatView {
        if (floatView == null) {
            floatView = XYRadioPlayerFloatView(AppInfoUtils.getContext())
        } else {
            floatView?.reset()
        }

        return floatView!!
    }

    fun getOrCreatePlayer(): XYRadioPlayer {
        if (player == null) {
            player = XYRadioPlayer(AppInfoUtils.getContext())
            player!!.videoManager = AudioPlayerManager.tmpInstance(player!!)
        }

        return player!!
    }

    fun releasePlayer() {
        player?.let {
            it.release()
            player = null
        }

        floatView?.let {
            floatView = null
        }
    }
}
