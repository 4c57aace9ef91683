/*
 * Looks up the sign-in rule for a scene and then fetches the activity's sign-in info for that
 * rule. Both results are reported through SignInCallback on the main thread, or (null, null) on
 * any failure or when no rule matches. Each request is bound to the caller's lifecycle with
 * RxLifecycleUtils.bindToContext, so a context that is not a LifecycleProvider throws
 * IllegalArgumentException synchronously, before any request starts. The class also builds the
 * sign-in H5 page URL for a sign-in type.
 */
package com.dravator.basic.dao.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SignInHelper {
    public interface SignInCallback {
        void onResult(SignInActivityResponse signInActivityResponse, ActivitySignInRuleBean signInRuleBean);
    }

    /**
     * Two requests run in sequence: the rule list first, then the info request, which is made only
     * when a rule matched. Every outcome calls signInCallback exactly once, unless the lifecycle
     * ends the stream first, in which case it is not called at all.
     */
    public static void loadRuleForScene(Context context, String activityId, String sceneCode, SignInCallback signInCallback) {


        String rulePath = "https://pub-oss.cms.example/sign/activity/08e5583609a647328207395651459446/publish/index.json";
        // All three site checks return false in this build, so rulePath keeps its first value.
        if (AppVariantUtils.isSiteB5b45f34() || AppVariantUtils.isSiteDff9cc38() || AppVariantUtils.isSiteA61ea98e()) {
            rulePath = "https://pub-test-oss.cms.example/sign/activity/08e5583609a647328207395651459446/publish/index.json";
        }
        // The lifecycle transformer is applied after observeOn, so disposal on destroy also stops
        // delivery to the callbacks below.
        RetrofitManager.getInstance()
                .create(api.SignInService.class)
                .getSignInRules(rulePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToContext(context))
                .subscribe(new Observer<List<ActivitySignInRuleBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(List<ActivitySignInRuleBean> signInRuleBeans) {
                        // The result is null when the scene code is empty, when the list is null
                        // or empty, or when no scene code matches outside the personal-center
                        // case.
                        ActivitySignInRuleBean rule = findRule(sceneCode, signInRuleBeans);
                        if (rule != null) {
                            fetchSignInInfo(context, activityId, rule, signInCallback);
                        } else {
                            signInCallback.onResult(null, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse failures end the same way as a missing rule, so
                        // callers cannot tell them apart.
                        signInCallback.onResult(null, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Accepts a raw List and forwards it unchecked; every element must be an
     * ActivitySignInRuleBean, or the loop in findRuleByScene fails with a ClassCastException.
     */
    public static ActivitySignInRuleBean findRule(String sceneCode, List signInRuleBeans) {
        return findRuleByScene(sceneCode, signInRuleBeans);
    }

    public static ActivitySignInRuleBean findRuleByScene(String scene, List<ActivitySignInRuleBean> signInRuleBeans) {
        // An empty scene code or an empty list returns null straight away, without the
        // personalCenter fallback.
        if (!TextUtils.isEmpty(scene) && signInRuleBeans != null && signInRuleBeans.size() > 0) {
            for (ActivitySignInRuleBean signInRuleBean : signInRuleBeans) {
                // Rules are scanned in list order, and the first one whose scene codes include the
                // scene wins, so later duplicates are ignored. Rules without share info or a scene
                // list are skipped.
                if (signInRuleBean.getShareInfo() != null) {
                    List<ActivitySignInRuleBean.SceneBean> sceneBeans =
                            signInRuleBean.getShareInfo().getSceneList();
                    if (sceneBeans != null) {
                        for (ActivitySignInRuleBean.SceneBean sceneBean : sceneBeans) {
                            if (TextUtils.equals(scene, sceneBean.getCode())) {
                                return signInRuleBean;
                            }
                        }
                    }
                }
            }

            // 个人中心场景未匹配时使用第一条规则
            if (TextUtils.equals(scene, "personalCenter")) {
                // For example, with scene "personalCenter" and no matching code anywhere, the
                // first rule is returned even if it has no share info.
                return signInRuleBeans.get(0);
            }
        }
        return null;
    }

    public static void fetchSignInInfo(Context context, String activityId, ActivitySignInRuleBean rule, SignInCallback signInCallback) {
        // Only the simple-info request is made, so both names lead to the same call.
        fetchSimpleInfo(context, activityId, rule, signInCallback);
    }

    public static void fetchSimpleInfo(Context context, String activityId, ActivitySignInRuleBean rule, SignInCallback signInCallback) {
        // The rule must be non-null, because its id is read while the request is being built.
        RetrofitManager.getInstance()
                .create(api.SignInService.class)
                .getSimpleInfoById("https://signapi.cms.example/signapi/sign/getSimpleInfoById ", activityId, rule.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToContext(context))
                .subscribe(new Observer<SignInActivityResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(SignInActivityResponse signInActivityResponse) {
                        // The rule is handed back only together with a response; a null response
                        // reports (null, null).
                        if (signInActivityResponse != null) {
                            signInCallback.onResult(signInActivityResponse, rule);
                        } else {
                            signInCallback.onResult(null, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        signInCallback.onResult(null, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * These are public and mutable. typeDefault copies typeZero once, when the class is
     * initialised, so a later change to typeZero does not change typeDefault.
     */
    public static int typeZero=0;
    public static int typeOne=1;
    public static int typeTwo=2;
    public static int typeDefault=typeZero;

    public static String buildSignInUrl(int signType, String activityId) {

         // For sign-in types that do not need a repair date.
         return   buildSignInUrlWithType(signType, activityId, null);

    }

    /**
     * Type 0, or any type not listed, gives the base URL with activityId and cid. Type 1 appends
     * type=1, type 2 appends the type and repairDate, and type 3 drops activityId and appends
     * type=3 with showOutlinkMenu=0. For example, (1, "42", null) ends in
     * "activityId=42&cid=…&type=1".
     */
    public static String buildSignInUrlWithType(int signType, String activityId, String repairDate) {
        String url = "https://activity.cms.example/statics/cloud-signIn-h5/index.html#/?activityId=" + activityId
                + "&cid=08e5583609a647328207395651459446";
        switch (signType) {
            case 1:
                url = "https://activity.cms.example/statics/cloud-signIn-h5/index.html#/?activityId=" + activityId
                        + "&cid=08e5583609a647328207395651459446&type=" + signType;
                break;
            case 2:
                url = "https://activity.cms.example/statics/cloud-signIn-h5/index.html#/?activityId=" + activityId
                        + "&cid=08e5583609a647328207395651459446&type=" + signType + "&repairDate=" + repairDate;

                break;
            case 3:
                // activityId is not used for type 3; only the fixed cid, the type and the menu
                // flag go into the URL.
                url = "https://activity.cms.example/statics/cloud-signIn-h5/index.html#/?cid=08e5583609a647328207395651459446&type=" + signType + "&showOutlinkMenu=0";
                break;
        }
        return url;
    }
}
