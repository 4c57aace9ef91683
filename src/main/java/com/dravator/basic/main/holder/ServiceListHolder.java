/*
 * Binds one service group: the title, and a nested four-column grid filled by a fresh
 * ServiceAdapter on each bind.
 */
package com.dravator.basic.main.holder;

import com.dravator.basic.core.holder.ChannelHeaderDelegate;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import io.ServiceGroupAdapter;

/**
 * A group of services: its name over a grid of its services, four a row; folded to two rows unless the list is expanded.
 */
public class ServiceListHolder extends ChannelHeaderDelegate<ServiceGroupAdapter, XYBaseViewHolder, ServiceGroupBean> {
    public ServiceListHolder(ServiceGroupAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ServiceGroupBean data, int position) {
        holder.setText(R.id.tv_title, data.getName());
        androidx.recyclerview.widget.RecyclerView grid = holder.getView(R.id.recycler_view);
        grid.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(holder.getContext(), 4));
        io.ServiceAdapter services = new io.ServiceAdapter(holder.getContext());
        // A null service list counts as empty, so the size check and setList never see null.
        java.util.List<com.dravator.basic.dao.model.response.user.ServiceBean> list = data.getList() == null ? new java.util.ArrayList<>() : data.getList();
        // The adapter's expanded flag is read at bind time. When folded, a group of 10 shows its
        // first 8 (two rows of four), and a group of 8 or fewer shows all of them.
        services.setList(getAdapter().expanded || list.size() <= 8 ? list : list.subList(0, 8));
        grid.setAdapter(services);
    }
}
