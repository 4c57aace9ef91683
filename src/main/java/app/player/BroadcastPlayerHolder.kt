/*
 * Holds one broadcast player and one float view for the whole process. Both are created lazily
 * from the application context, and the same instances are returned until releasePlayer clears
 * them. A new player gets its video manager from AudioPlayerManager. Release calls release() on
 * the player but only drops the reference to the view.
 */
package app.player

import app.media.AudioPlayerManager
import com.dravator.basic.common.utils.AppInfoUtils
import com.dravator.basic.core.widget.floatView.BroadcastDetailPlayerFloatView
import com.dravator.basic.core.widget.media.BroadcastDetailPlayer

object BroadcastPlayerHolder : FloatViewProvider<BroadcastDetailPlayerFloatView> {
    var player: BroadcastDetailPlayer? = null
    private var floatView: BroadcastDetailPlayerFloatView? = null

    override fun getFloatView(): BroadcastDetailPlayerFloatView? {
        return floatView
    }

    /**
     * An existing view is returned as it is. The radio holder resets its view instead.
     */
    fun getOrCreateFloatView(): BroadcastDetailPlayerFloatView {
        if (floatView == null) {
            floatView = BroadcastDetailPlayerFloatView(AppInfoUtils.getContext())
        }

        return floatView!!
    }

    fun getOrCreatePlayer(): BroadcastDetailPlayer {
        if (player == null) {
            player = BroadcastDetailPlayer(AppInfoUtils.getContext())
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
