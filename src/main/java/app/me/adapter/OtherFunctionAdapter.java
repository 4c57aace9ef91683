/*
 * Shows each MeItemBean as one row type, with an image resource from getItem_pic and text from
 * getItem_txt. Every position reports type 0, and the same layout is returned for any view type.
 */
package app.me.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.MeItemBean;
import com.dravator.basic.me.R;

import java.util.List;

import app.news.adapter.BaseItemAdapter;

public class OtherFunctionAdapter extends BaseItemAdapter<MeItemBean, XYBaseViewHolder>{
    public OtherFunctionAdapter(Context context, List<MeItemBean> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.recycler_item_me_other_function;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public void convert(XYBaseViewHolder holder, int itemType, MeItemBean meItemBean) {
        holder.setImgViewResource(R.id.iv_img, meItemBean.getItem_pic());
        holder.setText(R.id.tv_name, meItemBean.getItem_txt());
    }
}
