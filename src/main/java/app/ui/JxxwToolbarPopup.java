/*
 * Fills a popup list of channels from ChannelRequests and opens the tapped one through
 * NewsNavigator before closing. The constructor sets the content view, builds the adapter and
 * divider, then starts loading, and onViewCreated loads again only while the adapter is empty. The
 * container background drawable is applied only together with the data.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.main.R;
import com.dravator.basic.dao.utils.ChannelRequests;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import io.ChannelAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import app.base.adapter.BaseListAdapter;

import app.launch.NewsNavigator;

/**
 * Channel list popup filled from the fixed code "jiaxiu_navi_add_channel". It dismisses itself
 * when the list comes back empty.
 */
public class JxxwToolbarPopup extends BasePopupWindow {

    public ChannelAdapter adapter;
    public LinearLayout container;

    public JxxwToolbarPopup(Context context) {
        super(context);
        // Must come before the findViewById calls below, which search this content.
        setContentView(onCreateContentView());
        container = findViewById(R.id.ll_container);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        adapter = new ChannelAdapter();
        recyclerView.setAdapter(adapter);
        // Registered before any data arrives, so every row the request later supplies responds to
        // taps.
        adapter.setOnItemClickListener(this::onItemClick);

        // The divider drawable is given a size of 16dp converted to pixels as its first size
        // argument.
        recyclerView.addItemDecoration(
                new ItemDivider.Builder(context)
                        .setDrawable(R.drawable.shape_tool_list_divider)
                        .setSize((int) DeviceUtils.dp2px(context, 16), 0)
                        .setLastVisible()
                        .build());

        loadChannels();
    }

    private void onItemClick(BaseListAdapter adapter, View view, int position) {
        // The cast assumes ChannelAdapter holds ChannelBean rows.
        ChannelBean bean = (ChannelBean) adapter.getItem(position);
        NewsNavigator.openChannel(getContext(), bean);
        dismiss();
    }




    private void loadChannels() {
        ChannelListParams params = new ChannelListParams();
        params.setCode("jiaxiu_navi_add_channel");
        ChannelRequests.requestChannels(getContext(), params, new ChannelRequests.Callback() {
            @Override
            public void onResult(ChannelListResult result) {
                // A null result leaves the popup as it is, neither filled nor dismissed.
                if (result != null) {
                    List<ChannelBean> list = result.getList();
                    if (list!=null && list.size()>0) {
                        // 设置背景
                        container.setBackgroundResource(R.drawable.shape_jxxw_toolbar_bg);
                        adapter.setData(list);
                    } else {
                        dismiss();
                    }
                }
            }
        });
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.layout_jxxw_home_toolbar);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // The null check covers a call before the constructor has assigned adapter; once rows are
        // loaded, no second request is sent.
        if (adapter != null && adapter.getItemCount()==0) {
            loadChannels();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Reports the back press as handled without calling dismiss here.
        return true;
    }
}
