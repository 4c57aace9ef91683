/*
 * Shows a toolbar popup listing the channels for a caller-supplied code, and opens the tapped one
 * through NewsNavigator before dismissing. The constructor stores the code, builds the adapter and
 * divider, and requests the list, and onViewCreated requests again only while the adapter is
 * empty. loadChannels picks between two ChannelRequests calls by app variant, and both send their
 * result into showChannels.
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
import com.dravator.basic.dao.utils.AppVariantUtils;
import com.dravator.basic.dao.utils.ChannelRequests;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import io.ChannelAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import app.base.adapter.BaseListAdapter;

import app.launch.NewsNavigator;

/**
 * 首页工具栏弹窗
 */
public class NthToolbarPopup extends BasePopupWindow {

    public ChannelAdapter adapter;
    public LinearLayout container;
    /**
     * The channel code sent with every request.
     */
    public String code;

    public NthToolbarPopup(Context context, String channelCode) {
        super(context);
        setContentView(onCreateContentView());
        // Assigned before loadChannels below, which copies it into the request parameters.
        this.code = channelCode;
        container = findViewById(R.id.ll_container);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        adapter = new ChannelAdapter();

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);

        // The divider drawable is given a size of 50dp converted to pixels as its first size
        // argument.
        recyclerView.addItemDecoration(
                new ItemDivider.Builder(context)
                        .setDrawable(R.drawable.shape_tool_list_divider)
                        .setSize((int) DeviceUtils.dp2px(context, 50), 0)
                        .setLastVisible()
                        .build());

        loadChannels();
    }

    public final void onItemClick(BaseListAdapter adapter, View view, int position) {
        ChannelBean bean = (ChannelBean) adapter.getItem(position);
        NewsNavigator.openChannel(getContext(), bean);
        dismiss();
    }


    public View onCreateContentView() {
        return createPopupById(R.layout.layout_nth_home_toolbar);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // adapter is null if this runs before the constructor assigns it; once rows are loaded, no
        // reload is sent.
        if (adapter != null && adapter.getItemCount()==0) {
            loadChannels();
        }
    }

    /**
     * A null result changes nothing, and a missing or empty list dismisses. Otherwise the
     * background is set, then the data.
     */
    public final void showChannels(ChannelListResult result) {
        if (result != null) {
            List<ChannelBean> list = result.getList();
            if (list!=null && list.size()>0) {
                // 设置背景
                container.setBackgroundResource(R.drawable.shape_nth_toolbar_bg);
                adapter.setData(list);
            } else {
                dismiss();
            }
        }
    }

    public void loadChannels() {
        ChannelListParams params = new ChannelListParams();
        params.setCode(code);

        // One callback serves both request paths, so showing data or dismissing works the same in
        // each variant.
        ChannelRequests.Callback callback = result -> showChannels(result);

        // When AppVariantUtils.isVariantLowerP() is true the variant request is used; otherwise
        // the standard one.
        if (AppVariantUtils.isVariantLowerP()) {
            ChannelRequests.requestChannelsVariant(getContext(), params, callback);
        } else {
            ChannelRequests.requestChannels(getContext(), params, callback);
        }

    }

    @Override
    public boolean onBackPressed() {
        // Reports the back press as handled without calling dismiss here.
        return true;
    }
}
