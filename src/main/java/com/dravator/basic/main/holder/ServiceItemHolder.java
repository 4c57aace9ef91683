/*
 * Binds one service row of a channel header list: its name, its icon with a square default image,
 * and a tap that opens the service URL through NewsNavigator.
 */
package com.dravator.basic.main.holder;

import com.dravator.basic.core.holder.ChannelHeaderDelegate;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;
import io.ServiceAdapter;

/**
 * A service: its icon and name; a tap opens its page in the web container.
 */
public class ServiceItemHolder extends ChannelHeaderDelegate<ServiceAdapter, XYBaseViewHolder, ServiceBean> {
    public ServiceItemHolder(ServiceAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ServiceBean data, int position) {
        holder.setText(R.id.tv_name, data.getName());
        holder.setImgView(R.id.iv_icon, data.getIcon(), R.drawable.vc_default_image_1_1);
        // Set anew on each bind, so a recycled row opens the service it now shows.
        holder.itemView.setOnClickListener(v -> app.launch.NewsNavigator.openUrl(v.getContext(), data.getUrl()));
    }
}
