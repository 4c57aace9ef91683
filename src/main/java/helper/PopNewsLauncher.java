/*
 * Routes to the /main/url page through ARouter, passing a WebBean built from the pop entry's title
 * and URL as a Parcelable under the web_bean key.
 */
package helper;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;

/**
 * Opens the page of a pop news entry.
 */
public class PopNewsLauncher {
    public static void openPopNews(Context context, PopDataBean popDataBean) {
        ARouter.getInstance().build("/main/url")
                .withParcelable("web_bean", new WebBean(0, popDataBean.getTitle(), popDataBean.getUrl()))
                .navigation(context);
    }
}
