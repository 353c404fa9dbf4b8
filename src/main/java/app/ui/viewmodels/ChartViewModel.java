package app.ui.viewmodels;

import b.p.q;

import app.base.BaseViewModel;

public class ChartViewModel extends BaseViewModel {
    /**
     * Created in the constructor, so it is never null.
     */
    public q<Boolean> completionEvent;

    public ChartViewModel() {
        this.completionEvent = new q<>();
    }
}
