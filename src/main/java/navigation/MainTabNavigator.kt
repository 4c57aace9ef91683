package navigation

import android.content.Context
import com.dravator.basic.main.launch.SplashMainActivity

/**
 * Shows a bottom tab of the home shell: "tab-N" is the tab at position N of its foot list.
 */
object MainTabNavigator {
    fun openTab(context: Context, tab: String) {
        val home = context as? SplashMainActivity ?: return
        val index = tab.removePrefix("tab-").toIntOrNull() ?: return
        if (index < (home.viewPagerMain.adapter?.count ?: 0)) {
            home.viewPagerMain.currentItem = index
        }
    }
}
