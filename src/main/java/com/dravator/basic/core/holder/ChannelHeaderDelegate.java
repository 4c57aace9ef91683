package com.dravator.basic.core.holder;

import java.util.List;

/**
 * Binds the rows of one item type of a typed list ({@link app.news.adapter.BaseTypedAdapter}); the list builds it
 * with itself as the adapter and hands it each row of the type.
 *
 * @param <A>  the list that registers the type
 * @param <VH> the row holder
 * @param <T>  the row's data
 */
public abstract class ChannelHeaderDelegate<A, VH extends XYBaseViewHolder, T> {
    private final A adapter;

    public ChannelHeaderDelegate(A adapter) {
        this.adapter = adapter;
    }

    public A getAdapter() {
        return adapter;
    }

    public abstract void bindData(VH holder, T data, int position);

    /** A partial refresh of the row: nothing by default, the payload's owner acts on it. */
    public void bindDataPayloads(VH holder, T data, int position, List<Object> payloads) {
    }

    public void setVideoPlayBtnPosition(VH holder) {
    }
}
