/*
 * Base ViewModel that gets its Application from BaseApplication. This lets ViewModelFactory build
 * it without arguments. All collected subscriptions are disposed when it is cleared.
 */
package app.base;

import com.lannera.lostweigh.womenworkout.ui.base.BaseApplication;

public abstract class BaseViewModel extends androidx.lifecycle.AndroidViewModel {
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public BaseViewModel() {
        // BaseApplication.getInstance() must already be set before any subclass is built.
        super(BaseApplication.getInstance());
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }
}
