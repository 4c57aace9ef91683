package app.user;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.utils.AppInfoUtils;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.utils.AppFeatureConfig;

/**
 * The signed-in user, kept in the local store; no user info means logged out.
 */
public class UserManager {
    public static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public UserInfoBean getUserInfo() {
        return new LocalDataManager(AppInfoUtils.getContext()).getUserInfo();
    }

    public void setUserInfo(UserInfoBean userInfo) {
        new LocalDataManager(AppInfoUtils.getContext()).saveUserInfo(userInfo);
    }

    public void saveUserInfo(UserInfoBean userInfo) {
        setUserInfo(userInfo);
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getUserId());
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    /**
     * Whether the site gives points for the user's actions.
     */
    public boolean isIntegralEnabled() {
        return AppFeatureConfig.isIntegralEnabled();
    }

    public boolean isLogin(Context context) {
        return isLogin();
    }

    /**
     * The user's id, "" when logged out.
     */
    public String getUserId() {
        UserInfoBean userInfo = getUserInfo();
        return userInfo == null || userInfo.getId() == null ? "" : userInfo.getId();
    }

    /**
     * Whether the signed-in user's token is there and has not run out.
     */
    public boolean isTokenValid() {
        UserInfoBean userInfo = getUserInfo();
        return userInfo != null && !TextUtils.isEmpty(userInfo.getToken())
                && (userInfo.getTokenExpireTime() == 0 || System.currentTimeMillis() < userInfo.getTokenExpireTime());
    }

    /** Whether the id is the signed-in user's own. */
    public boolean isCurrentUser(String id) {
        return !TextUtils.isEmpty(id) && TextUtils.equals(getUserId(), id);
    }
}
