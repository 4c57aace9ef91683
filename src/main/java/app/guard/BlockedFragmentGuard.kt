/*
 * Keeps a process-wide set of fragment class names and reports whether the activity behind a
 * Context is showing one of them. Names are added with addBlockedClass and must match exactly. A
 * separate flag reports whether the build variant restricts ads.
 */
package app.guard

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import com.dravator.basic.dao.utils.AppVariantUtils

/**
 * 集中管理被屏蔽的 Fragment 类名及判断规则
 */
object BlockedFragmentGuard {

    private val blockedClassNames = mutableSetOf<String>()

    fun addBlockedClass(className: String) {
        blockedClassNames.add(className)
    }

    /**
     * 检查 Context 所属的 FragmentActivity 中是否存在被屏蔽的 Fragment
     */
    fun hasBlockedFragment(context: Context?): Boolean {
        var ctx: Context? = context
        // Unwraps base contexts until the first FragmentActivity. A null or non-wrapper context,
        // or a chain without such an activity, yields false. Only that activity's top-level
        // fragments are checked.
        while (ctx is ContextWrapper) {
            if (ctx !is FragmentActivity) {
                ctx = ctx.baseContext
                continue
            }
            val list = ctx.supportFragmentManager.fragments
            for (fragment in list) {
                if (fragment != null && blockedClassNames.contains(fragment.javaClass.name)) {
                    return true
                }
            }
            break
        }
        return false
    }

    val isAdRestricted: Boolean
        get() = AppVariantUtils.isVariantG()
                || AppVariantUtils.isVariantLowerL()
                || AppVariantUtils.isVariantLowerIZero()
                || AppVariantUtils.isVariantLowerGZero()
}
