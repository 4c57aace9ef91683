/*
 * Turns the user-info map returned by a third-party login into ThirdLoginParams. It picks the
 * account id, maps the platform to a short type code, turns gender text into a number and attaches
 * the push client id. For QQ logins it also adds the configured QQ app id.
 */
package app.share;

import android.content.Context;

import com.igexin.sdk.PushManager;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.common.utils.AppConfigUtils;
import com.dravator.basic.dao.model.params.user.ThirdLoginParams;
import com.dravator.basic.dao.utils.SiteVariantFlags;

import java.util.Map;

public class ThirdLoginParamsFactory {

    public static ThirdLoginParams buildThirdLoginParams(Context context, SHARE_MEDIA platform, Map<String, String> map) {
        // In openid mode, every platform except SINA reads "openid"; SINA, and every platform
        // outside that mode, read "uid". Missing keys give null.
        String openId = map.get((SiteVariantFlags.isOpenIdMode() && platform != SHARE_MEDIA.SINA) ? "openid" : "uid");
        final String userName = map.get("name");
        String gender = map.get("gender");
        final String url = map.get("iconurl");
        String refreshToken = map.get("refreshToken");
        String accessToken = map.get("accessToken");
        // Platforms other than WEIXIN, QQ and SINA keep the empty type.
        String type = "";
        if (platform == SHARE_MEDIA.WEIXIN) {
            type = "wx";
        } else if (platform == SHARE_MEDIA.QQ) {
            type = "qq";
        } else if (platform == SHARE_MEDIA.SINA) {
            type = "wb";
        }
        // The two recognised gender texts map to 1 and 2; anything else, including null, maps to
        // 0, which is then sent as a string.
        int sex = "男".equals(gender) ? 1 : "女".equals(gender) ? 2 : 0;
        ThirdLoginParams params = new ThirdLoginParams();
        params.setHeadimg(url);
        params.setSex(sex + "");
        params.setUsername(userName);
        params.setOpenid(openId);
        params.setType(type);
        String clientid = PushManager.getInstance().getClientid(context);
        params.setDeviceToken(clientid);
        params.setRefreshToken(refreshToken);
        params.setAccessToken(accessToken);
        if (SHARE_MEDIA.QQ == platform) {
            String qqAppId = AppConfigUtils.get("QQ_APPID");
            params.setOauthConsumerKey(qqAppId);
        }
        return params;
    }
}
