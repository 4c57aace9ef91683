/*
 * Declares the community endpoints as Retrofit calls that return the raw body, leaving execution
 * and parsing to the caller, for example ApiCaller.execute on the calling thread. Each path is
 * relative, so Retrofit resolves it against the base URL of the instance that creates this
 * interface.
 */
package api;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import upload.RequestSpec;

/**
 * Community endpoints: reads are GET with the params as query, actions are POST forms; the
 * bodies are parsed by ApiCaller.
 */
public interface CommunityApi {
    /**
     * Neighbor posts: the detail and its comments are read, while praise and a new comment are
     * sent.
     */
    @GET("community/neighbor/detail")
    Call<ResponseBody> getNeighborDetailed(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("community/follow")
    Call<ResponseBody> followCommunity(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("community/follow/cancel")
    Call<ResponseBody> cancelFollowCommunity(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("community/neighbor/praise")
    Call<ResponseBody> praiseComment(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("community/neighbor/comment")
    Call<ResponseBody> postComment(@FieldMap Map<String, String> params);

    @GET("community/neighbor/comments")
    Call<ResponseBody> getNeighborDetailedComments(@QueryMap Map<String, String> params);

    /**
     * Community channels, details, the user's street, street groups, lists and search take
     * whatever params the caller puts in the map.
     */
    @GET("community/channel")
    Call<ResponseBody> getCommunityChannel(@QueryMap Map<String, String> params);

    @GET("community/channels")
    Call<ResponseBody> getCommunityChannels(@QueryMap Map<String, String> params);

    @GET("community/detail")
    Call<ResponseBody> getCommunityDetail(@QueryMap Map<String, String> params);

    @GET("community/street/mine")
    Call<ResponseBody> getMyStreet(@QueryMap Map<String, String> params);

    @GET("community/street/group")
    Call<ResponseBody> getGroupStreetList(@QueryMap Map<String, String> params);

    @GET("community/street/groups")
    Call<ResponseBody> getStreetGroupList(@QueryMap Map<String, String> params);

    @GET("community/street/specify")
    Call<ResponseBody> getSpecifyStreet(@QueryMap Map<String, String> params);

    @GET("community/list")
    Call<ResponseBody> getCommunityList(@QueryMap Map<String, String> params);

    @GET("community/search")
    Call<ResponseBody> searchCommunity(@QueryMap Map<String, String> params);

    /**
     * The spec is the multipart body itself, sent as is.
     */
    @POST("community/neighbor/publish")
    Call<ResponseBody> publishNeighborPublic(@Body RequestSpec requestSpec);
}
