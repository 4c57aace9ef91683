package constant;

import com.dravator.basic.common.utils.AppInfoUtils;

/**
 * Where mini-program packages are kept on this device (BASE_URL, a folder) and the prefix of a
 * recorded run path; the life circle's web pages.
 */
public class UrlConstants {
    public static final String PATH_PREFIX = "file://";
    public static final String BASE_URL = AppInfoUtils.getContext().getFilesDir().getAbsolutePath() + "/hoo/";
    /** The life circle's web pages: its home, a user's page, a topic and a post (the last three take an id). */
    public static final String lifeCircleUrl = "https://community.example/h5/lifeCircle.html";
    public static final String USER_CENTER_URL = "https://community.example/h5/user.html?userId=%s";
    public static final String userUrl = USER_CENTER_URL;
    public static final String topicUrl = "https://community.example/h5/topic.html?topicId=%s";
    public static final String POST_DETAIL_URL = "https://community.example/h5/post.html?postId=%s";
}
