package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.response.news.NewsContentResult;

/**
 * A live column: the states of its lives and the reservations, and its presenter.
 */
public interface STNewsListFragmentWrapper {
    interface View {
        void handleLiveResult(NewsContentResult newsContentResult, int position);

        void handleDoAdvance(int position, int status);

        void handleError(boolean main, String error, int errorCode, String requestType);

        void setPresenter(Presenter presenter);
    }

    interface Presenter {
        void requestLiveListByState(NewsContentResult newsContentResult);

        void doAdvance(String liveId, int position, int status);

        void destroy();
    }
}
