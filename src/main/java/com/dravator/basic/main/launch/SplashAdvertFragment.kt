/*
 * Shows a full-screen splash advert with a skip button that counts down once a second.
 * onViewCreated loads the first ad's image and starts tick, which reposts itself through the
 * main-thread handler until the count reaches zero. Skip and zero both go through finish, which
 * stops the countdown and tells the listener.
 */
package com.dravator.basic.main.launch

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.dravator.basic.dao.model.response.main.SplashADBean
import com.dravator.basic.dao.utils.AdvertManager
import com.dravator.basic.main.R

/**
 * 开屏广告：全屏展示第一条广告，"跳过 N" 按广告时长（默认 3 秒）倒计时，跳过或倒计时结束时回调 onFinish
 */
class SplashAdvertFragment : Fragment() {

    interface OnAdvertListener {
        fun onFinish()
    }

    private var listener: OnAdvertListener? = null
    private val handler = Handler(Looper.getMainLooper())
    private val countdown = Runnable { tick() }
    private var remaining = 0
    private lateinit var tvSkip: TextView

    fun setOnAdvertListener(listener: OnAdvertListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_splash_advert, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the first ad is used, so the list must hold at least one; first() throws on an
        // empty list.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val ad = (requireArguments().getSerializable(KEY_LIST) as List<SplashADBean>).first()
        // The cached file goes before the path; of a video Glide shows a frame as its cover
        val file = AdvertManager.getInstance().getCacheFile(requireContext(), ad.path)
        Glide.with(this).load(if (file.exists()) file else ad.path).into(view.findViewById<ImageView>(R.id.iv_advert))
        tvSkip = view.findViewById(R.id.tv_skip)
        tvSkip.setOnClickListener { finish() }
        // A duration of zero or less falls back to 3 seconds.
        remaining = if (ad.duration > 0) ad.duration else 3
        tick()
    }

    /**
     * For a duration of 3, the button reads 3, 2, 1 a second apart, and the next tick, about 3
     * seconds after the start, calls finish.
     */
    private fun tick() {
        if (remaining == 0) {
            finish()
            return
        }
        tvSkip.text = getString(R.string.splash_skip, remaining)
        remaining--
        handler.postDelayed(countdown, 1000L)
    }

    private fun finish() {
        handler.removeCallbacks(countdown)
        listener?.onFinish()
    }

    override fun onDestroyView() {
        // Stops a pending tick from running against a view that is gone.
        handler.removeCallbacks(countdown)
        super.onDestroyView()
    }

    companion object {
        private const val KEY_LIST = "list"
        private const val KEY_OS_AD = "isOsAd"

        fun newInstance(list: List<SplashADBean>?, isOsAd: Boolean): SplashAdvertFragment {
            val fragment = SplashAdvertFragment()
            fragment.arguments = Bundle().apply {
                // Copied into an ArrayList so the value is Serializable; a null list is stored as
                // empty.
                putSerializable(KEY_LIST, ArrayList(list.orEmpty()))
                putBoolean(KEY_OS_AD, isOsAd)
            }
            return fragment
        }
    }
}
