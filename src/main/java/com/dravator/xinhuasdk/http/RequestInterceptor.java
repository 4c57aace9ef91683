package com.dravator.xinhuasdk.http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

public class RequestInterceptor {

    /**
     * Whether a body of this type is text that can be read and rewritten: text, JSON, XML or a form.
     */
    public static boolean isParseable(MediaType mediaType) {
        String subtype = mediaType.subtype().toLowerCase();
        return "text".equals(mediaType.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded");
    }

    public static String readBodyString(RequestBody body) throws IOException {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }
}
