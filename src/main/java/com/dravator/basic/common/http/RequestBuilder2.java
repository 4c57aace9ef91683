package com.dravator.basic.common.http;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import upload.RequestSpec;

/**
 * Builds request bodies for uploads.
 */
public class RequestBuilder2 {
    private static final MediaType OCTET_STREAM = MediaType.get("application/octet-stream");

    /**
     * A multipart form: each field as a part, each File (alone or in a collection) as a file part
     * under its key; writing it reports progress to the listener.
     */
    public static RequestSpec buildMultipart(Map<String, String> fields, HashMap<String, Object> files,
                                             RetrofitManager.ProgressListener listener) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> field : fields.entrySet()) {
            builder.addFormDataPart(field.getKey(), field.getValue());
        }
        for (Map.Entry<String, Object> entry : files.entrySet()) {
            Object value = entry.getValue();
            Collection<?> items = value instanceof Collection ? (Collection<?>) value : Collections.singletonList(value);
            for (Object item : items) {
                if (item instanceof File) {
                    File file = (File) item;
                    builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(file, OCTET_STREAM));
                }
            }
        }
        return new RequestSpec(builder.build(), listener);
    }
}
