package com.dravator.basic.dao.utils;

import com.dravator.basic.common.base.Base2Application;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.appConfig.AppThemeInstance;

/** The channel caches of LocalDataManager that the channel editor reads and clears. */
public class ChannelCacheUtils {

    /** The name of the saved local channel, or null when none is saved. */
    public static String getLocalLabel() {
        LocalDataManager manager = new LocalDataManager(Base2Application.instance());
        ChannelBean local = manager.cache.get(manager.getLocalChannelInfoKey(), ChannelBean.class);
        return local == null ? null : local.getName();
    }

    /** Drops the cached channel lists of a channel code, with and without local sort (the keys of saveChannelList). */
    public static void clearChannelCache(String channelId) {
        LocalDataManager manager = new LocalDataManager(Base2Application.instance());
        final String KEY = "ChannelListResult" + AppThemeInstance.getInstance().getCacheKey() + channelId;
        manager.cache.remove(KEY + 0);
        manager.cache.remove(KEY + 1);
    }
}
