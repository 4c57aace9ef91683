package api;

import com.dravator.basic.dao.model.response.main.HotWordsBean;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * News bank endpoints: pop news and hot words.
 */
public interface NewsBankApi {
    /**
     * The site's pop news file at its full URL, as raw text for JsonParseUtils.parsePopNews.
     */
    @GET
    Observable<ResponseBody> getPopNews(@Url String url);

    @GET("search/hotWords")
    Observable<List<HotWordsBean>> getHotWords();
}
