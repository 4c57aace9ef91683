/*
 * Shows a channel's news in a two-column grid, with an adapter that is handed a ratio string from
 * the arguments. initBundle reads the channel and the ratio. initWidget passes both to the adapter
 * once the base class has created it. getData asks the presenter for the current page of the
 * channel's news. The child-channel, news-result and banner hooks have empty bodies, so calls to
 * them have no effect here.
 */
package news.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import decoration.GridSpaceItemDecoration;

import app.base.adapter.BaseListAdapter;
import app.news.fragment.BaseNewsListFragment;

import newsadapter.CustomRatioNewsAdapter;

@Route(path = "/news/fragment/CustomRatioNewsFragment")
public class CustomRatioNewsFragment extends BaseNewsListFragment {

    public String customRatio;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(context, 2);
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // The same 12 dp value, converted to pixels for the screen density, is passed for both
        // spacing arguments.
        return new GridSpaceItemDecoration(ScreenUtils.dip2px(context, 12), ScreenUtils.dip2px(context, 12));
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            channel = bundle.getParcelable("channel");
            // Both values stay null when the bundle is missing; initWidget later calls getId on
            // channel, so a channel argument is required.
            customRatio = bundle.getString("custom_ratio");
        }
    }

    @Override
    public BaseListAdapter getRecyclerAdapter() {
        return new CustomRatioNewsAdapter(context);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The casts run only when the adapter really is a CustomRatioNewsAdapter; channel must
        // already be set, since getId is called on it.
        if (adapter instanceof CustomRatioNewsAdapter) {
            ((CustomRatioNewsAdapter) adapter).setCustomRatio(customRatio);
            ((CustomRatioNewsAdapter) adapter).setChannelId(channel.getId());
        }
    }

    @Override
    public void getData() {
        // Skips the request when no presenter is attached; otherwise it asks for page pageNum of
        // this channel.
        if (presenter == null) return;
        presenter.requestNewsData(false, false, false, channel, pageNum);
    }

    @Override
    public void requestChildChannelList() {

    }

    @Override
    public void handleNewsResult(NewsContentResult data) {

    }

    @Override
    public void handleBannerResult(NewsContentResult data) {

    }
}
