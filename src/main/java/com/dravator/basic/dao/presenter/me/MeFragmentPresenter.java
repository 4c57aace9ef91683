/*
 * Runs the me tab's two O2O requests, each built by O2oUserInfoLogic: one fetches a token, the
 * other uses a token to fetch the account's balances. getO2oUserInfo takes an O2oTokenResponse,
 * the type getO2oToken hands to handleO2oToken, so the token is fetched first. Both go through
 * request, which subscribes on the io scheduler, observes on the main thread and passes each
 * answer to its callback. Unlike the other presenters, the constructor does not call setPresenter.
 */
package com.dravator.basic.dao.presenter.me;

import com.dravator.basic.dao.logic.user.O2oUserInfoLogic;
import com.dravator.basic.dao.model.params.user.O2OBaseParams;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.wrapper.me.MeFragmentWrapper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function1;

/**
 * The "me" tab pages' O2O requests; each answer or failure goes to the view on the main thread.
 */
public class MeFragmentPresenter implements MeFragmentWrapper.Presenter {
    private final MeFragmentWrapper.View view;

    public MeFragmentPresenter(MeFragmentWrapper.View view) {
        this.view = view;
    }

    @Override
    public void getO2oToken(O2OBaseParams params) {
        // The lambda returns null because Function1 with a Void result still needs a return value.
        request(O2oUserInfoLogic.token(params), response -> {
            view.handleO2oToken(response);
            return null;
        });
    }

    @Override
    public void getO2oUserInfo(O2oTokenResponse token) {
        request(O2oUserInfoLogic.userInfo(token), response -> {
            view.handleO2oUserInfo(response);
            return null;
        });
    }

    /**
     * Generic, so both answer types share one subscription path; onSubscribe and onComplete do
     * nothing.
     */
    private <T> void request(Observable<T> observable, Function1<T, Void> onAnswer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(T response) {
                        onAnswer.invoke(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures pass -1, the logic class's name second and the message last, so
                        // the view cannot tell which of the two requests failed.
                        view.handleError(false, O2oUserInfoLogic.class.getName(), -1, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
