package com.dravator.basic.dao.utils;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The channels listed under a code, from the server. A failed request delivers null; the answer comes whether or
 * not the asking page is still open (a popup's context is no lifecycle owner).
 */
public class ChannelRequests {
    public interface Callback {
        void onResult(ChannelListResult result);
    }

    interface ChannelApi {
        @GET("channel/list")
        Observable<ChannelResponse> getChannels(@Query("code") String code, @Query("variant") String variant);
    }

    static class ChannelResponse {
        int code;
        String msg;
        ChannelListResult data;
    }

    public static void requestChannels(Context context, ChannelListParams params, Callback callback) {
        request(context, params.getCode(), null, callback);
    }

    /** The same list, asked for by the variant's edition. */
    public static void requestChannelsVariant(Context context, ChannelListParams params, Callback callback) {
        request(context, params.getCode(), "lowerP", callback);
    }

    private static void request(Context context, String code, String variant, Callback callback) {
        RetrofitManager.getInstance().create(ChannelApi.class)
                .getChannels(code, variant)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> callback.onResult(response.data), e -> callback.onResult(null));
    }
}
