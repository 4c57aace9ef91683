/*
 * Fills the fields of InnerModule46ChannelActivity from the intent that started it. It is an
 * ARouter ISyringe, run by ARouter's inject call, and it reads channelCode from the extras.
 */
package com.dravator.basic.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `InnerModule46ChannelActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type throws IllegalStateException, so this injector serves only
        // that activity.
        val substitute = target as? InnerModule46ChannelActivity
            ?: throw IllegalStateException("The target that needs to be injected must be InnerModule46ChannelActivity, please check your code!")
        // The current channelCode is the default when the extra is missing. With no extras bundle
        // at all, the safe call yields null and channelCode is set to null.
        substitute.channelCode = substitute.intent.extras?.getString("channelCode", substitute.channelCode)
    }
}
