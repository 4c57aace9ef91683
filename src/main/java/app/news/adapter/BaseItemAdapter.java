/*
 * RecyclerView adapter that creates every row as a plain XYBaseViewHolder cast to VH.
 * getItemViewType stores the position it was asked about in typePosition. The default
 * getItemLayoutId reads the layout for that stored row and ignores the view type it is given. Each
 * bind sets a new click listener, then goes through onBindItem, bindItem and convert, and a
 * subclass may override any one of these.
 */
package app.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows are XYBaseViewHolders: a row's type comes from {@link #getViewType} (or getItemType), its
 * layout from {@link #getItemLayoutId} (or getItemLayout of the row), and {@link #onBindItem} (or bindItem, or
 * convert with the row's type) fills it. A tap on a row reports its position, item and view.
 */
public abstract class BaseItemAdapter<T, VH extends XYBaseViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context context;
    private final List<T> dataList;
    private OnItemClickListener onItemClickListener;
    /**
     * The last position passed to getItemViewType. The default layout lookup reads it.
     */
    private int typePosition;

    public interface OnItemClickListener {
        void onItemClick(int position, Object item, View view);
    }

    public BaseItemAdapter(Context context) {
        this(context, null);
    }

    public BaseItemAdapter(Context context, List<T> data) {
        this.context = context;
        this.dataList = data == null ? new ArrayList<>() : data;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public int getItemLayout(int position) {
        return 0;
    }

    /**
     * viewType is ignored; the result is getItemLayout of the row last asked for its type.
     */
    public int getItemLayoutId(int viewType) {
        return getItemLayout(typePosition);
    }

    public int getExtraLayoutId(int viewType) {
        return 0;
    }

    public int getViewType(int position) {
        return getItemType(position);
    }

    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        typePosition = position;
        return getViewType(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        // Whatever VH is, the object created is an XYBaseViewHolder; the cast is unchecked.
        return (VH) new XYBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        T item = dataList.get(position);
        // A new listener is set on every bind. It captures the item bound now but reads the
        // position at tap time.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getBindingAdapterPosition(), item, v);
            }
        });
        onBindItem(holder, position, item);
    }

    public void onBindItem(VH holder, int position, T item) {
        bindItem(holder, position, item);
    }

    public void bindItem(VH holder, int position, T item) {
        // Calls getItemViewType again, which also sets typePosition to this position.
        convert(holder, getItemViewType(position), item);
    }

    public void convert(VH holder, int itemType, T item) {
    }
}
