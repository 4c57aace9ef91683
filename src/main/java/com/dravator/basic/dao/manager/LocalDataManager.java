/*
 * Keeps app data on local disk in an ObjectCache stored in the app's internal files directory.
 * Most values come in get/save pairs, and each pair must build the same key from prefixes, the
 * theme cache key, channel ids or codes, the app version, today's date or the stored user's id.
 * Some values are written as plain strings, such as numbers, comma-joined lists, flags and JSON,
 * and read back by parsing. Other values are stored as objects with put and read back with get.
 * The constructor opens the cache first and then moves the stored user info out of the older
 * external cache, a step guarded by a shared-preferences flag so it runs at most once.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravator.basic.common.base.Base2Application;
import com.dravator.basic.common.utils.AppInfoUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.main.RequestSplashADParam;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.params.news.NewsStyleCardParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.alireview.AliTokenResponse;
import com.dravator.basic.dao.model.response.config.AppConfigBean;
import com.dravator.basic.dao.model.response.main.ChannelJson;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.user.BindRankModularData;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.utils.TimeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.user.UserManager;
import diskcache.ObjectCache;

public class LocalDataManager extends BaseManager {
    /**
     * Stays null if ObjectCache.open throws in the constructor; the accessors below use it without
     * checking for null.
     */
    public ObjectCache cache;

    public LocalDataManager(Context context) {
        super(context);
        try {
            cache = ObjectCache.open(context.getFilesDir());
            // Must run after the cache is opened, because the migration writes the user through
            // saveUserInfo into cache.
            migrateUserDataFromExternal(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public AliTokenResponse getAliToken() {
        // The token is kept as a JSON string and is only returned while its parsed expiration time
        // is still later than the current time; otherwise the method returns null.
        AliTokenResponse aliTokenResponse = new Gson().fromJson(cache.getString("ali_token"), AliTokenResponse.class);
        if (aliTokenResponse != null && System.currentTimeMillis() < TimeUtils.parseTime(aliTokenResponse.getCredentials().getExpiration())) {
            return aliTokenResponse;
        }
        return null;
    }

    public AppConfigBean getAppConfig() {
        return null;
    }

    /**
     * 获取预约栏目信息
     * 参 数: [channelId]
     */
    public boolean isAppointed(String channelId) {
        // The key is scoped to the current user id plus the channel id, and the stored value is
        // the channel id itself. The method returns true only when that value matches.
        return TextUtils.equals(cache.getString("appointment_" + UserManager.getInstance().getUserId() + channelId), channelId);
    }

    public BindRankModularData getBoundStreet() {
        return cache.get("UserBoundStreet", BindRankModularData.class);
    }

    public NewsContentResult getCarouselList(CarouseListParams data) {
        // When the channel id is empty, the channel code is used instead; saveCarouselList builds
        // the same key, so both methods must keep this fallback.
        final String channelId = TextUtils.isEmpty(data.getChannelId()) ? data.getChannelCode() : data.getChannelId();
        final String KEY = "CarouseList" + AppThemeInstance.getInstance().getCacheKey() + channelId;
        return cache.get(KEY, NewsContentResult.class);
    }

    public List<ChannelJson> getChannels() {
        final String KEY = "Channels" + AppThemeInstance.getInstance().getCacheKey();
        String json = cache.getString(KEY);
        // Gson returns null when no string is stored under the key, so callers can receive null.
        return new Gson().fromJson(json, new TypeToken<ArrayList<ChannelJson>>() {
        }.getType());
    }

    public String getClipboardText() {
        return cache.getString("ClipboardText");
    }

    /**
     * Returns 0 when nothing is stored. A stored value that is not a number makes Integer.parseInt
     * throw. The "1" and "0" written by saveEnabledFlag and saveDisabledFlag read back as 1 and 0.
     */
    public int getIntValue(String key) {
        String str = cache.getString(key);
        if (!TextUtils.isEmpty(str)) {
            return Integer.parseInt(str);
        }
        return 0;
    }

    public final String getLocalChannelInfoKey() {
        // Built from the user-info key, so it reads as "UserInfo_verUp1_localChannelInfo".
        return getUserInfoKey() + "_localChannelInfo";
    }

    public NewsContentResult getNewsContent(String id) {
        // The key includes the app version, so entries written by an earlier version are not
        // found. A miss returns an empty NewsContentResult instead of null.
        NewsContentResult result = cache.get("NewsContentResult" + id + AppInfoUtils.getAppVersion(context), NewsContentResult.class);
        return result == null ? new NewsContentResult() : result;
    }

    public long getTime(String key) {
        // The "time:" prefix keeps these timestamps apart from other keys. A missing entry reads
        // as 0.
        key = "time:" + key;
        String str = cache.getString(key);
        if (!TextUtils.isEmpty(str)) {
            return Long.parseLong(str);
        }

        return 0;
    }

    public RequestSiteInfoResult getSiteInfo() {
        // Reads a fixed "Site-" key, while saveSiteInfo writes "Site-" plus the site's own id; an
        // entry is found here only when those ids match.
        return cache.get("Site-ea1cf11ceacd4d6b914fa9d78e550b91", RequestSiteInfoResult.class);
    }

    public String getSiteString() {
        return cache.getString("SiteString-ea1cf11ceacd4d6b914fa9d78e550b91");
    }

    public String getSnapMediaId() {
        String snapId = cache.getString("SNAP_MEDIA_ID");
        // Returns an empty string instead of null when nothing is stored.
        if(!TextUtils.isEmpty(snapId)) return snapId;
        return "";
    }

    public NewsContentResult getStickyNews() {
        final String KEY = "StickyNews" + AppThemeInstance.getInstance().getCacheKey();
        return cache.get(KEY, NewsContentResult.class);
    }

    public NewsContentResult getStyleCards(NewsStyleCardParams data) {
        final String channelId = TextUtils.isEmpty(data.getChannelId()) ? data.getChannelCode() : data.getChannelId();
        // Uses the same channel fallback as the carousel key and also adds the app version, so
        // style cards are cached again after an upgrade.
        final String KEY = "StyleCards" + AppThemeInstance.getInstance().getCacheKey() + channelId + AppInfoUtils.getAppVersion(context);
        return cache.get(KEY, NewsContentResult.class);
    }

    public AddIntegralResponse getAddIntegral(String actionCode, String customKey) {
        // Returns null when no user is stored or actionCode is null. If customKey is null, string
        // concatenation adds the text "null" to the key.
        if (getUserInfo() == null || actionCode == null) return null;
        // The current date at the start of the key limits the record to one day; a new day gives a
        // new key and so a miss.
        final String KEY = TimeUtils.getCurrentDate() + actionCode + customKey + getUserInfo().getId();
        return cache.get(KEY, AddIntegralResponse.class);
    }

    public UserInfoBean getUserInfo() {
        return cache.get(getUserInfoKey(), UserInfoBean.class);
    }

    public final String getUserInfoKey() {
        return "UserInfo_verUp1";
    }

    public List<String> getStringList(String key) {
        String str = cache.getString(key);
        // An empty or missing string returns null, not an empty list. Items split on commas, so
        // "a,b" becomes [a, b], and an item that itself contains a comma comes back as two items.
        if (!TextUtils.isEmpty(str)) {
            List<String> list = new ArrayList<>();
            String[] array = str.split(",");

            list.addAll(Arrays.asList(array));
            return list;
        }

        return null;
    }

    @SuppressWarnings("serial")
    public Map<String, Long> getLongMap(String key) {
        Map<String, Long> map = new HashMap<>();
        String str = cache.getString(key);

        // A missing entry gives a new, empty LinkedHashMap; a stored value is parsed by Gson into
        // a HashMap<String, Long>.
        if (!TextUtils.isEmpty(str)) {
            Type type = new TypeToken<HashMap<String, Long>>() {
            }.getType();

            map = new Gson().fromJson(str, type);
        } else {
            map = new LinkedHashMap<>();
        }

        return map;
    }

    public boolean hasKey(String key) {
        try {
            // A key counts as present when the cache returns an entry for it. A
            // FileNotFoundException is logged and any other Throwable is ignored; both give false.
            return cache.getEntry(key) != null;
        } catch (FileNotFoundException e) {
            Log.e("LocalDataManager", "hasKey: " + key);
            return false;
        } catch (Throwable ignored) {
            return false;
        }
    }

    public final void migrateUserDataFromExternal(Context context) {
        // The preference flag is set in the finally block below, so after the first attempt,
        // whether it worked or not, this method returns here at once.
        if (SpUtils.getBoolean(context, "sp_key_user_data_migrated_from_external", false)) return;

        try {
            File externalDir = context.getExternalFilesDir("xy_cache");
            if (externalDir != null) {
                // Opens the older cache in the "xy_cache" folder of the external files directory,
                // using the same key as the internal user info.
                ObjectCache extCache = ObjectCache.open(externalDir);
                // Migrate user info
                final String userInfoKey = getUserInfoKey();
                UserInfoBean userInfo = extCache.get(userInfoKey, UserInfoBean.class);
                // Only user info with a non-empty id is moved. It is removed from the external
                // cache before it is written internally.
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getId())) {
                    extCache.remove(userInfoKey); // remove the entry from the external cache
                    saveUserInfo(userInfo);
                }
            }
        } catch (Exception e) {
            Log.e("LocalDataManager", "An error occurred during the migration task.", e);
        } finally {
            SpUtils.putBoolean(context, "sp_key_user_data_migrated_from_external", true);
        }

    }

    public void removeAppointment(String channelId) {
        // An empty channel id is ignored, so no key ending in only the user id is removed.
        if (!TextUtils.isEmpty(channelId)) {
            cache.remove("appointment_" + UserManager.getInstance().getUserId() + channelId);
        }
    }

    public void removeCacheEntry(String key) {
        cache.remove(key);
    }

    /**
     * Does the same as removeCacheEntry: both remove the entry under the given key.
     */
    public void removeCachedValue(String key) {
        cache.remove(key);
    }

    public void saveAddIntegral(AddIntegralResponse data) {
        if (data == null) return;
        // The key is the award code plus the user id, with no date, so getRecord(code) finds it
        // through getAddIntegralByKey. A stored user is needed because getUserInfo() is not
        // checked for null here.
        final String KEY = data.getCode() + getUserInfo().getId();
        cache.put(KEY, data);
    }

    public SplashADResult getSplashAD(RequestSplashADParam data) {
        // The key is the request's site id; saveSplashAD must be called with that same id for this
        // lookup to find the entry.
        final String KEY = "SplashADResult" + data.getSiteId();
        return cache.get(KEY, SplashADResult.class);
    }

    public void saveSplashAD(String id, SplashADResult data) {
        final String KEY = "SplashADResult" + id;
        cache.put(KEY, data);
    }

    public ChannelListResult getChannelList(ChannelListParams data) {

        // While the KEY_IS_OPEN_SAFE_MODE preference reads true and the request does not ask for
        // the cache, the method returns null; saveChannelList skips its write on the same
        // condition.
        if (SpUtils.getBoolean(Base2Application.instance(), "KEY_IS_OPEN_SAFE_MODE")
                && !data.isUseCache())
            return null;

        final String channelCode = TextUtils.isEmpty(data.getPid()) ? data.getCode() : data.getPid();
        final boolean useLocalSort = data.isUseLocalSort();
        // A trailing 1 or 0 keeps sorted and unsorted lists apart. For example, with an empty pid,
        // code "news" and local sort on, the key is "ChannelListResult" + theme key + "news1".
        final String KEY = "ChannelListResult" + AppThemeInstance.getInstance().getCacheKey() + channelCode + (useLocalSort ? 1 : 0);
        return cache.get(KEY, ChannelListResult.class);
    }


    public void saveAppConfig(AppConfigBean appConfig) {
    }

    public String getLastRtfChannelId() {
        return cache.get("LastRtfChannelId", String.class);
    }

    public void saveAppointment(String channelId) {
        if (!TextUtils.isEmpty(channelId)) {
            cache.putString("appointment_" + UserManager.getInstance().getUserId() + channelId, channelId);
        }
    }

    public void saveAliToken(AliTokenResponse aliToken) {
        if (aliToken != null && aliToken.getCredentials() != null) {
            // Only tokens that have credentials and are not yet expired are stored, which is why
            // getAliToken can read getCredentials without a null check.
            if (System.currentTimeMillis() < TimeUtils.parseTime(aliToken.getCredentials().getExpiration())) {
                cache.putString("ali_token", new Gson().toJson(aliToken));
            }
        }

    }

    public void saveBoundStreet(BindRankModularData data) {
        // Passing null deletes the stored street instead of storing a null value.
        if (data == null) {
            cache.remove("UserBoundStreet");
        } else {
            cache.put("UserBoundStreet", data);
        }
    }

    public void saveLocalChannelInfo(ChannelBean data) {
        final String KEY = getLocalChannelInfoKey();

        // As with the bound street, passing null removes the entry.
        if (data == null) {
            cache.remove(KEY);
        } else {
            cache.put(KEY, data);
        }
    }

    public void saveCarouselList(CarouseListParams params, NewsContentResult data) {
        final String channelId = TextUtils.isEmpty(params.getChannelId()) ? params.getChannelCode() : params.getChannelId();
        final String KEY = "CarouseList" + AppThemeInstance.getInstance().getCacheKey() + channelId;
        cache.put(KEY, data);
    }

    public void saveChannels(List<ChannelJson> data) {
        final String KEY = "Channels" + AppThemeInstance.getInstance().getCacheKey();
        cache.put(KEY, data);
    }

    public void saveClipboardText(String text) {
        cache.putString("ClipboardText", text);
    }

    public void saveEnabledFlag(String code) {
        // Stores "1", which getIntValue reads back as 1; saveDisabledFlag stores "0" under the
        // same key.
        cache.putString(code, String.valueOf(1));
    }

    public void saveDisabledFlag(String code) {
        cache.putString(code, String.valueOf(0));
    }

    public void saveChannelList(ChannelListParams params, ChannelListResult data) {

        // Uses the same safe-mode check as getChannelList, so a list that cannot be read in safe
        // mode is not written either.
        if (SpUtils.getBoolean(Base2Application.instance(), "KEY_IS_OPEN_SAFE_MODE")
                && !params.isUseCache())
            return;

        final String channelCode = TextUtils.isEmpty(params.getPid()) ? params.getCode() : params.getPid();
        final boolean useLocalSort = params.isUseLocalSort();
        // This key must match the one in getChannelList: pid or code, followed by the 1 or 0 sort
        // suffix.
        final String KEY = "ChannelListResult" + AppThemeInstance.getInstance().getCacheKey() + channelCode + (useLocalSort ? 1 : 0);
        cache.put(KEY, data);
    }

    public void saveNewsContent(String id, NewsContentResult data) {
        cache.put("NewsContentResult" + id + AppInfoUtils.getAppVersion(context), data);
    }

    public void saveTime(String key, long time) {
        key = "time:" + key;
        cache.putString(key, String.valueOf(time));
    }

    public void saveLastRtfChannelId(String lastRtfChannelId) {
        cache.put("LastRtfChannelId", lastRtfChannelId);
    }

    public void saveSiteInfo(RequestSiteInfoResult siteInfo) {
        if (siteInfo == null) return;
        // The key comes from the site's own id; getSiteInfo reads a fixed id.
        cache.put("Site-" + siteInfo.getId(), siteInfo);
    }

    public void saveSiteString(String json) {
        if (json == null) return;// 避免存null值
        cache.putString("SiteString-ea1cf11ceacd4d6b914fa9d78e550b91", json);
    }

    public void saveSnapMediaId(String id) {
        cache.putString("SNAP_MEDIA_ID", id);
    }

    public void saveStickyNews(NewsContentResult data) {
        final String KEY = "StickyNews" + AppThemeInstance.getInstance().getCacheKey();
        cache.put(KEY, data);
    }

    public void saveStyleCards(NewsStyleCardParams params, NewsContentResult data) {
        final String channelId = TextUtils.isEmpty(params.getChannelId()) ? params.getChannelCode() : params.getChannelId();
        final String KEY = "StyleCards" + AppThemeInstance.getInstance().getCacheKey() + channelId + AppInfoUtils.getAppVersion(context);
        cache.put(KEY, data);
    }

    public AddIntegralResponse getAddIntegralByKey(String key) {
        if (getUserInfo() == null) return null;
        final String KEY = key + getUserInfo().getId();
        return cache.get(KEY, AddIntegralResponse.class);
    }

    public void saveAddIntegralFor(String key, AddIntegralResponse data) {
        if (data == null || key == null) return;
        // The key is today's date, then the key, then the award code, then the user id. A stored
        // user is needed, because getUserInfo() is not checked for null here.
        final String KEY = TimeUtils.getCurrentDate() + key + data.getCode() + getUserInfo().getId();
        cache.put(KEY, data);
    }

    /**
     * The user's last award for this action code.
     */
    public AddIntegralResponse getRecord(String code) {
        // Looks up the code plus the user id, the same key that save writes without a date.
        return getAddIntegralByKey(code);
    }

    public void save(AddIntegralResponse data) {
        // Calls saveAddIntegral, whose undated key getRecord reads.
        saveAddIntegral(data);
    }

    /**
     * Keeps today's award for one content.
     */
    public void saveRecord(String id, AddIntegralResponse data) {
        // Calls saveAddIntegralFor, whose key starts with today's date.
        saveAddIntegralFor(id, data);
    }

    public void saveUserInfo(UserInfoBean data) {
        String key = getUserInfoKey();

        // Passing null removes the stored user, which effectively logs the user out of the local
        // data.
        if (data == null) {
            cache.remove(key);
        } else {
            cache.put(key, data);
        }
    }

    public void saveStringList(String key, List<String> data) {
        String str = "";

        // A null or empty list is stored as an empty string, which getStringList then reads back
        // as null.
        if (data != null && data.size() > 0) {
            final String delimiter = ",";
            str = TextUtils.join(delimiter, data);
        }

        cache.putString(key, str);
    }

    public void saveLongMap(Map<String, Long> map, String key) {
        // A null map is ignored and the existing entry stays, unlike the other save methods here,
        // which remove the entry on null.
        if (map != null) {
            cache.put(key, map);
        }
    }

    public void markCached(String key) {
        // Writes a marker value, so hasKey can later tell that this key has been handled.
        cache.putString(key, "cached");
    }

    public void clearAll() {
        // Deletes every entry, including user info. The migration flag is kept in shared
        // preferences, so the migration does not run again afterward.
        cache.clear();
    }
}
