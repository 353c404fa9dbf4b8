package app.touch;

/**
 * ItemTouchCallback.clearView calls onItemClear after resetting the row.
 */
public interface TouchViewHolder {
    void onItemClear();

    void onItemSelected();
}
