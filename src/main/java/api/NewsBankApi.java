package api;

import com.dravator.basic.dao.model.response.main.HotWordsBean;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.IntegralTaskBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import com.dravator.basic.dao.model.response.news.GzBankDepPdResult;

/**
 * News bank endpoints: pop news, hot words, points tasks and awards.
 */
public interface NewsBankApi {
    /**
     * The site's pop news file at its full URL, as raw text for JsonParseUtils.parsePopNews.
     */
    @GET
    Observable<ResponseBody> getPopNews(@Url String url);

    @GET("search/hotWords")
    Observable<List<HotWordsBean>> getHotWords();

    /**
     * Gives the user the points of an action (AddIntegralParam).
     */
    @FormUrlEncoded
    @POST("integral/add")
    Observable<AddIntegralResponse> addIntegral(@FieldMap Map<String, String> params);

    /**
     * The points task of an action code ("code"), for a content ("contentId") when given.
     */
    @GET("integral/task")
    Observable<IntegralTaskBean> getIntegralTask(@QueryMap Map<String, String> params);

    /** The bank's products of the params' service code (wealth or deposit products). */
    @GET("bank/products")
    Observable<GzBankDepPdResult> queryProducts(@QueryMap Map<String, String> params);
}
