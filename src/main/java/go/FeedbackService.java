package go;

import com.dravator.basic.common.base.CommonResponse;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * User feedback; the parameters travel as a JSON object, without the ones that have no value.
 */
public interface FeedbackService {
    @POST("feedback/add")
    Observable<CommonResponse> postFeedback(@Body Map<String, String> params);
}
