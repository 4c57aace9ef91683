package area;

import android.content.Context;

import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.model.response.ChannelBean;

import json.GsonUtils;

/**
 * The district channel the user has chosen, kept in the preferences as JSON.
 */
public class QuXianSelector {
    public static final String KEY_QUXIAN_CHANNEL = "KEY_QUXIAN_CHANNEL";

    public static void save(Context context, ChannelBean channel) {
        SpUtils.putString(context, KEY_QUXIAN_CHANNEL, GsonUtils.toJson(channel));
    }
}
