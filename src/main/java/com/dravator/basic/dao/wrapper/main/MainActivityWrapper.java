/*
 * Declares the contract between the launcher activity and its presenter. The presenter holds the
 * calls for app config, setOpenApp, local user data and user info. The view holds the callbacks
 * for user info, the follow list and errors.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.user.UserInfoBean;

/**
 * The launcher activity and its presenter.
 */
public interface MainActivityWrapper {
    interface View {
        void handleUserInfo(UserInfoBean bean);

        void handleUserFollowList();

        void handleError(boolean show, String message, int code, String url);

        void setPresenter(Presenter presenter);
    }

    interface Presenter {
        void requestAppConfig();

        void setOpenApp();

        void userLocalData(boolean changed);

        void userInfo(UserInfoParams params);
    }
}
