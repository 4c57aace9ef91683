/*
 * Answers build-variant questions for the app and fetches the remote site configuration. Most
 * isSite… checks compare one fixed id literal with one or two other literals through the null-safe
 * TextUtils.equals, so the literals alone settle each answer and it never changes at run time;
 * with the values shown, only isCurrentSite compares equal strings. Several checks instead
 * delegate to AppFeatureConfig or read the current AppThemeInstance config. requestSiteInfo builds
 * an Observable that downloads the site JSON, stores it through LocalDataManager and falls back to
 * the stored copy, and loadSiteInfo subscribes to it on the IO scheduler and hands the result to a
 * callback on the main thread.
 */
package com.dravator.basic.dao.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;

import api.SiteService;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 站点标识判断：把当前站点 id 与各个站点 id 比较，并加载 site.sitejson 配置
 */
public class SiteVariantFlags {
    /**
     * Not tied to the id literals: the answer comes from AppFeatureConfig on each call.
     */
    public static boolean isSiteSwitchEnabled() {
        return AppFeatureConfig.isSiteSwitchEnabled();
    }

    public static boolean isSite0d1a3a81() {
        // The left literal is the same in every check and equality with the right literal decides
        // the result; neither side is read from input, so the outcome is fixed for a given build.
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "0dc136bc050b07eea216830de0bf8582");
    }

    public static boolean isSite76f434e3() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "7618de414fb8f8b8825337fdfc3e53a0");
    }

    //以下任一站点
    public static boolean isGroupedSite() {
        // Evaluated left to right and stops at the first true check. The 13 terms cover 15 id
        // literals because isSiteA61ea98eOr8512408c and isSiteE180ae32 each test two. With the
        // literals shown none match, so the result is false.
        return isSite3355241c() || isSiteA61ea98eOr8512408c() || isSite0d1a3a81() || isSiteE180ae32()
                || isSiteCc3ff2e2() || isSiteA494bb8c() || isSiteA151dfc1() || isSite70eb35ec()
                || isSite1b256b0f() || isSite08eb4d10() || isSiteD10f290c() || isSite4621212c()
                || isSite4c5cd7e9();
    }

    public static boolean isSiteE180ae32() {
        // Two ids map to this one check; || returns as soon as the first comparison matches, so
        // the second literal is compared only when the first differs.
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "e1f79ef9aaa12f7c8755088a6c34dd52") ||
                TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "3f72496ea3c9e74b08f2f593e590b025");
    }

    public static boolean isSite1b256b0f() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "1bfcd352d9be3e2a3b16451328b2a4fc");
    }

    public static boolean isSiteA9a124ee() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "a9ee5fd6f22b764b160cc25fe1a0e912") ||
                TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "ee04b3f706a2ad94bc520eeb70108b14");
    }

    public static boolean isSite66832595() {
        // PlayModeHolder.getCurrentMode uses this check and isSiteB5b45f34 to decide whether it
        // returns the shared mode value or "0".
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "667cce0c4e14590721bf97272bd6eb50");
    }

    public static boolean isSiteA42bf9ee() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "a4fa1f9df0ac716188e255c3d11aad64");
    }

    public static boolean isSiteF62187d8() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "f699554e64ee3c9d1e0c73b76625d624");
    }

    public static boolean isSiteB32c133d() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "b3f7d718225567b784cb2b93e72c6954");
    }

    public static boolean isSiteB8a73522() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "b8ae1d100d8d88442bf7fb823d4f7858");
    }

    public static boolean isSite3c39c57f() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "3cb73448a6ac4cbd730db267c696c314");
    }

    public static boolean isSite4ef2f0ba() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "4ed17ebc852973d82fe85f5a0ce78f4d") ||
                TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "d24c0da35e8b35e8dca02916a61b3dcc");
    }

    public static boolean isSite899911ef() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "8926b3a5ccbef922c13be0d60af0c2a1");
    }

    public static boolean isSite82dcdad6() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "8290ffb1fa29de44327bc7b71ab086dd");
    }


    public static boolean isSiteC62581eb() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "c67d680312e1cfe151f45446fcc2c4f7");
    }

    public static boolean isSiteBcaa79a5() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "bc862147aba7fe5516a9a2b29ac082be");
    }

    public static boolean isSite9ebaa93f() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "9ec189c90d373e9965c8efa0be2fee4e");
    }

    public static boolean isPlaceholderSite() {
        // Returns false without comparing any id, so no change of literals makes it true.
        return false;
    }


    public static boolean isSite46551860() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "46258747988d128104e8007a75f45ccc") ||
                TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "b1ae23699848c5088a97bc11dd3426e3");
    }

    public static boolean isSiteAf9511bf() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "af673892c0cac8391f4fa9f1b2a39f5a");
    }


    public static boolean isSiteFc9e2e39() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "fc01a19af187e7b202ce4efe70be804c") ||
                TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "2b7f22b98880b0679ec4d5389d826143");
    }

    public static boolean isSite2237f37a() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "22deb570bcdb45bce1ae2b6be0386aa5");
    }

    public static boolean isFeatureSwitchEnabled() {
        return AppFeatureConfig.isFeatureSwitchEnabled();
    }

    public static boolean isSite570a50fb() {
        // The second literal is the one isSite76f434e3 compares against, so whenever that check is
        // true this one is too; changing the id in one place leaves the other check unchanged.
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "57140971316c2dbf979fc9c776b7e5d6") ||
                TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "7618de414fb8f8b8825337fdfc3e53a0");
    }

    public static boolean isSiteC510269b() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "c55693f6e045e33145c92906e1378be2") ||
                TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "56a32ce0b5fe1d0de1b5b6ce01c47667");
    }

    public static boolean isSite08eb4d10() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "0886c02faeda80a61ca323147c0582ea");
    }

    public static boolean isSite4c5cd7e9() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "4c066da1a6a38dcb1dc8faefffddda6d");
    }

    public static boolean isSite3fe1fa8b() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "3f5b5b1c1e772a8a48717d95c194226f");
    }

    //与 isSiteB29bf746 判断相同的站点
    public static boolean isSiteB29bf746Alias() {
        // Must keep the same literal as isSiteB29bf746 for the two methods to agree, because each
        // holds its own copy rather than calling the other.
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "b24dddf30e1509708ced47750259336e");
    }

    public static boolean isSite02fbb9e3() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "029c8ca3f9dcb80cc3dbd0a3358f81db") ||
                TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "47d7330955b81173ef1cd4125d69b665");
    }


    public static boolean isSiteFa3da185() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "faf666e31474b3cd98b02f69259be555");
    }

    public static boolean isSite220bf2d2() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "229160a107ba4397e7186855725df758");
    }

    public static boolean isSiteA151dfc1() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "a1b3cf3995ce6bd2fed6789faa000512");
    }

    //当前站点 id 与自身比较，恒为 true
    public static boolean isCurrentSite() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "ea3af047a016883c0d66f10476cf8a06");
    }

    public static boolean isSiteB496650dOr570a50fb() {
        // Covers three literals in all: the one in isSiteB496650d, then the two in isSite570a50fb,
        // including the id shared with isSite76f434e3.
        return isSiteB496650d() || isSite570a50fb();
    }

    public static boolean isSiteF29ec9cb() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "f2dbd617229a2c6fd264a5c57ec836f9");
    }

    public static boolean isSiteB496650dOrB32c133d() {
        // Two single-literal checks joined by ||, with isSiteB496650d compared first.
        return isSiteB496650d() || isSiteB32c133d();
    }

    public static boolean isSite0ee084a6() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "0eafd9001a37654420cbd67ab92a5fea");
    }

    public static boolean isSite05d5b449() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "050957fdcdff244c415656f8924b923f");
    }

    public static boolean isSiteB496650d() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "b4933fbb82f70f1828688d7f8369993b");
    }

    public static boolean isSite6edfb165() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "6ea2ff495ef741f13c3bdca3b6597473");
    }

    public static boolean isSiteBfeb4822() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "bf0912d4fd8155a4ee2715f7fe1a5328");
    }

    public static boolean isSite6edfb165Or05d5b449() {
        // Checks isSite6edfb165 before isSite05d5b449; both are pure literal comparisons, so the
        // order changes no result, only which comparison runs first.
        return isSite6edfb165() || isSite05d5b449();
    }

    public static boolean isSite93ed9803() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "936a71dff07b2b2b90aba41db02971d8");
    }


    public static boolean isSite5fda20a7() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "5fb24998fda45679097c4d2726f06727");
    }

    public static boolean isSite3b578cc9() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "3b963cdebe404278ec8e157d5075629d");
    }

    public static boolean isSite9eaf8b1d() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "9e703dd05a708d3c77150a650f6e0e44");
    }

    public static boolean isSite3b578cc9Or9eaf8b1d() {
        return isSite3b578cc9() || isSite9eaf8b1d();
    }

    public static boolean isSiteF561118e() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "f5c29c60d08d2246bc1646e3ef9e6860");
    }

    public static boolean isSite5c859ea5() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "5c0978a1d1f09c7c3f4b49ec23457b2a");
    }

    public static boolean isSite13790e80() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "13799ec6090baec2d952971599a77f94");
    }

    public static boolean isSite9c84cb15() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "9c3970cbd853bb46d38ef8e622b508ec");
    }

    public static boolean isSite66328163() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "66fee12278b072c6a87341343793743b");
    }

    public static boolean isSiteDe16bed5() {
        // Both comparisons sit on one line but work like the two-id checks above: a match on
        // either literal makes it true.
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "de9b18923d70b8277c349c5a4fa3b0d5") || TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "5b8132b712137857d86383d9dd14910d");
    }

    public static boolean isSite8a592b59() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "8a7739243ed61f52b46da305a037f172");
    }

    public static boolean isSite3355241c() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "3326fc3a4bc62c959b864e1910587572");
    }

    public static boolean isSite70eb35ec() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "7019e27786bff95bdfba6631e0b93f46");
    }

    public static boolean isSiteCb659994() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "cb077e3b3d4c54855f84c74cd8d62a21");
    }

    public static boolean isSiteD10f290c() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "d11a50e441bffb4f1d006398fc698101");
    }

    public static boolean isSiteB5b45f34() {
        // Second of the two checks PlayModeHolder.getCurrentMode consults.
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "b570e9f6080e192673d131fe46a0c70b");
    }

    public static boolean isSite4621212c() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "46078b50a73a9823292b3a37ebfb4909");
    }

    public static boolean isSite26478ff0() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "265c3bd31406aaff5aea72d0486928f7") || TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "16326ab595e42e799b7c590c3ce297ed");
    }


    public static boolean isSiteB29bf746() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "b24dddf30e1509708ced47750259336e");
    }

    public static boolean isSiteC508cfbe() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "c5e9b3a9d229544a722d29e304e3bab7") || TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "6102cfe658bb44efe36436dd323cc3bf");
    }

    public static boolean isSite3f894134() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "3fd346af19d1d2153eb0e368ebc41dbb");
    }

    public static boolean isSiteDff015b8() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "df141da3195ac71e06a5fb753fea2e98");
    }

    public static boolean isSite4262364c() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "42f7d9d297e3f6af3a1b61bf7eec105c");
    }

    public static boolean isSite362e3849() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "36e4dbbcc6173b060405c65681424dc2")
                || TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "36aa46a21517f96cfa681cfda916ef08");
    }

    public static boolean isSite228a40c1() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "22a7d27f3d0d76c4044ac96755912f4e");
    }

    public static boolean isSiteB006cdc0() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "b0e9b1706cd37e7584dab9ea562d5dd6");
    }

    public static boolean isSiteA61ea98e() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "a685a846293995a9a6f89077fc0ddad1");
    }


    public static boolean isSite8512408c() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "8512408cff50417498970739537d1a32");
    }

    public static boolean isSiteA61ea98eOr8512408c() {
        // Composed from two single-id checks; isGroupedSite and isSiteA61ea98eOr8512408cOrB496650d
        // reuse it, so changing either id also changes those results.
        return isSiteA61ea98e() || isSite8512408c();
    }

    public static boolean isSiteA61ea98eOr8512408cOrB496650d() {
        // Builds on isSiteA61ea98eOr8512408c and adds isSiteB496650d, so three literals are
        // tested, in that order.
        return isSiteA61ea98eOr8512408c() || isSiteB496650d();
    }

    public static boolean isSiteCc3ff2e2() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "ccef6488e8b881cdafb1d49c4af4fa55");
    }

    public static boolean isSiteA494bb8c() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "a4523b648d5ae4ec66fd62472943b1a3");
    }

    //请求站点配置，失败时回调本地缓存的配置
    public static void loadSiteInfo(Context context, Function1<RequestSiteInfoResult, Unit> onResult) {
        // onResult gets the fetched result in onNext, or the stored site info from LocalDataManager
        // in onError.
        requestSiteInfo(context, RetrofitManager.getInstance().getRetrofit())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RequestSiteInfoResult>() {
                    // The Disposable is not kept, so nothing here can cancel the request; it runs
                    // until it emits or fails, even if the caller no longer needs the result.
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    // Runs on the Android main thread because of observeOn(mainThread()), while
                    // the download, parse and saves in requestSiteInfo ran on an IO thread.
                    @Override
                    public void onNext(RequestSiteInfoResult t) {
                        // t can be the cached site info when the check in
                        // requestSiteInfo fails; it is passed on as is.
                        onResult.invoke(t);
                    }

                    // Reached only when the fallback in requestSiteInfo itself throws, because
                    // onErrorResumeNext already turns network and parsing errors into the stored
                    // site info.
                    @Override
                    public void onError(Throwable e) {
                        // A fresh LocalDataManager is built for each use; nothing in this class
                        // keeps one between calls.
                        LocalDataManager localDataManager = new LocalDataManager(context);
                        onResult.invoke(localDataManager.getSiteInfo());
                    }

                    // Nothing to do on completion: the stream carries at most one value, which
                    // onNext has already handed to onResult.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    //拉取 site.sitejson 并缓存，出错时返回本地缓存的配置
    public static Observable<RequestSiteInfoResult> requestSiteInfo(Context context, Retrofit retrofit) {
        // Building the Observable sends nothing; the request starts on subscription. In
        // loadSiteInfo that happens on Schedulers.io(), so the body read, JSON parse and disk
        // saves below stay off the main thread.
        return retrofit.create(SiteService.class)
                .getSiteJson("https://site.example/json/config/site.sitejson")
                .map(new Function<Response<ResponseBody>, RequestSiteInfoResult>() {
                    @Override
                    public RequestSiteInfoResult apply(Response<ResponseBody> response) throws Exception {
                        // Default when the check below fails: the cached result is returned and
                        // nothing is saved, so the cache keeps its old value.
                        RequestSiteInfoResult result = new LocalDataManager(context).getSiteInfo();
                        // An HTTP error status such as 404 or 500 arrives here as a normal
                        // Response, not an exception, so this check is what keeps such replies
                        // from overwriting the stored data.
                        if (response.isSuccessful() && response.body() != null) {
                            // string() reads the whole body into memory, and the body can be read
                            // only once; an IOException while reading goes to onErrorResumeNext
                            // below.
                            String siteJson = response.body().string();
                            LocalDataManager localDataManager = new LocalDataManager(context);
                            // The raw text is saved before parsing. If Gson throws on bad JSON,
                            // the stored string already holds the new text while the stored parsed
                            // info keeps its previous value.
                            localDataManager.saveSiteString(siteJson);
                            // Gson fills RequestSiteInfoResult from the JSON by matching field
                            // names; this object replaces the stored default as the value returned
                            // below.
                            result = new Gson().fromJson(siteJson, RequestSiteInfoResult.class);
                            // The parsed object is saved separately from the raw string, so
                            // LocalDataManager holds both forms after a successful fetch.
                            localDataManager.saveSiteInfo(result);
                        }
                        return result;
                    }
                }).onErrorResumeNext(new Function<Throwable, Observable<? extends RequestSiteInfoResult>>() {
                    // Catches any error from the stream above: a failed connection as well as
                    // exceptions thrown inside map while reading, parsing or saving.
                    @Override
                    public Observable<? extends RequestSiteInfoResult> apply(Throwable throwable) throws Exception {
                        // Turns a Throwable into the cached site info from LocalDataManager instead
                        // of passing the error on.
                        LocalDataManager localDataManager = new LocalDataManager(context);
                        // Emits the stored info and completes, so subscribers see one value just
                        // as they do on success.
                        return Observable.just(localDataManager.getSiteInfo());
                    }
                });
    }

    public static boolean isSite4399a788() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "43f8a9ce3f258ebe2af7bf6c1f304fc1");
    }

    public static boolean isSite1941f544() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "19e925ed6b36cd3b2bb5dfa3af3571c2");
    }

    public static boolean isSiteDff9cc38() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "df213a2fa47869661a8b74cfef8669b8");
    }

    public static boolean isSite17807232() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "174a69b480468152c1d19b4c8cc61a98");
    }

    /**
     * Starts from the default path and replaces it only for mediaType 1 or 2, when the matching
     * style from AppFeatureConfig equals 1.
     */
    public static String getVodDetailActivityPath(int mediaType) {
        String vodDetailPath = "/rft/RftVodDetailActivity";
        if (mediaType == 1) {
            // The television style is read only for mediaType 1, and the radio style only for
            // mediaType 2.
            if (AppFeatureConfig.getTelevisionVodDetailStyle() == 1) {
                vodDetailPath = "/rft/RftVodDetailHaveCommentActivity";
            }
        } else if (mediaType == 2) {
            if (AppFeatureConfig.getRadioVodDetailStyle() == 1) {
                vodDetailPath = "/rft/RftRadioVodDetailActivity";
            }
        }
        // Example: mediaType 2 with radio style 0 returns "/rft/RftVodDetailActivity", and
        // mediaType 3 returns that default without reading either style.
        return vodDetailPath;
    }

    /**
     * Flags that follow the site configuration read it again on their next use.
     */
    public static void refresh() {
        // This class has no state of its own to clear; AppThemeInstance does all reloading, and
        // isPlayTraceEnabled and isPlayStatisticEnabled read from it.
        AppThemeInstance.getInstance().refresh();
    }

    /**
     * Site checks that the literals above do not name: this build is none of those sites.
     */
    public static boolean isEsscAuthCheckEnabled() {
        // Fixed false with no id comparison, like every other check in this block down to
        // isFourthCoinApi3Site.
        return false;
    }

    public static boolean isVariantLf() {
        return false;
    }

    public static boolean isVariantLv() {
        return false;
    }

    public static boolean isEmulatorBlocked() {
        return false;
    }

    public static boolean isInviteSite() {
        return false;
    }

    public static boolean isInviteOnlySite() {
        return false;
    }

    public static boolean isEErDuoSi() {
        return false;
    }

    public static boolean hasSecondFloor() {
        return false;
    }

    public static boolean isLargeAcrIcon() {
        return false;
    }

    public static boolean isAcrNoMargin() {
        return false;
    }

    public static boolean isMkSite() {
        return false;
    }

    public static boolean isQinLaiSite() {
        return false;
    }

    public static boolean isJyqhSite() {
        return false;
    }

    public static boolean isCoinApiSite() {
        return false;
    }

    public static boolean isCoinApi2Site() {
        return false;
    }

    public static boolean isMainCoinApi3Site() {
        return false;
    }

    public static boolean isSecondCoinApi3Site() {
        return false;
    }

    public static boolean isThirdCoinApi3Site() {
        return false;
    }

    public static boolean isFourthCoinApi3Site() {
        return false;
    }

    /**
     * Video trace and live heartbeat statistics, switched on by the site configuration.
     */
    public static boolean isPlayTraceEnabled() {
        // Calls getConfig() on every use and keeps no local copy, so the answer follows whatever
        // configuration AppThemeInstance currently holds, including after refresh().
        return AppThemeInstance.getInstance().getConfig().isPlayTrace();
    }

    public static boolean isPlayStatisticEnabled() {
        // Reads a separate flag from the same config object, so its value is not derived from
        // isPlayTraceEnabled.
        return AppThemeInstance.getInstance().getConfig().isPlayStatistic();
    }

    public static boolean isOpenIdMode() {
        // Returns false regardless of site id or configuration.
        return false;
    }
}
