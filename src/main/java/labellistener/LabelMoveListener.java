package labellistener;

/** Told when a channel of the channel editor moves from one adapter position to another. */
public interface LabelMoveListener {
    void onLabelMoved(int fromPosition, int toPosition);
}
