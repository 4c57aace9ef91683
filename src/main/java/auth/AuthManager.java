package auth;

import com.dravator.basic.dao.model.response.user.UserInfoBean;

import app.user.UserManager;

/**
 * The signed-in user's token, "" when nobody is signed in.
 */
public class AuthManager {
    public static String token() {
        UserInfoBean user = UserManager.getInstance().getUserInfo();
        return user == null || user.getToken() == null ? "" : user.getToken();
    }
}
