/*
 * LiveData that hands each setValue to at most one observer. setValue raises the pending flag, and
 * every observer is wrapped so it fires only if it can turn that flag back to false.
 */
package app.iap;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private static final String TAG = "SingleLiveEvent";
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        if (this.hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, (t) -> {
            // The first wrapper to clear the flag wins; later observers, or one newly made active,
            // see false and are skipped.
            if (SingleLiveEvent.this.pending.compareAndSet(true, false)) {
                observer.onChanged((T) (Object) t);
            }
        });
    }

    @Override
    public void setValue(T t) {
        pending.set(true);
        super.setValue(t);
    }
}
