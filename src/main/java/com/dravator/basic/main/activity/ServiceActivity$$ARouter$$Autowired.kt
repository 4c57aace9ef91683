/*
 * Fills the routed fields of a ServiceActivity from its launch intent: inject gets the
 * serialization service from ARouter, checks that the target is a ServiceActivity, then copies the
 * parcelable newsItemBean extra into newsItem.
 */
package com.dravator.basic.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.news.NewsItemBean

class `ServiceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? ServiceActivity
            ?: throw IllegalStateException("The target that needs to be injected must be ServiceActivity, please check your code!")
        val bundle = substitute.intent

        // If the extra is missing, newsItem keeps its current value instead of being set to null.
        if (null != bundle) {
            substitute.newsItem = bundle.getParcelableExtra<NewsItemBean>("newsItemBean")
                ?: substitute.newsItem
        }
    }
}
