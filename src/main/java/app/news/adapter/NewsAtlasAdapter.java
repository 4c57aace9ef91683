/*
 * Lays out atlas news in a repeating cycle of three layouts: one single-picture layout and two
 * three-picture layouts. Each item is keyed by its id.
 */
package app.news.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsHTOnePicHolder;
import com.dravator.basic.core.holder.NewsHTThreePicHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class NewsAtlasAdapter extends BaseTypedAdapter<NewsItemBean, XYBaseViewHolder> {

    public NewsAtlasAdapter(Context context) {
        super(context);
        registerItemType(1, R.layout.news_item_atlas_single, NewsHTOnePicHolder.class);
        registerItemType(2, R.layout.news_item_atlas_left1_right2, NewsHTThreePicHolder.class);
        registerItemType(3, R.layout.news_item_atlas_left2_right1, NewsHTThreePicHolder.class);
    }

    @Override
    public String getItemKey(NewsItemBean item) {
        return item.getId();
    }

    @Override
    public int getItemViewType(NewsItemBean item) {
        // The type comes from the item's position, not its content. Positions 0, 1, 2 and 3 map to
        // types 1, 2, 3 and 1, so types 2 and 3 share a holder but use different layouts.
        int index = getItemPosition(item);
        return (index % 3) + 1;
    }
}
