package adapter;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;

/**
 * A list that holds the counts (reads, praises) of its news items.
 */
public interface NewsPropertiesAdapter {
    NewsPropertiesBean getNewsProperties(NewsItemBean item);
}
