/*
 * An empty BaseTypedAdapter for LabelBean items, started with null data through a constructor open
 * only to subclasses and the package.
 */
package app.news.ui;

import app.news.adapter.BaseTypedAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LabelBean;

public class LabelAdapter extends BaseTypedAdapter<LabelBean, XYBaseViewHolder> {
    protected LabelAdapter() {
        super(null);
    }
}
