package app.news.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The news items of a header row as a grid of cards, two a row.
 */
public class NewsGridAdapter extends NewsCardListAdapter {

    public NewsGridAdapter(Context context) {
        super(context);
    }

    public void setGridHeader(boolean gridHeader) {
        setTopHeader(gridHeader);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
    }
}
