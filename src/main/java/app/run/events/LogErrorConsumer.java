/*
 * Shared error callback that logs a Throwable's message at error level under tag status, prefixed
 * with "error: ".
 */
package app.run.events;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class LogErrorConsumer implements Consumer {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    @Override
    public final void accept(Object obj) {
        Throwable t = (Throwable) obj;
        StringBuilder message = new StringBuilder("error: ");
        // A null message is appended as the text null.
        message.append(t.getMessage());
        Log.e("status", message.toString());
    }
}
