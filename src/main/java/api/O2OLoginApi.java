package api;

import com.dravator.basic.dao.model.others.O2OLoginExchangeResponse;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The O2O login: exchanges the signed-in user for another service's identity.
 */
public interface O2OLoginApi {
    @FormUrlEncoded
    @POST("o2o/login/exchange")
    Observable<O2OLoginExchangeResponse> loginExchange(@FieldMap Map<String, String> params);
}
