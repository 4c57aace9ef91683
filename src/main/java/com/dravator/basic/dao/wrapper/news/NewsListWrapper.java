/*
 * Declares the contract for a news list loaded by one kind of request. The presenter takes the
 * list parameters. The view takes the resulting news or an error with its code and request type.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

/**
 * A channel's news by publish time and its presenter.
 */
public interface NewsListWrapper {
    interface View {
        void setPresenter(Presenter presenter);

        void handleError(boolean main, String error, int errorCode, String requestType);

        void handleNewsListResponse(NewsContentResult newsContentResult);
    }

    interface Presenter {
        void requestNewsList(NewsContentListParams params);
    }
}
