/*
 * Lists services with a single view type, where each row uses service_list_child_item and is bound
 * by ServiceItemHolder.
 */
package io;

import android.content.Context;

import app.news.adapter.BaseTypedAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.ServiceItemHolder;

public class ServiceAdapter extends BaseTypedAdapter<ServiceBean, XYBaseViewHolder> {

    public ServiceAdapter(Context context) {
        super(context);
        addItemType(0, R.layout.service_list_child_item, ServiceItemHolder.class);
    }

    @Override
    public int getItemType(ServiceBean serviceBean) {
        // Returns type 0 for every service, the only type registered in the constructor.
        return 0;
    }

    @Override
    public String getItemKey(ServiceBean item) {
        // No item key is provided for any service.
        return null;
    }
}
