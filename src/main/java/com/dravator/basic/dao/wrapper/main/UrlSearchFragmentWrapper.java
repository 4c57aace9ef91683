/*
 * Declares the contract for the search page's news rows. The presenter requests all contents of a
 * channel with the given parameters. The view receives either the result or an error, with a flag
 * for whether the list is empty.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

/**
 * The search page's native news rows and their presenter.
 */
public interface UrlSearchFragmentWrapper {
    interface View {
        void setPresenter(Presenter presenter);

        void handleError(boolean isListEmpty, String error, int errorCode, String requestType);

        void handleChannelAllContentsResult(NewsContentResult result);
    }

    interface Presenter {
        void requestChannelAllContents(GetChannelAllContentsParams params);
    }
}
