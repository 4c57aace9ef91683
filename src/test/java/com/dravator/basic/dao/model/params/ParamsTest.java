/*
 * Robolectric tests for the request parameter classes. They check which site, user and time values
 * BaseParam puts in its map, how PublicCloudBaseParam signs its values, and when SignLogParam
 * names the user. Before each test, storeSiteAndUser saves a site record and user u1 through
 * LocalDataManager and then refreshes SiteVariantFlags, so every parameter built in a test starts
 * from that stored state.
 */
package com.dravator.basic.dao.model.params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dravator.basic.common.utils.Md5Utils;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.params.cloud.SignLogParam;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.utils.SiteVariantFlags;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ParamsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void storeSiteAndUser() {
        LocalDataManager store = new LocalDataManager(context);
        store.saveSiteInfo(new Gson().fromJson("{\"id\":\"ea1cf11ceacd4d6b914fa9d78e550b91\",\"siteId\":\"s1\",\"apiSign\":\"sign\"}",
                RequestSiteInfoResult.class));
        UserInfoBean user = new UserInfoBean();
        user.setId("u1");
        store.saveUserInfo(user);
        SiteVariantFlags.refresh();
    }

    @Test
    public void baseParamCarriesSiteUserAndTime() {
        BaseParam param = new BaseParam();
        // getMapNotNull takes siteId and apiSign from the stored site, userId from the stored user
        // and a fixed platform value, and holds no null values.
        Map<String, String> map = param.getMapNotNull();
        assertEquals("s1", map.get("siteId"));
        assertEquals("sign", map.get("apiSign"));
        assertEquals("android", map.get("platform"));
        assertEquals("u1", map.get("userId"));
        assertEquals(String.valueOf(param.getCurrentTimeMillis()), map.get("currentTimeMillis"));
        assertFalse(map.containsValue(null));

        // The map is cleared so the next getMap builds it anew; with a negative time, the rebuilt
        // map leaves currentTimeMillis out.
        param.setCurrentTimeMillis(-1);
        param.map.clear();
        assertFalse(param.getMap().containsKey("currentTimeMillis"));
        // Zero is not sent as given: the rebuilt map holds some time other than "0".
        param.setCurrentTimeMillis(0);
        assertNotEquals("0", param.getMap().get("currentTimeMillis"));
    }

    @Test
    public void publicCloudParamSignsItsSortedValuesWithTheSalt() {
        PublicCloudBaseParam param = new PublicCloudBaseParam();
        // A fixed time keeps the signed values the same on every run.
        param.setCurrentTimeMillis(1234);
        Map<String, String> map = param.getMapNotNull();
        assertEquals("YOUR_APP_KEY", map.get("appKey"));
        // Recomputes the expected signature: every non-empty value except the signature itself,
        // plus the salt, sorted as strings, joined with no separator and hashed with Md5Utils;
        // values p and a with salt s would be joined as "aps".
        List<String> values = new ArrayList<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (!entry.getKey().equals("signature") && entry.getValue() != null && !entry.getValue().isEmpty()) {
                values.add(entry.getValue());
            }
        }
        values.add("YOUR_SIGN_SALT");
        Collections.sort(values);
        assertEquals(Md5Utils.encode(String.join("", values)), map.get("signature"));
        // getMap reports the same signature as getMapNotNull.
        assertEquals(map.get("signature"), param.getMap().get("signature"));
    }

    @Test
    public void signLogParamNamesTheUserOnlyWhenKnown() {
        // A SignLogParam carries its event code, the stored user's id and an eight-character
        // signNonce.
        Map<String, String> map = new SignLogParam("open_app").getMap();
        assertEquals("open_app", map.get("eventCode"));
        assertEquals("u1", map.get("userId"));
        assertEquals(8, map.get("signNonce").length());
        // Once the user is cleared, a new SignLogParam has no userId key at all.
        new LocalDataManager(context).saveUserInfo(null);
        assertTrue(!new SignLogParam("open_app").getMap().containsKey("userId"));
    }
}
