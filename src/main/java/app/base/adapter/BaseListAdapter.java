/*
 * RecyclerView adapter over one item layout and a data list that it holds by reference.
 * onCreateViewHolder inflates the layout, builds the holder by reflection from the subclass's
 * generic type arguments, and attaches click listeners once per holder. A plain bind goes to
 * convert; a bind with payloads goes to convertPayloads. getHeaderLayoutCount returns zero here,
 * but every position is still offset through it, so a subclass that overrides it shifts data
 * indexes consistently.
 */
package app.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import listener.OnItemChildClickListener;
import listener.OnItemClickListener;

/**
 * List adapter over one item layout: each row is inflated from it, held by the holder class that the subclass
 * names as its second type argument, and filled by {@link #convert}; a bind with payloads goes to
 * {@link #convertPayloads}. Taps on a row, and on its views named by {@link #addChildClickViewIds}, go to the listeners
 * with the row's data position.
 */
public abstract class BaseListAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private final int layoutResId;
    /**
     * Never null: the constructor and setData both replace null with an empty ArrayList. Only
     * setList copies the caller's list.
     */
    private List<T> data;
    /**
     * Set when the adapter is attached to a RecyclerView, or from the parent at the first holder
     * creation if that comes first; null before either.
     */
    private Context context;
    private RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    /**
     * View ids whose clicks are reported; duplicates are dropped. Ids added after a holder is
     * created get no listener on that holder, because bindClicks runs only at creation.
     */
    private final Set<Integer> childClickViewIds = new LinkedHashSet<>();

    public BaseListAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseListAdapter(int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(VH holder, T item);

    /**
     * Payload binds go to convertPayloads, which does nothing by default, so a payload bind leaves
     * the row unchanged unless a subclass overrides it.
     */
    protected void convert(VH holder, T item, List<?> payloads) {
        convertPayloads(holder, item, payloads);
    }

    protected void convertPayloads(VH holder, T item, List<?> payloads) {
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        context = recyclerView.getContext();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        VH holder = createViewHolder(view);
        // Listeners are attached once per holder rather than on each bind. They read the position
        // at tap time, so a recycled holder reports its current row.
        bindClicks(holder);
        return holder;
    }

    /** The layout of rows of the given view type; one layout for all unless a subclass has several. */
    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Data index = adapter position − header rows. With zero headers, position 3 binds data
        // item 3.
        convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list asks for a full rebind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            convert(holder, getItem(position - getHeaderLayoutCount()), payloads);
        }
    }

    private void bindClicks(VH holder) {
        holder.itemView.setOnClickListener(v -> {
            // A holder that has been removed reports −1, and a header row gives a negative value
            // after the offset. In both cases the tap is ignored.
            int position = holder.getBindingAdapterPosition() - getHeaderLayoutCount();
            if (onItemClickListener != null && position >= 0) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        for (int id : childClickViewIds) {
            View child = holder.itemView.findViewById(id);
            if (child != null) {
                child.setOnClickListener(v -> {
                    int position = holder.getBindingAdapterPosition() - getHeaderLayoutCount();
                    if (onItemChildClickListener != null && position >= 0) {
                        onItemChildClickListener.onItemChildClick(this, v, position);
                    }
                });
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void addChildClickViewIds(int... ids) {
        for (int id : ids) {
            childClickViewIds.add(id);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public Context getContext() {
        return context;
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public int getItemPosition(T item) {
        return data.indexOf(item);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** Rows above the data; this adapter has none. */
    public int getHeaderLayoutCount() {
        return 0;
    }

    public int getHeaderCount() {
        return getHeaderLayoutCount();
    }

    public void setData(List<T> list) {
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setNewData(List<T> list) {
        setData(list);
    }

    /**
     * Copies the collection, so later changes to the caller's collection do not reach the adapter.
     */
    public void setList(Collection<T> list) {
        setData(list == null ? null : new ArrayList<>(list));
    }

    public void replaceData(Collection<T> list) {
        setList(list);
    }

    /** Appends rows at the end. */
    public void addData(Collection<T> list) {
        // The insert notice starts at the old size plus header rows: 5 rows plus 3 new ones
        // notifies positions 5 to 7. The held list is appended to in place, so it must accept
        // addAll.
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start + getHeaderLayoutCount(), list.size());
    }

    /**
     * The holder of the first type argument along the class chain that is a BaseViewHolder, built from its (View)
     * constructor; BaseViewHolder itself when none is named.
     */
    @SuppressWarnings("unchecked")
    private VH createViewHolder(View view) {
        // Used when no qualifying type argument is found.
        Class<?> holderClass = BaseViewHolder.class;
        search:
        for (Class<?> c = getClass(); c != null && c != BaseListAdapter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) argument)) {
                        holderClass = (Class<?>) argument;
                        break search;
                    }
                }
            }
        }
        try {
            // A missing or inaccessible (View) constructor ends in an IllegalStateException with
            // the cause attached.
            return (VH) holderClass.getDeclaredConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No (View) constructor in " + holderClass.getName(), e);
        }
    }
}
