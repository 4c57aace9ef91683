package api;

import com.dravator.basic.dao.model.response.main.HotWordsBean;
import com.dravator.basic.dao.model.response.news.GzBankDepPdResult;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * News bank endpoints: pop news, hot words and the Guizhou bank's products.
 */
public interface NewsBankApi {
    /**
     * The site's pop news file at its full URL, as raw text for JsonParseUtils.parsePopNews.
     */
    @GET
    Observable<ResponseBody> getPopNews(@Url String url);

    @GET("search/hotWords")
    Observable<List<HotWordsBean>> getHotWords();

    /** The bank's products of the params' service code (wealth or deposit products). */
    @GET("bank/products")
    Observable<GzBankDepPdResult> queryProducts(@QueryMap Map<String, String> params);
}
