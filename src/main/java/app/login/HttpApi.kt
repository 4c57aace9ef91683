/*
 * Declares a Retrofit service in which every call takes its URL at call time and returns the raw
 * HTTP response in an RxJava Observable, so callers must check status and parse bodies themselves.
 * The methods differ only in how they encode the payload.
 */
package app.login

import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface HttpApi {

    @POST
    fun postJson(@Url uri: String, @Body body: Map<String, @JvmSuppressWildcards Any>): Observable<Response<ResponseBody>>

    @GET
    operator fun get(@Url url: String, @QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<Response<ResponseBody>>

    @FormUrlEncoded
    @POST
    fun postForm(@Url uri: String, @FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<Response<ResponseBody>>


    /**
     * Named string fields come from the map, and prebuilt parts such as files come from the list.
     */
    @Multipart
    @POST
    fun uploadMultipart(@Url uri: String, @PartMap map: Map<String, @JvmSuppressWildcards String>, @Part parts: List<MultipartBody.Part>): Observable<Response<ResponseBody>>
}
