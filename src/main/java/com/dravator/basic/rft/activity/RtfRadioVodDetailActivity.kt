/*
 * Shows an on-demand radio program's detail screen: a ViewPager2 of VodDetailPagerAdapter pages
 * with tabs, a custom back and share bar, and sharing and playback handling. The ProgramBean comes
 * from the intent, or is rebuilt from id extras. initData then requests its info, and
 * ProgramInfoCallback writes the name and share URL back into that same object, which the share
 * button reads later. Once a ChangeVodProgramEvent arrives, sharing switches to the chosen vod.
 * onPause and onResume cooperate through isPlaying, so that "RadioDetailPlayer" playback paused
 * while AudioHelper reports background is resumed on return.
 */
package com.dravator.basic.rft.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.dravator.basic.common.base.Base2Application
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.FastClickUtils
import com.dravator.basic.common.utils.StatusBarUtils
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.rft.RTFProgramInfoParams
import com.dravator.basic.dao.model.response.rtf.ProgramBean
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult
import com.dravator.basic.dao.model.response.rtf.VodProgramBean
import com.dravator.basic.dao.utils.AppVariantUtils
import com.dravator.basic.dao.utils.RxLifecycleUtils
import com.dravator.basic.rft.R
import com.dravator.basic.rft.databinding.ActivityRftRadioVodDetailBinding
import com.dravator.xinhuasdk.base.AudioHelper

import app.launch.ShareManager
import app.launch.TitleBarUtils

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe

import api.RtfApiService

import org.greenrobot.eventbus.ThreadMode

import obvevia.VodDetailPagerAdapter

/**
 * 点播详情页,收听点播节目专用页面
 * @property vodProgram VodProgramBean?
 * @property program ProgramBean?
 * @property vodId String?
 */
