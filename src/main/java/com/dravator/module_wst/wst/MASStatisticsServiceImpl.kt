/*
 * Adapts the MASStatisticsService contract onto two analytics libraries. initStatistics configures
 * and starts AnalysysAgent, and the track methods forward article events to the StatisticsAgent
 * singleton. isInitialized is the only state, exposed through isInitSuccess. Each track method
 * reads the article id from the map's "url" key and does nothing when the map is null.
 */
package com.dravator.module_wst.wst

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.analysys.AnalysysAgent
import com.analysys.AnalysysConfig
import com.dravator.basic.common.service.statistic.MASStatisticsService
import com.dravator.basic.common.utils.ChannelUtils
import com.dravator.basic.dao.utils.AppFeatureConfig
import statistics.StatisticsAgent

import java.util.HashMap

/**
 * Registered under this ARouter path so callers can look the service up by path.
 */
@Route(path = "/mas/service/WstService")
class MASStatisticsServiceImpl(
    var isInitialized: Boolean = false//是否初始化成功
) : MASStatisticsService {

    override fun init(context: Context) {
    }

    override fun isInitSuccess(): Boolean {
        return isInitialized
    }

    override fun initStatistics(context: Context, statisticMap: HashMap<String, String>) {
        // The flag is set before any configuration runs, so isInitSuccess reports true once this
        // method has been entered, even if a later step throws.
        isInitialized = true
        val config = AnalysysConfig()
        config.setAppKey(AppFeatureConfig.getEncryptKeyCode())
        AnalysysAgent.setDebugMode(context, 0)
        config.setChannel(ChannelUtils.getMetaValue("UMENG_CHANNEL"))
        config.setAutoProfile(true)
        // 自定义超出时间差, 单位秒
        config.setAllowTimeCheck(true)
        config.setMaxDiffTimeInterval(300)
        // 设置是否自动采集$pageView事件
        config.setAutoTrackPageView(true)
        // 设置是否自动采集Fragment $pageView事件
        config.setAutoTrackFragmentPageView(true)
        // 设置是否自定采集$click事件
        config.setAutoTrackClick(true)
        // Config is fully populated before this call hands it to the agent; the upload address is
        // set separately afterward.
        AnalysysAgent.init(context, config)
        AnalysysAgent.setUploadURL(context, "https://analytics.example/apmdatareceive/sdk/")
    }

    override fun trackShare(map: HashMap<String, String>?) {
        if (map != null) {
            // A missing key yields null, which is passed unchanged to the agent.
            val artId = map["url"]
            val type = map["SHARE_PLATFORM_CN"]
            StatisticsAgent.getInstance().onShare(artId, type)
        }
    }

    override fun trackComment(context: Context, map: HashMap<String, String>?) {
        if (map != null) {
            val artId = map["url"]
            val content = map["comment_content"]
            StatisticsAgent.getInstance().onComment(artId, content)
        }
    }

    override fun trackReadTime(time: Long, map: HashMap<String, String>?) {
        if (map != null) {
            val artId = map["url"]
            StatisticsAgent.getInstance().onReadTime(artId, time)
        }
    }

    override fun trackView(map: HashMap<String, String>?) {
        if (map != null) {
            val artId = map["url"]
            StatisticsAgent.getInstance().onView(artId)
        }
    }

}
