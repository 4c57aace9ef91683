/*
 * Declares the contract of a channel's news list. The presenter loads one page of a channel's news
 * and looks up channel lists by code. The view receives news contents, channel lists or an error,
 * and is handed its presenter through setPresenter.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

/**
 * A channel's news list and its presenter.
 */
public interface NewsWrapper {
    interface View {
        void handleNewsContent(NewsContentResult result);

        void handleError(boolean main, String error, int errorCode, String requestType);

        void handleChannelListByCode(ChannelListResult data);

        void setPresenter(Presenter presenter);
    }

    interface Presenter {
        /**
         * The page number and the three flags are passed to the presenter as given; the
         * implementation decides what each one adds to the request.
         */
        void requestNewsData(boolean withHeaders, boolean withSticky, boolean withCarousel, ChannelBean channel, int pageNum);

        void requestChannelListByCode(ChannelListParams params);
    }
}
