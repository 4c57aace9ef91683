package home;

import android.app.Activity;
import android.text.TextUtils;

import com.dravator.basic.dao.model.notification.PushBean;

/**
 * Opens what a tapped push message points at; a message without a link only brings the app up.
 */
public class PushRouter {
    public static void handle(Activity activity, PushBean pushBean) {
        if (pushBean == null || TextUtils.isEmpty(pushBean.getUrl())) return;
        UriRouter.handle(activity, pushBean.getUrl());
    }
}