@Route(path = "/rft/RftRadioVodDetailActivity")
class RtfRadioVodDetailActivity : BaseTitleActivity<ActivityRftRadioVodDetailBinding>() {
    /**
     * Null until the first ChangeVodProgramEvent, and replaced by every later one; while null, the
     * share button falls back to program.
     */
    private var vodProgram: VodProgramBean? = null
    /**
     * The same instance is handed to the pager adapter and to ProgramInfoCallback, so fields
     * filled in by the callback are seen wherever this object is held.
     */
    private var program: ProgramBean? = null
    private var vodId: String? = null
    /**
     * Set in onCreate; while null, pauseRadioPlayback does nothing.
     */
    private var audioHelper: AudioHelper? = null
    override fun isTitleEnabled(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The base title bar is hidden, and the layout's own llTitleBar with ivBack and ivShare
        // takes its place.
        titleBarView.visibility = View.GONE

        // If no "KEY_DATA" parcelable was passed, a bare ProgramBean is built from the "programId"
        // and "channelId" extras, either of which may be null, so program is non-null after this
        // block.
        program = intent?.getParcelableExtra("KEY_DATA")
        vodId = intent?.getStringExtra("vodId")
        if (program == null) {
            program = ProgramBean()
            program?.id = intent?.getStringExtra("programId")
            program?.channelId = intent?.getStringExtra("channelId")
        }

        binding.apply {
            ivBack.setOnClickListener {
                finish()
            }
            ivShare.setOnClickListener {
                // Repeated taps within FastClickUtils' window are ignored, so one tap opens only
                // one share sheet.
                if (FastClickUtils.isFastClick()) {
                    return@setOnClickListener
                }
                // Before any vod event arrives, the program is shared, using the name and share
                // URL filled in by ProgramInfoCallback; until the request succeeds nothing is shared.
                if (vodProgram == null) {
                    program?.apply {
                        val name = programName
                        val url = shareUrl
                        if (name != null && url != null) {
                            shareProgram(id, name, url, sharePic = cover)
                        }
                    }
                } else {
                    vodProgram?.apply {
                        shareProgram(id, title, shareUrl, summary, coverImg)
                    }
                }
            }

            (llTitleBar.layoutParams as RelativeLayout.LayoutParams).apply {
                // The title bar is pushed down by the status bar height so its icons sit below the
                // status bar.
                topMargin = StatusBarUtils.getStatusBarHeight(this@RtfRadioVodDetailActivity)
            }

            viewPager.adapter = VodDetailPagerAdapter(
                this@RtfRadioVodDetailActivity,
                program,
                vodId
            )
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                // Page 0 uses white icons, the pager is aligned to the parent top so it lies under
                // the title bar, and the status bar is dark. Any other page uses black icons, the
                // pager is placed below ll_title_bar, and the status bar is light. For example,
                // selecting page 1 removes ALIGN_PARENT_TOP and adds BELOW.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (position == 0) {
                        val whiteColor =
                            ContextCompat.getColor(
                                this@RtfRadioVodDetailActivity,
                                R.color.white
                            )
                        ivBack.setColorFilter(whiteColor)
                        ivShare.setColorFilter(whiteColor)
                        tlTabs.setTabTextColors(
                            ContextCompat.getColor(
                                this@RtfRadioVodDetailActivity,
                                R.color.white_p40
                            ), whiteColor
                        )

                        // When AppVariantUtils.isVariantX() is true, the page-0 indicator is
                        // transparent instead of white.
                        if (AppVariantUtils.isVariantX()) {
                            tlTabs.setSelectedTabIndicatorColor(ContextCompat.getColor(this@RtfRadioVodDetailActivity, R.color.transparent))
                        } else {
                            tlTabs.setSelectedTabIndicatorColor(whiteColor)
                        }
                        (viewPager.layoutParams as RelativeLayout.LayoutParams).apply {
                            // The opposite rule is removed first, so the pager never carries both
                            // BELOW and ALIGN_PARENT_TOP.
                            removeRule(RelativeLayout.BELOW)
                            addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        }
                        TitleBarUtils.setDarkStatusBar(
                            this@RtfRadioVodDetailActivity
                        )
                    } else {
                        val blackColor =
                            ContextCompat.getColor(
                                this@RtfRadioVodDetailActivity,
                                R.color.black
                            )
                        ivBack.setColorFilter(blackColor)
                        ivShare.setColorFilter(blackColor)
                        tlTabs.setTabTextColors(
                            ContextCompat.getColor(
                                this@RtfRadioVodDetailActivity,
                                R.color.alpha_60_black
                            ), blackColor
                        )
                        tlTabs.setSelectedTabIndicatorColor(blackColor)
                        (viewPager.layoutParams as RelativeLayout.LayoutParams).apply {
                            removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                            addRule(RelativeLayout.BELOW, R.id.ll_title_bar)
                        }
                        TitleBarUtils.setLightStatusBar(
                            this@RtfRadioVodDetailActivity
                        )
                    }
                }
            })
            // Tab titles are read by position from rtf_on_demand_detail_channels, so that array
            // needs at least as many entries as the adapter has pages.
            TabLayoutMediator(tlTabs, viewPager) { tab, position ->
                tab.setText(viewPager.resources.getStringArray(R.array.rtf_on_demand_detail_channels)[position])
            }.attach()
        }
    }

    /**
     * Exposes the pager to code outside this activity.
     */
    val viewPage: ViewPager2
        get() = binding.viewPager

    /**
     * Wraps the fields in a ShareInfo with type 23 and passes it to ShareManager with
     * shareContext; summary and sharePic may be null, as in the program fallback, which passes no
     * summary.
     */
    fun shareProgram(
        id: String,
        title: String,
        shareUrl: String,
        summary: String? = null,
        sharePic: String? = null,
    ) {
        val shareInfo = ShareInfo()
        shareInfo.id = id
        shareInfo.sharePic = sharePic
        shareInfo.shareUrl = shareUrl
        shareInfo.shareTitle = title
        shareInfo.shareSummary = summary
        shareInfo.type = 23
        ShareManager.getInstance()
            .share(shareContext, shareInfo, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Requests program info by the program's id on the io scheduler, delivers the result on
        // the main thread and binds the request to lifecycleContext. The callback mutates this
        // same program object.
        program?.apply {
            val apiService = RetrofitManager.getInstance()
                .create(RtfApiService::class.java)
            val params = RTFProgramInfoParams()
            params.programId = id
            apiService
                .getProgramInfo(params.mapNotNull)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToContext(lifecycleContext))
                .subscribe(ProgramInfoCallback(this))
        }
    }

    /**
     * True only between a background pause of "RadioDetailPlayer" in pauseRadioPlayback and the
     * next onResume that resumes it.
     */
    var isPlaying = false


    /**
     * Takes the ProgramBean to update. Only onNext acts; subscription, errors and completion are
     * ignored, so a failed request leaves programName and shareUrl unset and the program fallback
     * shares nothing.
     */
    class ProgramInfoCallback(private val program: ProgramBean) : Observer<RTFLiveInfoResult> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(t: RTFLiveInfoResult) {
            if (t.isSuccess) {
                program.apply {
                    // An empty program name falls back to the channel name. For example, a result
                    // with programName "" and channelName "A" stores "A".
                    programName =
                        if (TextUtils.isEmpty(t.getProgramName())) t.getChannelName() else t.getProgramName()
                    shareUrl = t.shareUrl
                    // Reports a view for this id with code 26 when type is 2, and 27 for any other
                    // type.
                    AppStatisticUtils.getInstance().reportProgramView(
                        id, (if (2 == type) 26 else 27).toString())

                }
            }
        }

        override fun onError(e: Throwable) {
        }

        override fun onComplete() {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AudioHelper is built from the application instance rather than this activity.
        audioHelper = AudioHelper.getInstance(
            Base2Application.instance()
        )
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases every player held by GSYVideoManager, not only this page's.
        GSYVideoManager.releaseAllVideos()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(programEvent: ChangeVodProgramEvent) {
        // Runs on the main thread, the same thread as the share click listener that reads
        // vodProgram.
        vodProgram = programEvent.vodProgramBean
    }

    override fun onPause() {
        super.onPause()
        // The pause check runs 600 ms after onPause, posted through ivBack, rather than at the
        // moment of pausing.
        binding.ivBack.postDelayed({
            pauseRadioPlayback()
        }, 600)
    }

    // Marks the playback as paused here so that onResume can resume it.
    private fun pauseRadioPlayback() {
        audioHelper?.let {
            // Only pauses when AudioHelper reports background and the active player is playing
            // with tag "RadioDetailPlayer"; other players are left alone.
            if (it.isInBackground()) {
                val playTag = GSYVideoManager.instance().playTag
                if (GSYVideoManager.instance().isPlaying && TextUtils.equals(playTag, "RadioDetailPlayer")) {
                    isPlaying = true
                    GSYVideoManager.onPause()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val playTag = GSYVideoManager.instance().playTag
        // Resumes only playback this activity itself paused; clearing isPlaying first keeps a
        // later onResume from resuming it again.
        if (isPlaying && TextUtils.equals(playTag, "RadioDetailPlayer")) {
            isPlaying = false
            GSYVideoManager.onResume()
        }

    }

}
