package com.dravator.basic.main.launch

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.dravator.basic.main.R

/**
 * The privacy consent shown over the splash: the terms, agree and disagree. It slides in with
 * startShow() and out with dismiss(), which runs its action when the view is gone.
 */
class PrivacyView(context: Context) : FrameLayout(context) {
    interface OnPrivacyListener {
        fun onAgree()
        fun onDisagree()
    }

    private var listener: OnPrivacyListener? = null
    private val panel = LayoutInflater.from(context).inflate(R.layout.view_privacy, this, false)

    init {
        setBackgroundResource(R.color.privacy_mask)
        addView(panel)
        panel.findViewById<TextView>(R.id.tv_privacy_agree).setOnClickListener { listener?.onAgree() }
        panel.findViewById<TextView>(R.id.tv_privacy_disagree).setOnClickListener { listener?.onDisagree() }
        panel.alpha = 0f
    }

    fun setOnPrivacyListener(listener: OnPrivacyListener) {
        this.listener = listener
    }

    fun startShow() {
        panel.translationY = height / 4f
        panel.animate().alpha(1f).translationY(0f).setDuration(300).start()
    }

    fun dismiss(onDismissed: () -> Unit) {
        panel.animate().alpha(0f).translationY(height / 4f).setDuration(200).withEndAction(onDismissed).start()
    }
}
