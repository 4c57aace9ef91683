/*
 * Retrofit GET of a site's JSON from a full URL. The raw HTTP response is kept with its body.
 */
package api;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface SiteService {
    @GET
    Observable<Response<ResponseBody>> getSiteJson(@Url String url);
}
