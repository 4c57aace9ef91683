/*
 * Shows each string of its list as-is in the text view of a requirement item.
 */
package app.news.adapter;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;

import app.base.adapter.BaseListAdapter;

public class RequireAdapter extends BaseListAdapter<String, XYBaseViewHolder> {

    public RequireAdapter() {
        super(R.layout.item_rct_require);
    }

    @Override
    public void convert(XYBaseViewHolder helper, String item) {
        helper.setText(R.id.tv_require, item);
    }
}
