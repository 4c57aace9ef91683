package api;

import com.google.gson.Gson;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs a call on the caller's thread and parses its body.
 */
public class ApiCaller {
    private static final Gson GSON = new Gson();

    /**
     * The body parsed into type, or null when the call fails, answers an error status or the body
     * does not parse.
     */
    public static <T> T execute(Class<T> type, Call<ResponseBody> call) {
        try {
            Response<ResponseBody> response = call.execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            try (ResponseBody closing = body) {
                return GSON.fromJson(closing.charStream(), type);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
