/*
 * Declares the contract between the leader detail view and its presenter. The view receives its
 * presenter through setPresenter and has the methods where a leader detail or an error is
 * delivered.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.main.LeaderDetailParams;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;

/**
 * The leader detail page and its presenter.
 */
public interface LeaderDetailWrapper {
    interface View {
        void setPresenter(Presenter presenter);

        void handleLeaderDetail(LeaderDetailBean data);

        void handleError(boolean showMessage, String requestType, int code, String message);
    }

    interface Presenter {
        void requestLeaderDetail(LeaderDetailParams params);
    }
}
