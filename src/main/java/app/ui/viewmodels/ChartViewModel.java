/*
 * View model holding one completionEvent LiveData, created empty in the constructor with no value
 * until one is set or posted.
 */
package app.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

public class ChartViewModel extends BaseViewModel {
    public MutableLiveData<Boolean> completionEvent;

    public ChartViewModel() {
        this.completionEvent = new MutableLiveData<>();
    }
}
