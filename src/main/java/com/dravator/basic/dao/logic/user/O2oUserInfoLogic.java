/*
 * Asks the O2O service for a token for the signed-in user, then fetches that user's account with
 * the token's utoken and lesseeCode. token() has to succeed first, since userInfo() needs its
 * result. Both calls build the service from RetrofitManager on each call.
 */
package com.dravator.basic.dao.logic.user;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.user.O2OBaseParams;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The O2O (wallet) service's user requests: a token for the signed-in user, and the account by that token.
 * Failures are reported under this class's name.
 */
public class O2oUserInfoLogic {

    /**
     * Full addresses in the annotations, so these calls do not use the Retrofit base URL.
     */
    interface O2oApi {
        /**
         * Form encoding sends the FieldMap entries as form fields of the POST body.
         */
        @FormUrlEncoded
        @POST("https://o2o.example/api/user/token")
        Observable<TokenAnswer> getToken(@FieldMap Map<String, String> params);

        @GET("https://o2o.example/api/user/info")
        Observable<O2OObjResponse> getUserInfo(@Query("utoken") String utoken, @Query("lesseeCode") String lesseeCode);
    }

    /**
     * The token answer wrapper: a success flag, a message and the token itself.
     */
    static class TokenAnswer {
        boolean success;
        String msg;
        O2oTokenResponse obj;
    }

    public static Observable<O2oTokenResponse> token(O2OBaseParams params) {
        return RetrofitManager.getInstance().create(O2oApi.class).getToken(params.getMapNotNull())
                .map(answer -> {
                    // A failed answer, or a successful one without a token, ends the stream with
                    // an error carrying the service's message, which may be null.
                    if (!answer.success || answer.obj == null) {
                        throw new IllegalStateException(answer.msg);
                    }
                    return answer.obj;
                });
    }

    public static Observable<O2OObjResponse> userInfo(O2oTokenResponse token) {
        // Sends both token values as query parameters, and returns the raw account response
        // without checking it.
        return RetrofitManager.getInstance().create(O2oApi.class).getUserInfo(token.getUtoken(), token.getLesseeCode());
    }
}
