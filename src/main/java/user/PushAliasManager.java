package user;

import app.user.UserManager;

import com.dravator.basic.common.utils.AppInfoUtils;
import com.dravator.basic.common.utils.SpUtils;

/**
 * The push alias of this device: the logged-in user's id, so pushes can be sent to the user. The
 * push SDK is not part of this build; the alias is kept in the preferences.
 */
public class PushAliasManager {
    public static final String KEY_PUSH_ALIAS = "KEY_PUSH_ALIAS";

    private static final PushAliasManager INSTANCE = new PushAliasManager();

    public static PushAliasManager getInstance() {
        return INSTANCE;
    }

    public void bind() {
        SpUtils.putString(AppInfoUtils.getContext(), KEY_PUSH_ALIAS, UserManager.getInstance().getUserId());
    }

    public void unbind() {
        SpUtils.remove(AppInfoUtils.getContext(), KEY_PUSH_ALIAS);
    }
}
