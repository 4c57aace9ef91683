/*
 * Declares the radio and television GET endpoints. Each takes a params map as its query string and
 * emits the parsed result through an RxJava Observable.
 */
package api;

import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveListResult;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Radio and television endpoints.
 */
public interface RtfApiService {
    @GET("rtf/program/info")
    Observable<RTFLiveInfoResult> getProgramInfo(@QueryMap Map<String, String> params);

    @GET("rtf/live/list")
    Observable<RTFLiveListResult> getLiveList(@QueryMap Map<String, String> params);
}
