/*
 * A channel editor that shows channels as wrapping chips in a RecyclerView built in code. The
 * chips sit under a my-channel header, an other-channel header and, when a local label is cached,
 * a local header. The item list is built from the fragment arguments in onViewCreated and can be
 * rebuilt later by setChannelData; each item carries a numeric type that places it in one section.
 * Drags run through an ItemTouchHelper and end in onLabelMoved. Tapping a channel posts a
 * ChannelSelectEvent and closes the activity, and getSelectedChannels reads the final order back
 * from the adapter.
 */
package news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravator.basic.dao.model.events.ChannelSelectEvent;
import com.dravator.basic.dao.model.others.LabelSelectionItem;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.ChannelCacheUtils;
import com.dravator.basic.news.R;

import channeladapter.LabelSortAdapter;

import eventbus.EventBusHelper;

import java.util.ArrayList;
import java.util.List;

import labellistener.LabelClickListener;
import labellistener.LabelDragStartListener;
import labellistener.LabelMoveListener;

import touchcallback.LabelItemTouchCallback;

@Route(path = "/news/LabelEerDuoSiFragment")
public class LabelSortFragment extends BaseLabelFragment implements LabelClickListener, LabelMoveListener, LabelDragStartListener {

    public RecyclerView recyclerView;
    /**
     * Created only in onViewCreated, and only when arguments exist; hasChanges,
     * getSelectedChannels, onLabelMoved and setChannelData all dereference it.
     */
    public LabelSortAdapter adapter;
    public ItemTouchHelper itemTouchHelper;
    /**
     * Read from the arguments; it is passed to the adapter and used as the key when onLabelMoved
     * clears the channel cache.
     */
    public String channelId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        // Runs ARouter injection on this fragment before the view is built.
        ARouter.getInstance().inject(this);
        recyclerView = new RecyclerView(getContext());
        // Padding is 10 dp on the sides and 8 dp on the top and bottom, and clipping is off so
        // children may draw into the padding area.
        recyclerView.setPadding(ConvertUtils.dp2px(10), ConvertUtils.dp2px(8), ConvertUtils.dp2px(10), ConvertUtils.dp2px(8));
        recyclerView.setClipToPadding(false);
        recyclerView.setClipChildren(false);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        return recyclerView;
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            ArrayList<LabelSelectionItem> items = new ArrayList<>();
            // The section order here must match setChannelData: header 3, then types 5 and 2,
            // header 4, type 1, optional header 14, then type 11.
            items.add(new LabelSelectionItem(3, getString(R.string.news_my_channel)));

            // A null or empty list only leaves its section without entries; the headers are added
            // regardless.
            List<ChannelBean> alwaysSelectedLabels = (List<ChannelBean>) arguments.getSerializable("always_selected_labels");
            if (alwaysSelectedLabels != null && alwaysSelectedLabels.size() > 0) {
                for (ChannelBean channel : alwaysSelectedLabels) {
                    items.add(new LabelSelectionItem(5, channel));
                }
            }

            List<ChannelBean> selectedLabels = (List<ChannelBean>) arguments.getSerializable("selected_labels");
            if (selectedLabels != null && selectedLabels.size() > 0) {
                for (ChannelBean channel : selectedLabels) {
                    items.add(new LabelSelectionItem(2, channel));
                }
            }

            items.add(new LabelSelectionItem(4, getString(R.string.news_other_channel)));

            List<ChannelBean> unselectedLabels = (List<ChannelBean>) arguments.getSerializable("unselected_labels");
            if (unselectedLabels != null && unselectedLabels.size() > 0) {
                for (ChannelBean channel : unselectedLabels) {
                    items.add(new LabelSelectionItem(1, channel));
                }
            }
            // The local header is added only when a non-empty local label is cached, but the type
            // 11 items below are added either way.
            if (!TextUtils.isEmpty(ChannelCacheUtils.getLocalLabel())) {
                items.add(new LabelSelectionItem(14, ChannelCacheUtils.getLocalLabel()));
            }

            List<ChannelBean> unselectedExpandLocalLabels = (List<ChannelBean>) arguments.getSerializable("unselected_expand_local_labels");
            if (unselectedExpandLocalLabels != null && unselectedExpandLocalLabels.size() > 0) {
                for (ChannelBean channel : unselectedExpandLocalLabels) {
                    items.add(new LabelSelectionItem(11, channel));
                }
            }

            // Row direction with wrapping lets chips of different widths flow onto new lines.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity(), FlexDirection.ROW, FlexWrap.WRAP);
            recyclerView.setLayoutManager(layoutManager);

            channelId = arguments.getString("channel_id");
            adapter = new LabelSortAdapter(items, channelId);
            recyclerView.setAdapter(adapter);

