package model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * A Hoo server answer: code (200 when it went well), message, and data, which is a package
 * (AppInfo) or, for the configuration, an encoded string.
 */
public class ApiResponse {
    private int code;
    private String message;
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public AppInfo getData() {
        return data == null || !data.isJsonObject() ? null : new Gson().fromJson(data, AppInfo.class);
    }

    public String getDataString() {
        return data == null || !data.isJsonPrimitive() ? null : data.getAsString();
    }

    @Override
    public String toString() {
        return "ApiResponse{code=" + code + ", message=" + message + "}";
    }
}
