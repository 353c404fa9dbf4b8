package app.callback;

/**
 * Allow receive a position
 */
public interface PositionListener {
    /**
     * No range check happens here, so implementations receive the position exactly as given.
     */
    void onPositionSelected(int position);
}
