package app.api;

import com.dravator.basic.dao.model.response.user.BindRankModilarConfig;
import com.dravator.basic.dao.model.response.user.CouponParam;
import com.dravator.basic.dao.model.response.user.CouponResponse;
import com.dravator.basic.dao.model.response.user.StaticsInfoResponse;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * User endpoints.
 */
public interface UserApi {
    /**
     * The site template's bind-rank settings (street cover layer), read from its full URL.
     */
    @GET
    Observable<BindRankModilarConfig> getBindRankConfig(@Url String url);

    /**
     * The user's cash earnings and today's coins, by the user's O2O token.
     */
    @GET("https://o2o.example/api/coin/statics")
    Observable<StaticsInfoResponse> getStaticsInfo(@Query("utoken") String token);

    /**
     * A page of the user's coupons at one site.
     */
    @POST("https://o2o.example/api/coupon/list")
    Observable<CouponResponse> getCouponList(@Query("utoken") String token, @Query("site") String site, @Body CouponParam param);
}
