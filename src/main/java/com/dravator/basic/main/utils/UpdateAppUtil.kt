package com.dravator.basic.main.utils

import app.login.HttpApi
import com.dravator.basic.common.http.RetrofitManager
import com.vector.update_app.HttpManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * The update check's requests through the app's network. [onForce] is called when the answer
 * offers a newer version that must be installed (a forced update), before the answer is handed on.
 */
class UpdateAppUtil(private val onForce: () -> Unit) : HttpManager {

    override fun asyncGet(url: String, params: Map<String, String>, callBack: HttpManager.Callback) {
        RetrofitManager.getInstance().create(HttpApi::class.java)
            .get(url, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val body = response.body()?.string()
                if (!response.isSuccessful || body == null) {
                    callBack.onError("更新检查失败：" + response.code())
                    return@subscribe
                }
                val answer = JSONObject(body)
                if (answer.optString("update") == "Yes" && answer.optBoolean("constraint")) {
                    onForce()
                }
                callBack.onResponse(body)
            }, { callBack.onError(it.message ?: "更新检查失败") })
    }
}
