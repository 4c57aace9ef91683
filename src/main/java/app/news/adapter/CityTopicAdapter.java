/*
 * Shows topic cards, each with a title, a participant count and a nested list of posts rendered by
 * CityPostAdapter. The outer adapter acts as both item and child click listener for every nested
 * post adapter it creates. A post tap opens the post detail page, and a child-view tap opens the
 * poster's user center. Both format an id into a URL pattern from UrlConstants and pass the result
 * to NewsNavigator.
 */
package app.news.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.city.CityPostBean;
import com.dravator.basic.dao.model.response.news.CityTopicDetailResponse;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemChildClickListener;
import listener.OnItemClickListener;
import app.launch.NewsNavigator;
import constant.UrlConstants;
import app.base.adapter.BaseListAdapter;

public class CityTopicAdapter extends BaseListAdapter<CityTopicDetailResponse, BaseViewHolder> implements OnItemChildClickListener, OnItemClickListener {

    public CityTopicAdapter(List<CityTopicDetailResponse> data) {
        super(R.layout.news_item_life_circle_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CityTopicDetailResponse item) {
        if (item == null) {
            return;
        }
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getTopicName());
        List<CityPostBean> list;
        // A null post list is replaced by an empty one, so the count branch and the nested adapter
        // always get a list.
        if (item.getList() == null) {
            list = new ArrayList<>();
        } else {
            list = item.getList();
        }
        // The participant count is read from the first post; with no posts the count text is
        // cleared.
        if (!list.isEmpty()) {
            helper.setText(R.id.tv_user_count, list.get(0).getTopicContentNum() + "人参与讨论");
        } else {
            helper.setText(R.id.tv_user_count, "");
        }
        RecyclerView rvComment = helper.getView(R.id.rv_comment);
        // The divider is added only once per nested RecyclerView. It also draws after the last
        // post, and it is indented by the dimen12 offset.
        if (rvComment.getItemDecorationCount() == 0) {
            ItemDivider itemDivider = new ItemDivider.Builder(getContext())
                    .setSize(R.dimen.dimen0_5)
                    .setColor(R.color.theme_small_bg_color)
                    .setOffset(R.dimen.dimen12)
                    .setShowLastDivider()
                    .build();
            rvComment.addItemDecoration(itemDivider);
        }
        RecyclerView.Adapter adapter = rvComment.getAdapter();
        // On the first bind the nested adapter is created and this adapter registered as its
        // listeners. Later binds only swap the data, and the listeners stay from creation.
        if (adapter == null) {
            BaseListAdapter postAdapter = new CityPostAdapter(list);
            rvComment.setAdapter(postAdapter);
            postAdapter.setOnItemChildClickListener(this);
            postAdapter.setOnItemClickListener(this);
        } else {
            ((CityPostAdapter) adapter).setNewData(list);
        }

    }


    @Override
    public void onItemChildClick(BaseListAdapter<?, ?> adapter, View view, int position) {
        // Fires for whichever child views CityPostAdapter registers for clicks. The poster's user
        // id is formatted into the user center URL.
        CityPostBean item = ((CityPostAdapter) adapter).getItem(position);
        NewsNavigator.openUrl(view.getContext(), String.format(UrlConstants.USER_CENTER_URL, item.getUserId()));
    }

    @Override
    public void onItemClick(BaseListAdapter<?, ?> adapter, View view, int position) {
        // The post id is filled into the post detail URL pattern by String.format.
        CityPostBean item = ((CityPostAdapter) adapter).getItem(position);
        NewsNavigator.openUrl(view.getContext(), String.format(UrlConstants.POST_DETAIL_URL, item.getId()));
    }
}
