package com.dravator.basic.common.utils;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import app.user.UserManager;

/**
 * The app's own usage statistics: each event goes to the statistics server as it happens.
 */
public class AppStatisticUtils {
    private static final AppStatisticUtils INSTANCE = new AppStatisticUtils();
    private final Map<String, String> commonParams = new HashMap<>();
    /** Ids of the contents whose pages are open now. */
    private final Set<String> viewing = ConcurrentHashMap.newKeySet();
    /** Ids already reported for coins in this run. */
    private final Set<String> reported = ConcurrentHashMap.newKeySet();
    private ParamProvider paramProvider;

    /**
     * Parameters sent with every event, worked out when the event is sent.
     */
    public interface ParamProvider {
        Map<String, String> getParams();
    }

    interface StatisticApi {
        @FormUrlEncoded
        @POST("https://statistics.news.example/app/event")
        Call<ResponseBody> event(@FieldMap Map<String, String> params);
    }

    public static AppStatisticUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Parameters sent with every event from now on.
     */
    public void initParams(Map<String, String> params) {
        commonParams.putAll(params);
    }

    public void setParamProvider(ParamProvider provider) {
        paramProvider = provider;
    }

    /**
     * Events from now on name the signed-in user.
     */
    public void bindUser(Context context) {
        commonParams.put("userId", UserManager.getInstance().getUserId());
    }

    public void unbindUser() {
        commonParams.remove("userId");
    }

    public void onAppExit() {
        report("app_exit", new HashMap<>());
    }

    public void onAppStart() {
        report("app_start", new HashMap<>());
    }

    /**
     * A named event with its parameters (none when null).
     */
    public void onEvent(String event, Map<String, String> params) {
        report(event, params == null ? new HashMap<>() : new HashMap<>(params));
    }

    /**
     * A content page ("id" of params) is open from now on.
     */
    public void onPageStart(Map<String, String> params) {
        if (params.get("id") != null) {
            viewing.add(params.get("id"));
        }
        onEvent("page_start", params);
    }

    /**
     * The page opened at enterTime (milliseconds) is closed.
     */
    public void onPageEnd(long enterTime, Map<String, String> params) {
        if (params.get("id") != null) {
            viewing.remove(params.get("id"));
        }
        Map<String, String> ended = new HashMap<>(params);
        ended.put("duration", String.valueOf(System.currentTimeMillis() - enterTime));
        onEvent("page_end", ended);
    }

    /**
     * Whether the content's page is open.
     */
    public boolean isViewing(String id) {
        return id != null && viewing.contains(id);
    }

    /**
     * Whether an award for viewing the content may still be given: its page is still open.
     */
    public boolean isAllowed(String id) {
        return isViewing(id);
    }

    /**
     * True the first time a content id is asked about in this run: a content earns coins once.
     */
    public boolean canReport(String id) {
        return reported.add(id);
    }

    /**
     * The user enters (true) or leaves (false) the channel of the given name.
     */
    public void reportChannelStatus(boolean enter, String channelName) {
        Map<String, String> params = new HashMap<>();
        params.put("channelName", channelName);
        report(enter ? "channel_enter" : "channel_exit", params);
    }

    public void onAppBackground() {
        report("app_background", new HashMap<>());
    }

    public void onAppForeground() {
        report("app_foreground", new HashMap<>());
    }

    public void onLowMemory() {
        report("low_memory", new HashMap<>());
    }

    public void onTrimMemory(int level) {
        Map<String, String> params = new HashMap<>();
        params.put("level", String.valueOf(level));
        report("trim_memory", params);
    }

    /**
     * How far a video was watched, when its player stops: id, title, content_length (ms), is_complete.
     */
    public void reportVideoTrace(Map<String, String> params) {
        report("video_trace", new HashMap<>(params));
    }

    /**
     * A minute of a live stream watched: id, title, heartbeatLength (s), source_type.
     */
    public void reportLiveHeartbeat(Map<String, String> params) {
        report("live_heartbeat", new HashMap<>(params));
    }

    public void reportVideoPlay(Map<String, String> params) {
        report("video_play", new HashMap<>(params));
    }

    public void reportVideoPause(Map<String, String> params) {
        report("video_pause", new HashMap<>(params));
    }

    /**
     * A programme page viewed; type 26 for radio, 27 for TV.
     */
    public void reportProgramView(String id, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);
        report("program_view", params);
    }

    /**
     * Sent in the background; an event that cannot be sent is lost.
     */
    private void report(String event, Map<String, String> params) {
        params.putAll(commonParams);
        if (paramProvider != null) {
            params.putAll(paramProvider.getParams());
        }
        // a form field may not be null (Retrofit fails the call): a value not known yet is left out
        params.values().removeIf(value -> value == null);
        params.put("event", event);
        params.put("time", String.valueOf(System.currentTimeMillis()));
        RetrofitManager.getInstance().create(StatisticApi.class).event(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
}
