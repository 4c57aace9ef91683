/*
 * Robolectric tests for LocalDataManager's storage behaviour. They cover a one-time move of user
 * info out of an external ObjectCache and appointment flags kept per user. They also cover
 * AliTokens that are rejected when expired on both save and read, the safe-mode rule for cached
 * channel lists, and round trips of plain values. Each test builds its own LocalDataManager on the
 * application context, and the steps inside a test depend on what earlier steps wrote through
 * SpUtils, UserManager or the cache.
 */
package com.dravator.basic.dao.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.alireview.AliTokenResponse;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import app.user.UserManager;
import diskcache.ObjectCache;

@RunWith(RobolectricTestRunner.class)
public class LocalDataManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a UserInfoBean that carries only an id, which is all the tests compare through getId.
     */
    private static UserInfoBean user(String id) {
        UserInfoBean user = new UserInfoBean();
        user.setId(id);
        return user;
    }

    @Test
    public void userInfoFromTheExternalCacheMovesInOnce() throws Exception {
        // Seeds the external-files cache with user info before any LocalDataManager exists, under
        // the key the manager reads when it is constructed.
        ObjectCache external = ObjectCache.open(context.getExternalFilesDir("xy_cache"));
        external.put("UserInfo_verUp1", user("u1"));
        LocalDataManager store = new LocalDataManager(context);
        assertEquals("u1", store.getUserInfo().getId());
        // Constructing the manager consumes the external entry: it is deleted there, and
        // UserManager reports a login.
        assertNull(external.getString("UserInfo_verUp1"));
        assertTrue(UserManager.getInstance().isLogin());

        // A second external entry written after the move is ignored by a new manager, which still
        // returns u1, so the migration happens only once.
        external.put("UserInfo_verUp1", user("u2"));
        assertEquals("u1", new LocalDataManager(context).getUserInfo().getId());
        // Saving null user info logs the user out.
        store.saveUserInfo(null);
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void appointmentsBelongToTheUser() {
        LocalDataManager store = new LocalDataManager(context);
        // Appointments follow the current UserManager user: c9 saved as u1 is not seen as u2, and
        // removing it as u1 clears it.
        UserManager.getInstance().setUserInfo(user("u1"));
        store.saveAppointment("c9");
        assertTrue(store.isAppointed("c9"));
        UserManager.getInstance().setUserInfo(user("u2"));
        assertFalse(store.isAppointed("c9"));
        UserManager.getInstance().setUserInfo(user("u1"));
        store.removeAppointment("c9");
        assertFalse(store.isAppointed("c9"));
    }

    @Test
    public void anExpiredAliTokenIsNeitherStoredNorRead() {
        LocalDataManager store = new LocalDataManager(context);
        // A token whose credentials expired in the past is dropped by saveAliToken, so no
        // ali_token key is written; one with a far-future expiration is kept.
        store.saveAliToken(new Gson().fromJson("{\"credentials\":{\"expiration\":\"2001-01-01T00:00:00Z\"}}", AliTokenResponse.class));
        assertFalse(store.hasKey("ali_token"));
        store.saveAliToken(new Gson().fromJson("{\"credentials\":{\"expiration\":\"2999-01-01T00:00:00Z\"}}", AliTokenResponse.class));
        assertEquals("2999-01-01T00:00:00Z", store.getAliToken().getCredentials().getExpiration());
        // Writing the raw JSON straight into the cache skips the save check, yet getAliToken still
        // returns null, so expiry is checked again on read.
        store.cache.putString("ali_token", "{\"credentials\":{\"expiration\":\"2001-01-01T00:00:00Z\"}}");
        assertNull(store.getAliToken());
    }

    @Test
    public void safeModeKeepsChannelListsOutOfTheCacheUnlessAsked() {
        LocalDataManager store = new LocalDataManager(context);
        ChannelListParams params = new Gson().fromJson("{\"pid\":\"p1\",\"useLocalSort\":true}", ChannelListParams.class);
        // Without safe mode, a channel list saved for some params can be read back with the same
        // params.
        store.saveChannelList(params, new ChannelListResult());
        assertTrue(store.getChannelList(params) != null);

        // With the safe-mode flag on in shared preferences, getChannelList returns null unless the
        // params set useCache, as the second read shows.
        SpUtils.putBoolean(context, "KEY_IS_OPEN_SAFE_MODE", true);
        assertNull(store.getChannelList(params));
        ChannelListParams cached = new Gson().fromJson("{\"pid\":\"p1\",\"useLocalSort\":true,\"useCache\":true}", ChannelListParams.class);
        assertTrue(store.getChannelList(cached) != null);
    }

    @Test
    public void plainValuesRoundTrip() {
        LocalDataManager store = new LocalDataManager(context);
        // The empty middle element survives, so list storage keeps empty strings and their order.
        store.saveStringList("tags", List.of("a", "", "b"));
        assertEquals(List.of("a", "", "b"), store.getStringList("tags"));
        // Saving null clears the list instead of storing an empty one.
        store.saveStringList("tags", null);
        assertNull(store.getStringList("tags"));
        store.saveLongMap(Map.of("k", 5L), "times");
        assertEquals(Long.valueOf(5), store.getLongMap("times").get("k"));
        // An unknown map key yields an empty map, not null.
        assertTrue(store.getLongMap("none").isEmpty());
        store.saveTime("read", 42L);
        assertEquals(42L, store.getTime("read"));
        // With nothing stored, getSnapMediaId answers an empty string rather than null.
        assertEquals("", store.getSnapMediaId());
        // clearAll also drops saved times, after which getTime falls back to zero.
        store.clearAll();
        assertEquals(0L, store.getTime("read"));
    }
}
