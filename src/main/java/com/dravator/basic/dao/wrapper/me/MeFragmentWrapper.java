package com.dravator.basic.dao.wrapper.me;

import com.dravator.basic.dao.model.params.user.O2OBaseParams;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;

/**
 * The "me" tab pages and their presenter: the user's O2O (wallet) token and account.
 */
public interface MeFragmentWrapper {
    interface View {
        /**
         * tag names the request that failed (the class of its logic).
         */
        void handleError(boolean flag, String tag, int code, String message);

        void handleO2oToken(O2oTokenResponse response);

        void handleO2oUserInfo(O2OObjResponse response);
    }

    interface Presenter {
        void getO2oToken(O2OBaseParams params);

        void getO2oUserInfo(O2oTokenResponse token);
    }
}
