package app.viewmodel.stats;

import b.p.q;

import app.base.BaseViewModel;

public class CountViewModel extends BaseViewModel {

    /**
     * Both counters start at zero; neither reads saved preferences.
     */
    public q<Integer> primaryCount = new q<>(0);
    public q<Integer> secondaryCount = new q<>(0);

    public CountViewModel() {
    }
}
