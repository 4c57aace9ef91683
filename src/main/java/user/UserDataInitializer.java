package user;

import android.content.Context;

import app.user.UserManager;

import com.dravator.basic.dao.model.events.MediaCheckEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * At launch, asks for a logged-in user's profile to be fetched again, so pages show fresh data.
 */
public class UserDataInitializer {
    public static void init(Context context) {
        if (UserManager.getInstance().isLogin()) {
            EventBus.getDefault().post(new MediaCheckEvent(MediaCheckEvent.RELOAD_USER_INFO));
        }
    }
}
