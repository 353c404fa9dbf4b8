/*
 * Shared single observer that logs each Boolean it receives under the label
 * getBillingFlowInProcess; it changes no state.
 */
package app.run.events;

import androidx.lifecycle.Observer;

import app.notify.LogUtils;

public final class BillingFlowObserver implements Observer {
    public static final BillingFlowObserver INSTANCE = new BillingFlowObserver();

    @Override
    public final void onChanged(Object obj) {
        Boolean it = (Boolean) obj;
        LogUtils.logValues("getBillingFlowInProcess", it);
    }
}
