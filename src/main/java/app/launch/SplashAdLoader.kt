/*
 * Loads site configuration at startup while warming Glide's cache with advert and splash images,
 * then passes the site info to a callback on the main thread. fetchSiteInfo builds three Rx
 * streams: site info, a general advert request and the splash config. It maps each ad result into
 * image preloads and zips all three, so the site info is emitted only after every stream has
 * produced an item. Splash failures become a default result, while errors from the other two
 * streams reach SiteInfoObserver, which falls back to stored site info.
 */
package app.launch

import android.content.Context
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.manager.LocalDataManager
import com.dravator.basic.dao.model.response.advert.AdvertResponse
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult
import com.dravator.basic.dao.model.response.main.SplashADBean
import com.dravator.basic.dao.model.response.main.SplashADResult
import com.dravator.basic.dao.utils.AdvertUtils
import com.dravator.basic.dao.utils.AppVariantUtils
import com.dravator.basic.dao.utils.SplashAdParser
import go.AdvertService
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit

/**
 * 闪屏广告及站点配置加载器
 */
object SplashAdLoader {

    fun fetchSiteInfo(context: Context, callback: (RequestSiteInfoResult) -> Unit) {
        val retrofit = RetrofitManager.getInstance().retrofit
        val siteInfoOb = AppVariantUtils.requestSiteInfo(context, retrofit)
        // The non-null assertion throws at once in the caller's thread if RetrofitManager holds no
        // Retrofit, before anything is subscribed.
        val splashOb = loadSplashAd(context, retrofit!!)
        val advertOb = AdvertUtils.getInstance().requestAdvert(retrofit)

        // Each ad stream emits Unit once its preload requests are issued, and delay shifts that
        // emission by 200 ms. If the advert response arrives at 100 ms, the zip cannot fire before
        // 300 ms. If any source completes without emitting, zip emits nothing and the callback
        // never runs.
        val advertWithPreload = advertOb.map { advertResponse ->
            fetchAdvertAndPreload(context, advertResponse)
        }.delay(200, TimeUnit.MILLISECONDS)

        val splashWithPreload = splashOb.map { splashAdResult ->
            preloadSplashAds(context, splashAdResult)
        }.delay(200, TimeUnit.MILLISECONDS)

        // 站点信息与两路广告预加载全部完成后才回调站点信息
        Observable.zip(
            siteInfoOb, advertWithPreload, splashWithPreload
        ) { siteInfoResult: RequestSiteInfoResult, _: Unit, _: Unit ->
            siteInfoResult
        }.subscribeOn(Schedulers.io())
            .flatMap { siteInfoResult -> Observable.just(siteInfoResult) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SiteInfoObserver(callback, context))
    }

    /**
     * A null conversion skips preloading but still yields Unit, so the zip is not held up.
     */
    private fun fetchAdvertAndPreload(context: Context, advertResponse: AdvertResponse) {
        val advertResult = AdvertUtils.getInstance().convertAdvert(advertResponse)
        if (advertResult != null) {
            preloadAds(
                advertResult.videoList,
                advertResult.picList,
                context
            )
        }
    }

    private fun preloadSplashAds(context: Context, splashAdResult: SplashADResult) {
        preloadAds(
            splashAdResult.videoList,
            splashAdResult.picList,
            context
        )
    }

    /**
     * Errors from the request, parsing or caching are replaced with a default SplashADResult. The
     * splash stream therefore emits an item instead of failing the zip.
     */
    private fun loadSplashAd(context: Context, retrofit: Retrofit): Observable<SplashADResult> {
        return retrofit.create(AdvertService::class.java)
            .getSplashConfig("https://ads.example/json/config/ad.adjson")
            .map { response ->
                fetchAndCacheSplashAd(context, response)
            }
            .onErrorResumeNext { _: Throwable ->
                Observable.just(
                    SplashADResult()
                )
            }
    }

    /**
     * Saves the parsed bean under the current theme id before returning it. If parsing throws,
     * nothing is saved.
     */
    private fun fetchAndCacheSplashAd(context: Context, response: Response<ResponseBody>): SplashADResult {
        val bean = SplashAdParser.parse(response)
        LocalDataManager(context).saveSplashAD(
            AppThemeInstance.getInstance().themeId,
            bean
        )
        return bean
    }

    /**
     * Only picList is walked. Entries whose path is null or empty are skipped.
     */
    private fun preloadAds(
        videoList: List<SplashADBean>,
        picList: List<SplashADBean>,
        context: Context
    ) {
        for (splashADBean in picList) {
            splashADBean.path?.let { path ->
                if (!TextUtils.isEmpty(path)) {
                    preloadImage(context, path)
                }
            }
        }
    }

    /**
     * Issues a high-priority request at original size with all disk caching and no target. The
     * call returns without waiting for the download.
     */
    private fun preloadImage(context: Context, url: String) {
        Glide.with(context).load(url).priority(Priority.HIGH)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .diskCacheStrategy(DiskCacheStrategy.ALL).preload()
    }

    private class SiteInfoObserver(
        private val callback: (RequestSiteInfoResult) -> Unit,
        private val context: Context
    ) : Observer<RequestSiteInfoResult> {

        /**
         * The Disposable is discarded, so nothing can cancel the chain and the context stays
         * referenced until it ends.
         */
        override fun onSubscribe(d: Disposable) {}

        override fun onNext(requestSiteInfoResult: RequestSiteInfoResult) {
            callback(requestSiteInfoResult)
        }

        override fun onError(e: Throwable) {
            // On error the callback still runs, using stored site info or, if none exists, a
            // default instance.
            val localSite = LocalDataManager(context).siteInfo
            callback(localSite ?: RequestSiteInfoResult())
            e.printStackTrace()
        }

        override fun onComplete() {}
    }
}
