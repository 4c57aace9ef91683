package util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The configuration travels Base64-encoded in the server's answer.
 */
public class DataDecoder {
    public static String decode(String data) {
        return data == null ? null : new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
