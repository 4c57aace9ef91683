/*
 * Holds the caller's channel list as its live data, plus a snapshot of each item's type and label
 * taken in setItems, so hasChanges can tell whether taps or drags altered it. Rows are built in
 * code: headers span the full width so flexbox starts each group on its own line, and channel
 * chips wrap their text. A group change replaces the item with one of the new type and leaves the
 * actual move to the move listener, passing it the position of the type-4 header.
 */
package channeladapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.dravator.basic.dao.model.others.LabelSelectionItem;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import labellistener.LabelClickListener;
import labellistener.LabelDragStartListener;
import labellistener.LabelMoveListener;

/**
 * The channel editor's grid: headers (3, 4, 14) over channel chips. Tapping a selected channel (2, 5) hands it to
 * the click listener; tapping an unselected one (1, 11) adds it to the end of my channels, and a selected one's "×"
 * puts it first among the other channels, both as moves through the move listener; a long press on a selected
 * channel starts its drag.
 */
public class LabelSortAdapter extends RecyclerView.Adapter<LabelSortAdapter.LabelHolder> {
    /**
     * The list passed in, not a copy, so regroup's set also changes the caller's list.
     */
    private List<LabelSelectionItem> items;
    /**
     * One [type, label] pair per item from the last setItems; hasChanges compares against it.
     */
    private List<List<Object>> original;
    public String channelId;
    private LabelClickListener labelClickListener;
    private LabelMoveListener labelMoveListener;
    private LabelDragStartListener labelDragStartListener;

    public LabelSortAdapter(ArrayList<LabelSelectionItem> items, String channelId) {
        this.channelId = channelId;
        setItems(items);
    }

    public void setOnLabelClickListener(LabelClickListener listener) {
        labelClickListener = listener;
    }

    public void setOnLabelMoveListener(LabelMoveListener listener) {
        labelMoveListener = listener;
    }

    public void setOnLabelDragStartListener(LabelDragStartListener listener) {
        labelDragStartListener = listener;
    }

    public List<LabelSelectionItem> getItems() {
        return items;
    }

    public void setItems(List<LabelSelectionItem> items) {
        this.items = items;
        // Resets the baseline, so hasChanges is false until the list is changed again.
        original = state(items);
    }

    /** Whether the order or the groups of the channels differ from those last set. */
    public boolean hasChanges() {
        // Swapping two chips, or turning a type-1 chip into type 2, makes the lists unequal and
        // the result true.
        return !state(items).equals(original);
    }

    private static List<List<Object>> state(List<LabelSelectionItem> items) {
        List<List<Object>> state = new ArrayList<>();
        for (LabelSelectionItem item : items) {
            state.add(Arrays.asList(item.getItemType(), item.getLabel()));
        }
        return state;
    }

    private static boolean isHeader(int type) {
        return type == 3 || type == 4 || type == 14;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type doubles as the view type, so onCreateViewHolder sees 2 for selected
        // chips and a header code for headers.
        return items.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public LabelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setGravity(Gravity.CENTER_VERTICAL);
        TextView name = new TextView(parent.getContext());
        TextView delete = new TextView(parent.getContext());
        delete.setText("×");
        // Only type-2 (selected) rows get a visible "×"; the view type is fixed per holder, so
        // this is decided once, at creation.
        delete.setVisibility(viewType == 2 ? View.VISIBLE : View.GONE);
        layout.addView(name);
        layout.addView(delete);
        FlexboxLayoutManager.LayoutParams params;
        // Headers take the full width, forcing flexbox onto a new line for each group; chips wrap
        // their text and get a grey padded background.
        if (isHeader(viewType)) {
            params = new FlexboxLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            name.setTextSize(16);
        } else {
            params = new FlexboxLayoutManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.setBackgroundColor(Color.parseColor("#F5F5F5"));
            layout.setPadding(ConvertUtils.dp2px(12), ConvertUtils.dp2px(6), ConvertUtils.dp2px(12), ConvertUtils.dp2px(6));
        }
        int margin = ConvertUtils.dp2px(5);
        params.setMargins(margin, margin, margin, margin);
        layout.setLayoutParams(params);
        return new LabelHolder(layout, name, delete);
    }

    @Override
    public void onBindViewHolder(LabelHolder holder, int position) {
        LabelSelectionItem item = items.get(position);
        int type = item.getItemType();
        holder.name.setText(isHeader(type) ? item.getTitle() : item.getLabel().getName());
        // Headers get no click listener; the position is re-read on each tap because moves shift
        // it.
        holder.itemView.setOnClickListener(isHeader(type) ? null : v -> {
            int pos = holder.getAdapterPosition();
            // A holder that is detached or awaiting layout after a move has no adapter position.
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            if (type == 1 || type == 11) {
                regroup(pos, 2, indexOfType(4));
            } else if (labelClickListener != null) {
                labelClickListener.onLabelClick(items.get(pos));
            }
        });
        holder.delete.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                regroup(pos, 1, indexOfType(4));
            }
        });
        // Only selected channels (type 2) can be dragged; returning true consumes the long press,
        // so no click follows it.
        holder.itemView.setOnLongClickListener(type != 2 ? null : v -> {
            if (labelDragStartListener != null) {
                labelDragStartListener.startDrag(holder);
            }
            return true;
        });
    }

    /** Gives the channel at position its new group type and moves it next to the "other channel" header. */
    private void regroup(int position, int type, int headerPosition) {
        // Replaces the item rather than editing it, keeping its label but setting the new type;
        // the item's position is not changed here.
        items.set(position, new LabelSelectionItem(type, items.get(position).getLabel()));
        if (labelMoveListener != null) {
            labelMoveListener.onLabelMoved(position, headerPosition);
        }
        notifyItemChanged(headerPosition);
    }

    /**
     * Returns the first position with the given type, or -1 when there is none; regroup is passed
     * its result for the type-4 header.
     */
    private int indexOfType(int type) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemType() == type) return i;
        }
        return -1;
    }

    public static class LabelHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView delete;

        LabelHolder(View itemView, TextView name, TextView delete) {
            super(itemView);
            this.name = name;
            this.delete = delete;
        }
    }
}
