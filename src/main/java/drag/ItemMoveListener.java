package drag;

/**
 * Told of each accepted drag move, by the adapter positions of the moved item and of its new place.
 */
public interface ItemMoveListener {
    void onItemMove(int fromPosition, int toPosition);
}
