/*
 * Receives an event as an integer code plus an untyped payload.
 */
package app.callback;

public interface Callback {
    void onEvent(int code, Object data);
}
