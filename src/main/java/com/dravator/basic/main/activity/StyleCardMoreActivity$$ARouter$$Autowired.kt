/*
 * Fills styleCardBean of StyleCardMoreActivity from its starting intent when ARouter injects it,
 * reading the parcelable extra styleCardBean. It also looks up ARouter's serialization service on
 * each injection.
 */
package com.dravator.basic.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.news.StyleCardBean

class `StyleCardMoreActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type throws IllegalStateException.
        val substitute = target as? StyleCardMoreActivity
            ?: throw IllegalStateException("The target that needs to be injected must be StyleCardMoreActivity, please check your code!")
        val bundle = substitute.intent

        if (null != bundle) {
            // When the extra is missing, getParcelableExtra returns null and the elvis keeps the
            // field's current value. The channelCode injector, by contrast, can clear its field.
            substitute.styleCardBean = bundle.getParcelableExtra<StyleCardBean>("styleCardBean")
                ?: substitute.styleCardBean
        }
    }
}
