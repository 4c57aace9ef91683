package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.me.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of one row kind, chosen by item type; type 501 shows each item's name, marked when it is the
 * selected one. A tap hands the position, the item and the row to the listener.
 */
public class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_MEDIA_NAME = 501;

    /**
     * An item that shows as a name that may be selected.
     */
    public interface NamedItem {
        String getItemName();

        boolean isItemSelected();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data, View view);
    }

    private final Context context;
    private final List<T> data = new ArrayList<>();
    private int itemType;
    private OnItemClickListener<T> listener;

    public CommonRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * refresh replaces the items; otherwise they are added after the ones there.
     */
    public void refreshData(boolean refresh, List<T> items) {
        if (refresh) {
            data.clear();
        }
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_change_media_content_me, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T item = data.get(position);
        NamedItem named = (NamedItem) item;
        TextView name = holder.itemView.findViewById(R.id.tv_media_name);
        name.setText(named.getItemName());
        name.setSelected(named.isItemSelected());
        holder.itemView.findViewById(R.id.iv_media_select).setVisibility(named.isItemSelected() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onItemClick(pos, data.get(pos), v);
            }
        });
    }
}
