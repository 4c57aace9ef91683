package home

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.response.config.FootListBean
import com.dravator.basic.main.R

/**
 * State of the bottom tabs (the selected one, night look) and the icon and name colour each tab shows in it.
 * A tab's own icons and colours come from the theme; without them the tab takes the app's defaults.
 */
class FootAdapter(private val context: Context, private val footList: List<FootListBean>) {

    var selectedPosition = 0
        private set

    var isBlackMode = false
        private set

    /** Called after the state changed, so the shown tabs take it. */
    var onStateChanged: (() -> Unit)? = null

    val count: Int
        get() = footList.size

    fun getItem(position: Int): FootListBean = footList[position]

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        onStateChanged?.invoke()
    }

    fun setBlackMode(blackMode: Boolean) {
        isBlackMode = blackMode
        onStateChanged?.invoke()
    }

    /** Shows tab [position] in its current state. */
    fun bind(position: Int, icon: ImageView, name: TextView) {
        name.text = footList[position].name
        name.setTextColor(getTextColor(position))
        bindIcon(position, icon)
    }

    fun bindIcon(position: Int, icon: ImageView) {
        val bean = footList[position]
        val selected = position == selectedPosition
        val url = if (selected) bean.selectedIcon else bean.icon
        val placeholder = if (selected) R.drawable.shape_foot_icon_selected else R.drawable.shape_foot_icon_normal
        if (url.isNullOrEmpty()) {
            icon.setImageResource(placeholder)
        } else {
            Glide.with(icon).load(url).placeholder(placeholder).into(icon)
        }
    }

    fun getTextColor(position: Int): Int {
        val bean = footList[position]
        if (position == selectedPosition) {
            return bean.selectedTextColor?.let { Color.parseColor(it) }
                ?: AppThemeInstance.getInstance().getThemeColor()
        }
        if (isBlackMode) return ContextCompat.getColor(context, R.color.foot_text_black_mode)
        return bean.textColor?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(context, R.color.foot_text_normal)
    }
}
