/*
 * Shows each WalletBean of the list as one row of the item_wallet layout.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.WalletBean;
import com.dravator.basic.me.R;

import java.util.List;

/**
 * The wallet card's figures, each a value over its name.
 */
public class WalletAdapter extends BaseQuickAdapter<WalletBean, BaseViewHolder> {

    public WalletAdapter(List<WalletBean> data) {
        super(R.layout.item_wallet, data);
    }

    /**
     * Called by the base adapter for each row. The value and name strings go into their text views
     * exactly as the bean returns them.
     */
    @Override
    protected void convert(BaseViewHolder holder, WalletBean item) {
        holder.setText(R.id.tv_value, item.getValue());
        holder.setText(R.id.tv_name, item.getName());
    }
}
