package com.dravator.basic.dao.manager;

import android.content.Context;

import com.dravator.basic.common.utils.SpUtils;

/**
 * The invite code the user came with (read from the clipboard once), kept in the preferences.
 */
public class InviteManager extends BaseManager<Void> {
    public static final String KEY_INVITE_CODE = "KEY_INVITE_CODE";

    public InviteManager(Context context) {
        super(context);
    }

    /**
     * The stored code, "" when none.
     */
    public String getInviteCode() {
        return SpUtils.getString(context, KEY_INVITE_CODE);
    }

    public void saveInviteCode(String code) {
        SpUtils.putString(context, KEY_INVITE_CODE, code);
    }
}
