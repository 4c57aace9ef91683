package constant;

import com.dravator.basic.common.utils.AppInfoUtils;

/**
 * Where mini-program packages are kept on this device (BASE_URL, a folder) and the prefix of a
 * recorded run path; the web pages of the app's editions.
 */
public class UrlConstants {
    public static final String PATH_PREFIX = "file://";
    /** The life-service edition's page of a user (format with the user id). */
    public static final String MAPPS_URL_XA_LIFE_USER_DETAIL = "https://www.localnews.example/statics/h5-life/index.html#/pages/user/detail?userId=%s";
    public static final String BASE_URL = AppInfoUtils.getContext().getFilesDir().getAbsolutePath() + "/hoo/";
}
