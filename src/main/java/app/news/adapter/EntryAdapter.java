/*
 * Lists cloud entry details with a single view type and holder, keyed by each entry's code.
 */
package app.news.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsEntryListHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CloudEntryDetailResult;

public class EntryAdapter extends BaseTypedAdapter<CloudEntryDetailResult, XYBaseViewHolder> {

    public boolean editable;

    public EntryAdapter(Context context) {
        super(context);
        registerItemType(1, R.layout.news_item_entry, NewsEntryListHolder.class);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public String getItemKey(CloudEntryDetailResult item) {
        // Two entries with the same code get the same key.
        return item.getEntryCode();
    }

    @Override
    public int getItemViewType(CloudEntryDetailResult item) {
        // Every entry uses type 1, the only type registered in the constructor.
        return 1;
    }
}
