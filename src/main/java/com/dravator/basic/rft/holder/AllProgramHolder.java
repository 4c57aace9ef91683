package com.dravator.basic.rft.holder;

import com.dravator.basic.core.holder.ChannelHeaderDelegate;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;

import obvevia.ProgramAdapter;

/**
 * A row of the all-programmes list: the programme's cover on the left, its name beside it.
 */
public class AllProgramHolder extends ChannelHeaderDelegate<ProgramAdapter, XYBaseViewHolder, ProgramBean> {
    public AllProgramHolder(ProgramAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ProgramBean data, int position) {
        holder.setText(R.id.tv_title, data.getProgramName());
        holder.setImgView(R.id.iv_img, data.getCover(), R.drawable.vc_default_image_4_3);
    }
}
