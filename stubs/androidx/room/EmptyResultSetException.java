package androidx.room;

/**
 * Stands in for room-rxjava2's EmptyResultSetException (room-rxjava2 2.1 is not served): thrown when
 * a single-row query finds no row.
 */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
