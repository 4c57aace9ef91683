/*
 * Answers build-variant questions for the rest of the app and loads the site configuration. Each
 * isSite check compares one fixed literal with a literal of its own through TextUtils.equals, so
 * every result is fixed when the app is built. The combined checks OR those results together, most
 * style and edition flags return a constant false, and a few methods defer to AppFeatureConfig.
 * requestSiteInfo fetches the site JSON through Retrofit and stores both the raw text and the
 * parsed object in LocalDataManager. It falls back to the stored object on any error, and
 * fetchSiteInfo runs that request and hands the result to a callback on the main thread.
 */
package com.dravator.basic.dao.utils;

import android.content.Context;
import android.text.TextUtils;

import api.SiteService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.google.gson.Gson;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;

import okhttp3.ResponseBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * <B>Description:</B><br>
 站点判断
 */
public class AppVariantUtils {

    /**
     * Every single-site check shares this first literal and differs only in the second one. Here
     * the two literals differ, so the method always returns false.
     */
    public static boolean isSiteD10f290c() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "d11a50e441bffb4f1d006398fc698101");
    }

    public static boolean isSiteCb659994() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "cb077e3b3d4c54855f84c74cd8d62a21");
    }

    public static boolean isSite70eb35ec() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "7019e27786bff95bdfba6631e0b93f46");
    }

    public static boolean isSite3355241c() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "3326fc3a4bc62c959b864e1910587572");
    }

    public static boolean isSite8a592b59() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "8a7739243ed61f52b46da305a037f172");
    }

    /**
     *请求站点信息接口，失败时使用本地缓存
     */
    public static void fetchSiteInfo(Context context, Function1<RequestSiteInfoResult, Unit> onResult) {

        // The request runs on an io thread and onResult is invoked on the main thread. The
        // subscription is not kept or disposed, so the callback can still fire after the caller
        // has gone away.
        requestSiteInfo(context, RetrofitManager.getInstance().getRetrofit())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RequestSiteInfoResult>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(RequestSiteInfoResult requestSiteInfoResult) {
                        // This may be a freshly built, empty RequestSiteInfoResult rather than
                        // parsed data, when the server answered with a failure status or no body
                        // (see requestSiteInfo).
                        onResult.invoke(requestSiteInfoResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This is reached only when an error escapes requestSiteInfo's own
                        // fallback. The cache is then read a second time here.
                        LocalDataManager localDataManager = new LocalDataManager(context);
                        RequestSiteInfoResult siteInfo = localDataManager.getSiteInfo();
                        // Whatever the cache holds is passed on as it is, so the callback must
                        // cope with stale or absent site info.
                        onResult.invoke(siteInfo);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static boolean isSite66328163() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "66fee12278b072c6a87341343793743b");
    }

    /**
     * Picks the route path for a detail page. Type 1 switches to the comment layout only when the
     * television style is 1, and type 2 switches to the radio layout only when the radio style is
     * 1. Any other type or style keeps the default path. For example, contentType 2 with a radio
     * style of 0 returns "/rft/RftVodDetailActivity".
     */
    public static String getVodDetailPath(int contentType) {
        String path = "/rft/RftVodDetailActivity";
        switch (contentType) {
            case 1:
                // The style is read from AppFeatureConfig on every call, so a change in that
                // config affects the next lookup.
                if (AppFeatureConfig.getTelevisionVodDetailStyle() == 1) {
                    path = "/rft/RftVodDetailHaveCommentActivity";
                }
                break;
            case 2:
                if (AppFeatureConfig.getRadioVodDetailStyle() == 1) {
                    path = "/rft/RftRadioVodDetailActivity";
                }
                break;
            default:
                break;
        }

        return path;
    }

    public static boolean isSite9c84cb15() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "9c3970cbd853bb46d38ef8e622b508ec");
    }

    public static boolean isSite13790e80() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "13799ec6090baec2d952971599a77f94");
    }

    public static boolean isSite5c859ea5() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "5c0978a1d1f09c7c3f4b49ec23457b2a");
    }

    public static boolean isSiteF561118e() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "f5c29c60d08d2246bc1646e3ef9e6860");
    }

    /**
     * Both underlying checks return false, so this OR is false as well. The same holds for the
     * other combined checks that build on single ones.
     */
    public static boolean isSite3b578cc9Or9eaf8b1d() {
        return isSite3b578cc9() || isSite9eaf8b1d();
    }

    public static boolean isSite9eaf8b1d() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "9e703dd05a708d3c77150a650f6e0e44");
    }

    public static boolean isSite3b578cc9() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "3b963cdebe404278ec8e157d5075629d");
    }

    public static boolean isSiteA494bb8c() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "a4523b648d5ae4ec66fd62472943b1a3");
    }

    public static boolean isSiteCc3ff2e2() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "ccef6488e8b881cdafb1d49c4af4fa55");
    }

    public static boolean isSiteA61ea98eOr8512408c() {
        return isSiteA61ea98e() || isSite8512408c();
    }

    /**
     * Extends the two-site check above with B496650d rather than repeating its comparisons, so
     * changing either single check changes this one too.
     */
    public static boolean isSiteA61ea98eOr8512408cOrB496650d() {
        return isSiteA61ea98eOr8512408c() || isSiteB496650d();
    }

    public static boolean isSite8512408c() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "8512408cff50417498970739537d1a32");
    }

    public static boolean isSiteA61ea98e() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "a685a846293995a9a6f89077fc0ddad1");
    }

    public static boolean isSiteB006cdc0() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "b0e9b1706cd37e7584dab9ea562d5dd6");
    }

    public static boolean isSite228a40c1() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "22a7d27f3d0d76c4044ac96755912f4e");
    }

    public static boolean isSite362e3849() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "36e4dbbcc6173b060405c65681424dc2");
    }

    public static boolean isSite4262364c() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "42f7d9d297e3f6af3a1b61bf7eec105c");
    }

    public static boolean isSiteDff015b8() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "df141da3195ac71e06a5fb753fea2e98");
    }

    public static boolean isSite3f894134() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "3fd346af19d1d2153eb0e368ebc41dbb");
    }

    public static boolean isSiteC508cfbe() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "c5e9b3a9d229544a722d29e304e3bab7");
    }

    public static boolean matchesSiteB29bf746() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "b24dddf30e1509708ced47750259336e");
    }

    public static boolean isSite5fda20a7() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "5fb24998fda45679097c4d2726f06727");
    }

    /**
     * Returns a cold Observable: nothing is requested until someone subscribes. The caller
     * supplies the Retrofit instance, which decides the client, converters and adapters used for
     * the SiteService call.
     */
    public static Observable<RequestSiteInfoResult> requestSiteInfo(final Context context, Retrofit retrofit) {

        return retrofit.create(SiteService.class)
                .getSiteJson("https://config.news.example/json/config/site.sitejson")
                .map(new Function<Response<ResponseBody>, RequestSiteInfoResult>() {
                    @Override
                    public RequestSiteInfoResult apply(Response<ResponseBody> response) throws Exception {
                        // A default-constructed result is emitted when the response has a failure
                        // status or a null body. This path does not read the cache, because no
                        // error is raised.
                        RequestSiteInfoResult result = new RequestSiteInfoResult();
                        if (response.isSuccessful() && response.body() != null) {
                            // string() reads the whole body in one go. An OkHttp ResponseBody can
                            // be consumed only once, so the text is kept in siteJson for both
                            // saving and parsing.
                            String siteJson = response.body().string();
                            LocalDataManager localDataManager = new LocalDataManager(context);
                            // The raw text is saved before it is parsed. If Gson then throws, the
                            // new string stays stored while the parsed copy keeps its previous
                            // value, and the exception moves on to onErrorResumeNext.
                            localDataManager.saveSiteString(siteJson);
                            result = new Gson().fromJson(siteJson, RequestSiteInfoResult.class);
                            // The parsed object is cached only after a successful parse, so
                            // getSiteInfo never returns a half-parsed result from this path.
                            localDataManager.saveSiteInfo(result);
                        }
                        return result;
                    }
                })
                .onErrorResumeNext(new Function<Throwable, Observable<? extends RequestSiteInfoResult>>() {
                    @Override
                    public Observable<? extends RequestSiteInfoResult> apply(Throwable throwable) throws Exception {
                        // Any error from the call, the body read, the save or the parse is
                        // replaced by the cached site info, so subscribers normally see onNext
                        // instead of onError.
                        LocalDataManager localDataManager = new LocalDataManager(context);
                        RequestSiteInfoResult siteInfo = localDataManager.getSiteInfo();
                        // In RxJava 2, Observable.just does not accept null. A null from
                        // getSiteInfo therefore raises an error here, which reaches the
                        // subscriber's onError (in fetchSiteInfo, that reads the cache again).
                        return Observable.just(siteInfo);
                    }
                });
    }

    public static boolean isSite6edfb165Or05d5b449() {
        return isSite6edfb165() || isSite05d5b449();
    }

    public static boolean isSite93ed9803() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "936a71dff07b2b2b90aba41db02971d8");
    }

    public static boolean isSite6edfb165() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "6ea2ff495ef741f13c3bdca3b6597473");
    }

    public static boolean isSiteBfeb4822() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "bf0912d4fd8155a4ee2715f7fe1a5328");
    }

    public static boolean isSite05d5b449() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "050957fdcdff244c415656f8924b923f");
    }

    public static boolean isSiteB496650d() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "b4933fbb82f70f1828688d7f8369993b");
    }

    public static boolean isSite0ee084a6() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "0eafd9001a37654420cbd67ab92a5fea");
    }

    public static boolean isSiteB496650dOrB32c133d() {
        return isSiteB496650d() || isSiteB32c133d();
    }

    public static boolean isSiteF29ec9cb() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "f2dbd617229a2c6fd264a5c57ec836f9");
    }

    /**
     * Chains B496650d with the inline two-literal check at 315, whose second literal is also the
     * one used by isSite76f434e3.
     */
    public static boolean isSiteB496650dOr570a50fbOr76f434e3() {
        return isSiteB496650d() || isSite570a50fbOr76f434e3();
    }

    public static boolean isSiteA151dfc1() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "a1b3cf3995ce6bd2fed6789faa000512");
    }

    /**
     * Both literals are identical, so this returns true. It is the only check in the class whose
     * comparison succeeds, and therefore the one site this build identifies as.
     */
    public static boolean isSiteEa1cf11c() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "ea3af047a016883c0d66f10476cf8a06");
    }

    public static boolean isSite4399a788() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "43f8a9ce3f258ebe2af7bf6c1f304fc1");
    }

    public static boolean isSite1941f544() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "19e925ed6b36cd3b2bb5dfa3af3571c2");
    }

    public static boolean isSite220bf2d2() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "229160a107ba4397e7186855725df758");
    }

    public static boolean isSiteFa3da185() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "faf666e31474b3cd98b02f69259be555");
    }

    public static boolean isSite02fbb9e3Or47aac983() {
        // The two-site checks of this shape inline both comparisons instead of calling single
        // checks; both comparisons fail here, so the result is false.
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "029c8ca3f9dcb80cc3dbd0a3358f81db") || TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "47d7330955b81173ef1cd4125d69b665");
    }

    /**
     * Compares the same literal as matchesSiteB29bf746, so the two methods always agree.
     */
    public static boolean isSiteB29bf746() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "b24dddf30e1509708ced47750259336e");
    }

    public static boolean isSite4c5cd7e9() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "4c066da1a6a38dcb1dc8faefffddda6d");
    }

    public static boolean isSite3fe1fa8b() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "3f5b5b1c1e772a8a48717d95c194226f");
    }

    public static boolean isSite08eb4d10() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "0886c02faeda80a61ca323147c0582ea");
    }

    public static boolean isSiteC510269bOr5647cd95() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "c55693f6e045e33145c92906e1378be2") || TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "56a32ce0b5fe1d0de1b5b6ce01c47667");
    }

    public static boolean isSite570a50fbOr76f434e3() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "57140971316c2dbf979fc9c776b7e5d6") || TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "7618de414fb8f8b8825337fdfc3e53a0");
    }

    /**
     * Delegates to AppFeatureConfig, so the result can differ from the constant checks in this
     * class.
     */
    public static boolean isAppInHaiNan() {
        return AppFeatureConfig.isAppInHaiNan();
    }

    public static boolean isSite2237f37a() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "22deb570bcdb45bce1ae2b6be0386aa5");
    }

    public static boolean isSiteFc9e2e39Or2b0cbbb1() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "fc01a19af187e7b202ce4efe70be804c") || TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "2b7f22b98880b0679ec4d5389d826143");
    }

    public static boolean isSiteAf9511bf() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "af673892c0cac8391f4fa9f1b2a39f5a");
    }

    public static boolean isSite46551860OrB19c48f2() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "46258747988d128104e8007a75f45ccc") || TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "b1ae23699848c5088a97bc11dd3426e3");
    }

    /**
     * A constant false: any caller's branch on it is fixed for this build.
     */
    public static boolean isDisabledSite() {
        return false;
    }

    public static boolean isSite9ebaa93f() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "9ec189c90d373e9965c8efa0be2fee4e");
    }

    public static boolean isSiteBcaa79a5() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "bc862147aba7fe5516a9a2b29ac082be");
    }

    public static boolean isSiteC62581eb() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "c67d680312e1cfe151f45446fcc2c4f7");
    }

    public static boolean isSite82dcdad6() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "8290ffb1fa29de44327bc7b71ab086dd");
    }

    public static boolean isSite899911ef() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "8926b3a5ccbef922c13be0d60af0c2a1");
    }

    public static boolean isSite4ef2f0ba() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "4ed17ebc852973d82fe85f5a0ce78f4d");
    }

    public static boolean isSite3c39c57f() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "3cb73448a6ac4cbd730db267c696c314");
    }

    public static boolean isSiteB8a73522() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "b8ae1d100d8d88442bf7fb823d4f7858");
    }

    public static boolean isSiteB32c133d() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "b3f7d718225567b784cb2b93e72c6954");
    }

    public static boolean isSite66832595() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "667cce0c4e14590721bf97272bd6eb50");
    }

    public static boolean isSiteA42bf9ee() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "a4fa1f9df0ac716188e255c3d11aad64");
    }

    public static boolean isSite1b256b0f() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "1bfcd352d9be3e2a3b16451328b2a4fc");
    }

    public static boolean isSiteE180ae32Or3f59377a() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "e1f79ef9aaa12f7c8755088a6c34dd52") || TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "3f72496ea3c9e74b08f2f593e590b025");
    }

    public static boolean isSiteDff9cc38() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "df213a2fa47869661a8b74cfef8669b8");
    }

    public static boolean isSite17807232() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "174a69b480468152c1d19b4c8cc61a98");
    }

    /**
     * Uses the same second literal as the second half of isSite570a50fbOr76f434e3, so both report
     * the same site.
     */
    public static boolean isSite76f434e3() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "7618de414fb8f8b8825337fdfc3e53a0");
    }

    /**
     * ORs thirteen checks and stops at the first one that is true. All of them are false in this
     * build, and isSiteEa1cf11c is not a member, so the group check returns false.
     */
    public static boolean isInSiteGroup() {
        return isSite3355241c() || isSiteA61ea98eOr8512408c() || isSite0d1a3a81() || isSiteE180ae32Or3f59377a() || isSiteCc3ff2e2() || isSiteA494bb8c() || isSiteA151dfc1() || isSite70eb35ec() || isSite1b256b0f() || isSite08eb4d10() || isSiteD10f290c() || isSite4621212c() || isSite4c5cd7e9();
    }

    public static boolean isSite0d1a3a81() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "0dc136bc050b07eea216830de0bf8582");
    }

    /**
     * Read from AppFeatureConfig on each call rather than cached here.
     */
    public static boolean shouldFetchAppSiteType() {
        return AppFeatureConfig.shouldFetchAppSiteType();
    }

    public static boolean isSite26478ff0Or16478ff0() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "265c3bd31406aaff5aea72d0486928f7") || TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "16326ab595e42e799b7c590c3ce297ed");
    }

    public static boolean isSite4621212c() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "46078b50a73a9823292b3a37ebfb4909");
    }

    public static boolean isSiteB5b45f34() {
        return TextUtils.equals("ea3af047a016883c0d66f10476cf8a06", "b570e9f6080e192673d131fe46a0c70b");
    }

    /**
     * Variant checks that the site literals above do not name: this build is none of those variants.
     */
    public static boolean isVariantLowerPZero() {
        // A constant result, so the variant-specific code paths that check it are never taken in
        // this build.
        return false;
    }

    public static boolean isVariantLowerP() {
        return false;
    }

    public static boolean isVariantLowerTZero() {
        return false;
    }

    public static boolean isVariantLowerG() {
        return false;
    }

    public static boolean isVariantLowerL() {
        return false;
    }

    public static boolean isVariantR() {
        return false;
    }

    /**
     * The colour-style flags are constants too. A caller that tests both green and blue styles
     * falls through to its default look.
     */
    public static boolean isGreenStyleApp() {
        return false;
    }

    public static boolean isBlueStyleApp() {
        return false;
    }

    /**
     * None of the service editions apply, so edition-specific screens stay unused.
     */
    public static boolean isHJServiceEdition() {
        return false;
    }

    public static boolean isSjServiceEdition() {
        return false;
    }

    public static boolean isGovernmentServiceEdition() {
        return false;
    }

    public static boolean isDGServiceEdition() {
        return false;
    }

    public static boolean isVariantLowerT() {
        return false;
    }

    public static boolean isVariantLowerLZero() {
        return false;
    }

    public static boolean isVariantLowerI() {
        return false;
    }

    public static boolean isVariantN() {
        return false;
    }

    /**
     * This is a constant and is not derived from the build type, so it stays false in debug builds
     * as well.
     */
    public static boolean isDebugEdition() {
        return false;
    }

    /**
     * Variant X hides the tab indicator on the first page of the radio on-demand detail; this build is not it.
     */
    public static boolean isVariantX() {
        return false;
    }

    /**
     * Variant G searches on its own search page ("HuiZhouSearch"); this build is not it.
     */

    public static boolean isVariantLowerIZero() {
        return false;
    }


    /**
     * The layout style flags from here on all return false, so each caller uses its default
     * spacing, sizes and colours.
     */
    public static boolean isCompactStyle() {
        return false;
    }

    public static boolean isGrayTimelineStyle() {
        return false;
    }

    /**
     * The app-type checks all return false, so no app-specific branch is selected.
     */
    public static boolean isZssmApp() {
        return false;
    }

    public static boolean isShsjApp() {
        return false;
    }

    public static boolean isNewsPortalApp() {
        return false;
    }

    public static boolean isCityServiceApp() {
        return false;
    }

    public static boolean isLifeServiceApp() {
        return false;
    }

    public static boolean isShsjRelatedApp() {
        return false;
    }

    public static boolean isSmallTextStyle() {
        return false;
    }

    public static boolean needsPagerTopPadding() {
        return false;
    }

    public static boolean needsPagerVerticalPadding() {
        return false;
    }

    public static boolean removesItemRootPadding() {
        return false;
    }

    /**
     * Only one channel-logo size flag would be expected to hold at a time. All of them are false,
     * so callers keep their default logo size.
     */
    public static boolean isSmallChannelLogoStyle() {
        return false;
    }

    public static boolean isFiveColumnChannelStyle() {
        return false;
    }

    public static boolean isFiveColumnChannelWithMarginStyle() {
        return false;
    }

    public static boolean isLargeChannelLogoStyle() {
        return false;
    }

    public static boolean isChannelLogo44Style() {
        return false;
    }

    public static boolean isChannelLogo39Style() {
        return false;
    }

    public static boolean isChannelLogo40Style() {
        return false;
    }

    public static boolean isSmallChannelNameStyle() {
        return false;
    }

    /**
     * With this false, callers do not show the live time.
     */
    public static boolean isShowLiveTime() {
        return false;
    }

    /** Variant d shows only the programme guide on the radio/TV detail; this build is not it. */
    public static boolean isVariantLowerD() {
        // Constant false, so the radio/TV detail keeps its full set of tabs rather than only the
        // programme guide.
        return false;
    }

    public static boolean isVariantLowerGZero() {
        return false;
    }

    public static boolean isVariantG() {
        return false;
    }

    /**
     * Constant false, so media cards keep their default sizing.
     */
    public static boolean isFixedWidthMediaCardStyle() {
        return false;
    }

    public static boolean isWhiteTextStyle() {
        return false;
    }

    public static boolean isDarkStyle() {
        return false;
    }

    /**
     * Variant checks of the title-bar images and the list image sizes; this build is none of these variants.
     */
    public static boolean isVariantA() {
        // Constant false, so title bars and list images use their default assets and sizes.
        return false;
    }

    public static boolean isVariantF() {
        return false;
    }

    public static boolean isVariantLowerH() {
        return false;
    }

    /**
     * The card, relative-time and hide-source flags are constant false, so lists keep their
     * default presentation.
     */
    public static boolean isCardStyle() {
        return false;
    }

    public static boolean isRelativeTimeEnabled() {
        return false;
    }

    public static boolean isHideSource() {
        return false;
    }

    /**
     * Constant false, so callers do not enable the feature it gates.
     */
    public static boolean isMinshengWebEnabled() {
        return false;
    }
}
