package app.touch;

/**
 * Callbacks from ItemTouchCallback, using adapter positions.
 */
public interface TouchHelperAdapter {
    abstract boolean onItemMove(int fromPosition, int toPosition);

    abstract void onItemDismiss(int position);
}
