/*
 * Binds each ChannelBean to the channel choice row, setting its thumbnail image and name; the
 * adapter holds no state of its own.
 */
package obvevia;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.rft.R;
import app.base.adapter.BaseListAdapter;

public class ChannelAdapter extends BaseListAdapter<ChannelBean, XYBaseViewHolder> {

    public ChannelAdapter() {
        super(R.layout.rft_choice_channel_item);
    }

    @Override
    public void convert(XYBaseViewHolder helper, ChannelBean item) {
        helper.setImgView(R.id.iv_img, item.getThumb());
        helper.setText(R.id.tv_name, item.getName());
    }
}
