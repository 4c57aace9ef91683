package app.api;

import com.dravator.basic.dao.model.response.user.BindRankModilarConfig;

import io.reactivex.Observable;
import retrofit2.http.GET;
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
}
