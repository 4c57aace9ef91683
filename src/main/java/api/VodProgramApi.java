/*
 * Retrofit call for the video-on-demand program list. It is a GET on a path relative to the
 * Retrofit base URL.
 */
package api;

import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Video-on-demand programs.
 */
public interface VodProgramApi {
    /**
     * Each map entry is sent as a query parameter.
     */
    @GET("vod/program/list")
    Observable<VodProgramListResult> getVodProgramList(@QueryMap Map<String, String> params);
}
