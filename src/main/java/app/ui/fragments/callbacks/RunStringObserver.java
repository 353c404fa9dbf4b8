/*
 * RxJava consumer that ignores the emitted item and posts its fixed key to titleLive; postValue
 * allows any calling thread.
 */
package app.ui.fragments.callbacks;

import com.lannera.lostweigh.womenworkout.ui.fragments.RunFragment;

public final class RunStringObserver implements io.reactivex.functions.Consumer {

    public final RunFragment fragment;

    public final String key;

    @Override
    public final void accept(Object it) {
        this.fragment.runViewModel.titleLive.postValue(this.key);
    }

    public RunStringObserver(RunFragment fragment, String key) {
        this.fragment = fragment;
        this.key = key;
    }
}
