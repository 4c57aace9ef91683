/*
 * Lists service groups with a single view type, where each row uses service_list_item and is bound
 * by ServiceListHolder; the class also holds an expanded flag.
 */
package io;

import android.content.Context;

import app.news.adapter.BaseTypedAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.ServiceListHolder;

public class ServiceGroupAdapter extends BaseTypedAdapter<ServiceGroupBean, XYBaseViewHolder> {

    /**
     * setExpanded only stores the flag and does not notify the adapter, so rows already shown are
     * not rebound by the change.
     */
    public boolean expanded;
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public ServiceGroupAdapter(Context context) {
        super(context);
        addItemType(0, R.layout.service_list_item, ServiceListHolder.class);
    }

    @Override
    public int getItemType(ServiceGroupBean serviceGroupBean) {
        // Returns type 0 for every group, matching the one type registered in the constructor.
        return 0;
    }

    @Override
    public String getItemKey(ServiceGroupBean item) {
        // No item key is provided for any group.
        return null;
    }
}
