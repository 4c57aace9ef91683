package labellistener;

import androidx.recyclerview.widget.RecyclerView;

/** Asked to start dragging a channel of the channel editor. */
public interface LabelDragStartListener {
    void startDrag(RecyclerView.ViewHolder viewHolder);
}
