package app.notify;

import b.p.j_2;
import b.p.q;
import b.p.r;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends q<T> {

    public AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void f(j_2 owner, final r<? super T> observer) {
        super.f(owner, new r<T>() {
            @Override
            public void a(T t) {
                // k sets pending, and the first wrapper to see it clears it, so each value reaches
                // at most one observer.
                if (pending.compareAndSet(true, false)) {
                    observer.a(t);
                }
            }
        });
    }

    @Override
    public void k(T t) {
        pending.set(true);
        super.k(t);
    }
}
