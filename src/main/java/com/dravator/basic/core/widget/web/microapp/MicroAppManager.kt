package com.dravator.basic.core.widget.web.microapp

import android.content.Context
import app.login.HttpApi
import com.dravator.basic.common.http.RetrofitManager
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * The site's micro-apps (web packages opened by id, such as "MediaConvergenceXinhua-broadcast"),
 * kept in the app's files so that they open without waiting for the network.
 */
object MicroAppManager {

    /**
     * Set up once the user has agreed to the privacy terms: the folder the packages are kept in.
     */
    @JvmStatic
    fun init(context: Context): File =
        File(context.applicationContext.filesDir, "microapp").apply { mkdirs() }

    /**
     * Fetches, in the background, each configured micro-app (id to package address) that is not
     * kept yet.
     */
    @JvmStatic
    fun preload(context: Context, config: Map<String, String>?) {
        val dir = init(context)
        config?.forEach { (appId, url) ->
            val file = File(dir, appId)
            if (file.exists()) return@forEach
            RetrofitManager.getInstance().create(HttpApi::class.java)
                .get(url, emptyMap())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    response.body()?.takeIf { response.isSuccessful }?.let { body ->
                        val part = File(dir, "$appId.part")
                        try {
                            part.writeBytes(body.bytes())
                            if (!part.renameTo(file)) part.delete()
                        } catch (e: Exception) {
                            part.delete()
                            throw e
                        }
                    }
                }, { })
        }
    }
}
