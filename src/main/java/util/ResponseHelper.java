package util;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A bridge answer that went well: errorCode "0" beside the data.
 */
public class ResponseHelper {
    public static String toResponse(Map<String, ?> data) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("errorCode", "0");
        response.putAll(data);
        return new Gson().toJson(response);
    }
}
