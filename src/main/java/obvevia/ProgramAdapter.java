/*
 * Shows programs through a typed adapter with one item type, 1, which maps to the left-photo news
 * layout bound by AllProgramHolder. Items are keyed by their program id.
 */
package obvevia;

import android.content.Context;

import app.news.adapter.BaseTypedAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.AllProgramHolder;

public class ProgramAdapter extends BaseTypedAdapter<ProgramBean, XYBaseViewHolder> {
    public ProgramAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.news_item_one_photo_left, AllProgramHolder.class);
    }

    @Override
    public String getItemKey(ProgramBean item) {
        return item.getId();
    }

    @Override
    public int getItemType(ProgramBean item) {
        return 1;
    }
}
