package constant;

import com.dravator.basic.common.utils.AppInfoUtils;

/**
 * Where mini-program packages are kept on this device (BASE_URL, a folder) and the prefix of a
 * recorded run path; the web pages of the app's editions and of the life circle.
 */
public class UrlConstants {
    public static final String PATH_PREFIX = "file://";
    /** The life-service edition's page of a user (format with the user id). */
    public static final String MAPPS_URL_XA_LIFE_USER_DETAIL = "https://www.localnews.example/statics/h5-life/index.html#/pages/user/detail?userId=%s";
    public static final String BASE_URL = AppInfoUtils.getContext().getFilesDir().getAbsolutePath() + "/hoo/";
    /** The life circle's web pages: its home, a user's page, a topic and a post (the last three take an id). */
    public static final String lifeCircleUrl = "https://community.example/h5/lifeCircle.html";
    public static final String USER_CENTER_URL = "https://community.example/h5/user.html?userId=%s";
    public static final String userUrl = USER_CENTER_URL;
    public static final String topicUrl = "https://community.example/h5/topic.html?topicId=%s";
    public static final String POST_DETAIL_URL = "https://community.example/h5/post.html?postId=%s";
}
