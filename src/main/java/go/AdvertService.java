/*
 * Retrofit endpoints that take full URLs: the splash config comes back as a raw response body, and
 * adverts come back as a parsed AdvertResponse with siteId sent as a query parameter.
 */
package go;

import com.dravator.basic.dao.model.response.advert.AdvertResponse;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AdvertService {
    @GET
    Observable<Response<ResponseBody>> getSplashConfig(@Url String url);

    @GET
    Observable<AdvertResponse> requestAdvert(@Url String url, @Query("siteId") String siteId);
}
