package launch

import com.dravator.basic.common.utils.AppStatisticUtils

/**
 * Tells which named page (a channel page) the user is on: a page shown reports its channel entered, a page left
 * reports it exited.
 */
class LaunchStateManager private constructor() {

    fun setPageVisible(name: String, visible: Boolean) {
        AppStatisticUtils.getInstance().reportChannelStatus(visible, name)
    }

    companion object {
        private val instance = LaunchStateManager()

        @JvmStatic
        fun getInstance(): LaunchStateManager = instance
    }
}
