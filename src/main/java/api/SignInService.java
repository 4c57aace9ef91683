/*
 * Retrofit sign-in calls. Each GET is sent to a full URL that the caller passes in, and each
 * returns an RxJava Observable.
 */
package api;

import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface SignInService {
    @GET
    Observable<List<ActivitySignInRuleBean>> getSignInRules(@Url String url);

    /**
     * Adds activityId and ruleId to the URL as query parameters.
     */
    @GET
    Observable<SignInActivityResponse> getSimpleInfoById(@Url String url, @Query("activityId") String activityId,
                                                          @Query("ruleId") String ruleId);
}
