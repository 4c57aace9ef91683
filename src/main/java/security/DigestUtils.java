package security;

import com.dravator.basic.common.utils.Md5Utils;

public class DigestUtils {
    /**
     * The SHA-1 digest of the text's UTF-8 bytes, as 40 lower-case hex digits.
     */
    public static String digest(String text) {
        return Md5Utils.digest("SHA-1", text);
    }
}
