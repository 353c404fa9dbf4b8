package app.iap;

import android.util.Log;

import b.p.j_2;
import b.p.q;
import b.p.r;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends q<T> {
    private static final String TAG = "SingleLiveEvent";
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void f(j_2 owner, final r<? super T> observer) {
        if (this.e()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }
        // The first call after a new value clears the flag. Any other observer or repeat skips
        // delivery.
        super.f(owner, (t) -> {
            if (SingleLiveEvent.this.pending.compareAndSet(true, false)) {
                observer.a((T) (Object) t);
            }
        });
    }

    @Override
    public void k(T t) {
        // The flag is set before the value is passed on, so the wrapper sees it.
        pending.set(true);
        super.k(t);
    }
}
