/*
 * Binds a multi-type list through per-type delegates: subclasses register each view type with a
 * layout and a delegate class, and getItemViewType(Object) maps an item to its type. The list
 * reads each type's layout from getLayoutId. Every bind, full or by payload, goes to the delegate
 * that getDelegate builds reflectively on first need and then caches. Positions handed to a
 * delegate are data positions, which are the adapter position less the header count.
 */
package app.news.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.ChannelHeaderDelegate;
import com.dravator.basic.core.holder.XYBaseViewHolder;

import java.lang.reflect.Constructor;
import java.util.List;

import app.base.adapter.BaseListAdapter;

/**
 * A list of several row types: each type registers its layout and the delegate that binds it
 * ({@link ChannelHeaderDelegate}, built with this adapter on first use); a row's type comes from
 * {@link #getItemViewType(Object)} (or getItemType / getMediaType).
 */
public abstract class BaseTypedAdapter<T, VH extends XYBaseViewHolder> extends BaseListAdapter<T, VH> {
    /**
     * Kept from the constructor; getContext falls back to the base adapter's context when this is
     * null.
     */
    protected final Context context;
    private final SparseIntArray layouts = new SparseIntArray();
    private final SparseArray<Class<?>> holderClasses = new SparseArray<>();
    private final SparseArray<ChannelHeaderDelegate> delegates = new SparseArray<>();

    public BaseTypedAdapter(Context context) {
        // There is no single layout here: each view type's layout comes from getLayoutId instead.
        super(0);
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context != null ? context : super.getContext();
    }

    public void registerItemType(int type, @LayoutRes int layout, Class<?> holder) {
        // Registering the same type again replaces its layout and delegate class.
        layouts.put(type, layout);
        holderClasses.put(type, holder);
    }

    public void addItemType(int type, @LayoutRes int layout, Class<?> holder) {
        registerItemType(type, layout, holder);
    }

    public int getItemViewType(T item) {
        // Each level of this chain defaults to the next, so a subclass may override whichever one
        // it likes; with no override, every item is type 0.
        return getItemType(item);
    }

    public int getItemType(T item) {
        return getMediaType(item);
    }

    public int getMediaType(T item) {
        return 0;
    }

    /** A key naming the row, for its id. */
    public String getItemKey(T item) {
        return getMediaName(item);
    }

    public String getMediaName(T item) {
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The adapter position counts header views; for example, with one header, position 3 reads
        // data item 2.
        return getItemViewType(getItem(position - getHeaderLayoutCount()));
    }

    @Override
    protected int getLayoutId(int viewType) {
        // An unregistered type gives 0, which subclasses can test to fall back to another type.
        return layouts.get(viewType);
    }

    /** The delegate of the type, built with this adapter as its constructor's one argument. */
    @SuppressWarnings("unchecked")
    protected ChannelHeaderDelegate<?, VH, T> getDelegate(int viewType) {
        ChannelHeaderDelegate delegate = delegates.get(viewType);
        // Built once per view type and reused for every row of that type.
        if (delegate == null) {
            Class<?> holderClass = holderClasses.get(viewType);
            if (holderClass == null) {
                throw new IllegalStateException("No row type " + viewType + " in " + getClass().getName());
            }
            try {
                for (Constructor<?> constructor : holderClass.getConstructors()) {
                    Class<?>[] types = constructor.getParameterTypes();
                    // A public constructor matches when its one parameter type is a supertype or
                    // interface of this adapter, so one taking ChannelHolderContext matches
                    // NewsListAdapter; if several match, the last one found is used.
                    if (types.length == 1 && types[0].isInstance(this)) {
                        delegate = (ChannelHeaderDelegate) constructor.newInstance(this);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(holderClass.getName(), e);
            }
            if (delegate == null) {
                throw new IllegalStateException("No constructor of " + holderClass.getName() + " takes " + getClass().getName());
            }
            delegates.put(viewType, delegate);
        }
        return delegate;
    }

    @Override
    protected void convert(VH holder, T item) {
        getDelegate(holder.getItemViewType()).bindData(holder, item, holder.getBindingAdapterPosition() - getHeaderLayoutCount());
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        int dataPosition = position - getHeaderLayoutCount();
        getDelegate(holder.getItemViewType()).bindData(holder, getItem(dataPosition), dataPosition);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        // No payloads means a full rebind; otherwise the delegate gets the whole payload list so
        // it can redraw only what changed.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int dataPosition = position - getHeaderLayoutCount();
            getDelegate(holder.getItemViewType()).bindDataPayloads(holder, getItem(dataPosition), dataPosition, payloads);
        }
    }
}