            adapter.setOnLabelClickListener(this);
            adapter.setOnLabelMoveListener(this);
            adapter.setOnLabelDragStartListener(this);

            // This fragment is passed to the callback, and the helper attached here is the one
            // that startDrag uses.
            LabelItemTouchCallback callback = new LabelItemTouchCallback(this);
            itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
        }
    }

    @Override
    public void onLabelClick(LabelSelectionItem item) {
        // Nothing happens when the item carries no channel. Otherwise the choice is posted and the
        // host activity is closed, so getActivity must be non-null here.
        ChannelBean label = item.getLabel();
        if (label != null) {
            EventBusHelper.getInstance().post(new ChannelSelectEvent(label));
            getActivity().finish();
        }
    }

    @Override
    public void onLabelMoved(int fromPosition, int toPosition) {
        // Edits the adapter's own list, so later reads see the new order. Removing first and then
        // inserting at toPosition puts the item exactly there: in [a, b, c, d], moving 0 to 2
        // gives [b, c, a, d].
        List<LabelSelectionItem> items = adapter.getItems();
        LabelSelectionItem item = items.get(fromPosition);
        items.remove(fromPosition);
        items.add(toPosition, item);
        adapter.notifyItemMoved(fromPosition, toPosition);
        // The cached channels for channelId are cleared each time the order changes.
        ChannelCacheUtils.clearChannelCache(channelId);
    }

    @Override
    public boolean hasChanges() {
        return adapter.hasChanges();
    }

    @Override
    public List<ChannelBean> getSelectedChannels() {
        // The result follows the adapter's current order, so any drag reordering is reflected;
        // header items match no case and are skipped.
        List<ChannelBean> selectedChannels = new ArrayList<>();
        List<LabelSelectionItem> items = adapter.getItems();
        if (items != null) {
            for (LabelSelectionItem item : items) {
                // 2: 已选频道, 5: 始终选中的频道, 1/11: 未选频道
                switch (item.getItemType()) {
                    case 2:
                        ChannelBean selectedChannel = item.getLabel();
                        // Sets the flag on the bean taken from the item, so that bean carries 1
                        // afterwards; type 5 beans keep their existing flag, and types 1 and 11
                        // are set to 0.
                        selectedChannel.setIsDefaultSub(1);
                        selectedChannels.add(selectedChannel);
                        break;
                    case 5:
                        selectedChannels.add(item.getLabel());
                        break;
                    case 1:
                    case 11:
                        ChannelBean unselectedChannel = item.getLabel();
                        unselectedChannel.setIsDefaultSub(0);
                        selectedChannels.add(unselectedChannel);
                        break;
                }
            }
        }
        return selectedChannels;
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        // Lets the adapter start a drag, through its drag-start listener, using the helper created
        // in onViewCreated.
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void setChannelData(List<ChannelBean> selectedChannels, List<ChannelBean> unselectedChannels,List<ChannelBean> alwaysSelectedChannels, ArrayList<ChannelBean> unselectedExpandLocalChannels) {
        // Builds the same section layout as onViewCreated; whether the local header appears
        // depends on the cache at call time.
        ArrayList<LabelSelectionItem> items = new ArrayList<>();
        
        // 添加"我的频道"标题
        items.add(new LabelSelectionItem(3, getString(R.string.news_my_channel)));
        
        // 添加始终选中的频道
        if (alwaysSelectedChannels != null && alwaysSelectedChannels.size() > 0) {
            for (ChannelBean channel : alwaysSelectedChannels) {
                items.add(new LabelSelectionItem(5, channel));
            }
        }
        
        // 添加已选中的频道
        if (selectedChannels != null && selectedChannels.size() > 0) {
            for (ChannelBean channel : selectedChannels) {
                items.add(new LabelSelectionItem(2, channel));
            }
        }
        
        // 添加"其他频道"标题
        items.add(new LabelSelectionItem(4, getString(R.string.news_other_channel)));
        
        // 添加未选中的频道
        if (unselectedChannels != null && unselectedChannels.size() > 0) {
            for (ChannelBean channel : unselectedChannels) {
                items.add(new LabelSelectionItem(1, channel));
            }
        }
        
        // 添加本地频道标题
        if (!TextUtils.isEmpty(ChannelCacheUtils.getLocalLabel())) {
            items.add(new LabelSelectionItem(14, ChannelCacheUtils.getLocalLabel()));
        }
        
        //添加展开的本地未选中频道
        if (unselectedExpandLocalChannels != null && unselectedExpandLocalChannels.size() > 0) {
            for (ChannelBean channel : unselectedExpandLocalChannels) {
                items.add(new LabelSelectionItem(11, channel));
            }
        }
        
        // 更新adapter数据
        adapter.setItems(items);
        // Refreshes the whole list, since every section may have changed.
        adapter.notifyDataSetChanged();
    }
}
