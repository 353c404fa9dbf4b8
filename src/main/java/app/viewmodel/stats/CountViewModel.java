/*
 * Holds two counters as live data, both starting at 0 so observers get a number instead of null.
 */
package app.viewmodel.stats;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

public class CountViewModel extends BaseViewModel {

    public MutableLiveData<Integer> primaryCount = new MutableLiveData<>(0);
    public MutableLiveData<Integer> secondaryCount = new MutableLiveData<>(0);

    public CountViewModel() {
    }
}
