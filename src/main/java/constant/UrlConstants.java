package constant;

import com.dravator.basic.common.utils.AppInfoUtils;

/**
 * Where mini-program packages are kept on this device (BASE_URL, a folder) and the prefix of a
 * recorded run path.
 */
public class UrlConstants {
    public static final String PATH_PREFIX = "file://";
    public static final String BASE_URL = AppInfoUtils.getContext().getFilesDir().getAbsolutePath() + "/hoo/";
}
